/*
 * Closes the queue dialog and then quits the queue, after first passing the click to
 * VdsAgent.onClick.
 */
package com.zallevan.client.player;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

class QueueCloseClickListener implements View.OnClickListener {
    final AcsQueueDialogActivity activity;

    QueueCloseClickListener(AcsQueueDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this,view);
        activity.finish();

        activity.quitQueue();
    }
}
