package com.cylara.acsdk.media;

/**
 * An audio stage with its own loop thread: start() runs onStart, then onLoop until stop(), then
 * onStop, all on that thread.
 */
public abstract class BaseAudioFilter extends BaseFilter implements Runnable {
    private Thread thread;

    public BaseAudioFilter(String tag, int type, Filter owner) {
        super(tag, type, owner);
    }

    protected abstract void onStart();

    protected abstract void onLoop();

    protected abstract void onStop();

    @Override
    public synchronized void start() {
        if (thread != null) {
            return;
        }
        stopped = false;
        thread = new Thread(this, tag);
        thread.start();
    }

    @Override
    public void run() {
        onStart();
        while (!stopped) {
            onLoop();
        }
        onStop();
    }

    @Override
    public void stop() {
        Thread t;
        synchronized (this) {
            super.stop();
            t = thread;
            thread = null;
        }
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join(2000);
            } catch (InterruptedException ignored) {
            }
        }
    }
}
