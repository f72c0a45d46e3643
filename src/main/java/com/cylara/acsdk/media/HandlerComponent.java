/*
 * Runs a component's message handling on its own background looper thread, with the subclass's
 * handleMessage as the Handler callback. configure creates and starts the thread and Handler only
 * once, and release tears them down; between the two, every enqueue helper goes through
 * enqueueDelayed. enqueueDelayed drops messages once the thread is gone or no longer alive. It
 * also replaces any pending message with the same what, so at most one message per what is
 * waiting.
 */
package com.cylara.acsdk.media;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.cylara.acsdk.core.Clock;
import com.cylara.utils.Logger;

public abstract class HandlerComponent extends BaseFilter implements Handler.Callback {
  private HandlerThread handlerThread;
  private Handler handler;

  public HandlerComponent(String tag, int type, Filter owner) {
    super(tag, type, owner);
  }

  @Override public void configure(Bundle config) {
    super.configure(config);
    // The null check makes repeated configure calls reuse the running thread instead of starting a
    // second one.
    if (handlerThread == null) {
      handlerThread = new HandlerComponentThread(this, tag);
      handlerThread.start();
      handler = new Handler(handlerThread.getLooper(), this);
    }
  }

  protected final Handler getHandler() {
    return handler;
  }

  @Override public void release() {
    if (handlerThread != null) {
      try {
        stopped = true;
        long t = Clock.uptimeMillis();
        Logger.info(tag, label + "[HandlerThread] quit.");
        // Pending messages are removed both before quitting and after join, because enqueueDelayed
        // can still post while the thread is alive and shutting down.
        handler.removeCallbacksAndMessages(null);
        handlerThread.quit();
        handlerThread.interrupt();
        handlerThread.join();
        handler.removeCallbacksAndMessages(null);
        t = Clock.uptimeMillis() - t;
        Logger.info(tag, label + "[HandlerThread] exit. t=" + t);
      } catch (Exception e) {
        // ignore
      } finally {
        // Cleared in finally, so a failed shutdown still lets the next configure build a new
        // thread.
        handlerThread = null;
        handler = null;
      }
    }
  }

  abstract protected void open();

  abstract protected void close();

  public final void postWhat(int what) {
    enqueueDelayed(Message.obtain(null, what), 0);
  }

  protected final boolean hasMessage(int what) {
    return handler != null && handlerThread.isAlive() && handler.hasMessages(what);
  }

  protected final void enqueueDelayed(Message msg, long delayMillis) {
    if (handler != null && handlerThread.isAlive()) {
      // Removing earlier messages with the same what first means two quick postWhat(104) calls
      // leave only the latest 104 queued, with its own delay.
      handler.removeMessages(msg.what);
      handler.sendMessageDelayed(msg, delayMillis);
    }
  }

  public final void enqueue(Message msg) {
    enqueueDelayed(msg, 0);
  }

  protected final void postDelayed(int what, long delayMillis) {
    enqueueDelayed(Message.obtain(null, what), delayMillis);
  }
}
