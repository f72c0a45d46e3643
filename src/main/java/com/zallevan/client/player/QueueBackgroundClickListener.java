/*
 * Closes the queue dialog when clicked. If the queue listener is the default UI listener, it is
 * then told that queuing continues in the background. The dialog finishes before the listener is
 * notified, and any other listener type gets no call.
 */
package com.zallevan.client.player;

import android.view.View;

import com.zallevan.client.api.CloudAppDefaultQueueUiListener;
import com.zallevan.client.api.CloudAppQueueListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

class QueueBackgroundClickListener implements View.OnClickListener {
    final AcsQueueDialogActivity activity;

    QueueBackgroundClickListener(AcsQueueDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this,view);
        activity.finish();

        CloudAppQueueListener queueListener = QueueManager.getInstance().getListener();
        if (queueListener instanceof CloudAppDefaultQueueUiListener) {
            CloudAppDefaultQueueUiListener onListener = (CloudAppDefaultQueueUiListener) queueListener;
            onListener.onQueuingBackground();
        }
    }
}
