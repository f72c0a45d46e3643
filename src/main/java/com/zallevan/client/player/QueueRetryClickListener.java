/*
 * Finishes the queue dialog, then refuses and quits the queue, in that order.
 */
package com.zallevan.client.player;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

class QueueRetryClickListener implements View.OnClickListener {
    final AcsQueueDialogActivity activity;

    QueueRetryClickListener(AcsQueueDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this,view);
        activity.finish();

        activity.refuseQueue();

        activity.quitQueue();
    }
}
