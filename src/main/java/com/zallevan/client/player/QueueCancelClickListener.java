/*
 * Restarts queue polling when clicked. Pending poll messages are removed first so no old poll
 * fires. Then the queuing view is shown, the queue refused and polling started again.
 */
package com.zallevan.client.player;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

class QueueCancelClickListener implements View.OnClickListener {
    final AcsQueueDialogActivity activity;

    QueueCancelClickListener(AcsQueueDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this,view);
        activity.pollHandler.removeCallbacksAndMessages(null);
        activity.showQueuingView(activity);
        activity.refuseQueue();
        activity.pollQueue();
    }
}
