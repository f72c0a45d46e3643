package com.cylara.acsdk.media;

import android.os.Bundle;

/**
 * A named worker for one track: start() runs onThreadEnter, then onThreadLoop until
 * stopRequested or stop(), then onThreadLeave, on a thread of its own.
 */
public abstract class WorkerThread implements Runnable {
    protected final String tag;
    protected final int trackId;
    protected final Filter owner;
    protected volatile boolean stopRequested;
    protected volatile boolean errorOccurred;
    protected Bundle params = new Bundle();
    private volatile Thread thread;

    public WorkerThread(String tag, int trackId, Filter owner) {
        this.tag = tag;
        this.trackId = trackId;
        this.owner = owner;
    }

    protected void onThreadEnter() {
    }

    protected abstract void onThreadLoop();

    protected void onThreadLeave() {
    }

    public void setParams(Bundle bundle) {
        params = bundle;
    }

    public synchronized void start() {
        if (thread != null) {
            return;
        }
        stopRequested = false;
        errorOccurred = false;
        thread = new Thread(this, tag);
        thread.start();
    }

    public synchronized void stop() {
        stopRequested = true;
        thread = null;
    }

    @Override
    public void run() {
        onThreadEnter();
        try {
            while (!stopRequested && thread == Thread.currentThread()) {
                onThreadLoop();
            }
        } finally {
            onThreadLeave();
        }
    }
}
