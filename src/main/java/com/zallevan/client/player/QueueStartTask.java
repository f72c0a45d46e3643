/*
 * Runnable that asks the queue's AcsPlayerNet to leave the queue for a bundle; failures are only
 * printed, so QueueManager.postStart, which runs it inline, never sees them.
 */
package com.zallevan.client.player;

import android.content.Context;
import android.os.Bundle;

class QueueStartTask implements Runnable {

    final QueueManager queue;
    final Context context;
    final Bundle bundle;

    QueueStartTask(QueueManager queueManager, Context _context, Bundle _bundle) {
        this.queue = queueManager;
        this.context = _context;
        this.bundle = _bundle;
    }

    @Override
    public void run() {
        try {
            queue.queueData.quitQueue(context, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
