/*
 * Fallback HandlerThread for the queue; once its looper is ready it installs QueueManager's
 * threadHandler, and only then can queue messages be posted.
 */
package com.zallevan.client.player;

import android.os.Handler;
import android.os.HandlerThread;

class QueueThread extends HandlerThread {

    final QueueManager queue;

    QueueThread(QueueManager queueManager, String name) {
        super(name);
        this.queue = queueManager;
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        queue.threadHandler = new Handler(getLooper(), queue);
    }
}
