/*
 * Finishes the queue dialog and then quits the queue, the same steps as the close handler.
 */
package com.zallevan.client.player;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

class QueueDismissClickListener implements View.OnClickListener {
    final AcsQueueDialogActivity activity;

    QueueDismissClickListener(AcsQueueDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this,view);
        activity.finish();

        activity.quitQueue();
    }
}
