/*
 * Close-button handler for the queue dialog: records the click with the tracking agent, closes the
 * dialog, then leaves the queue.
 */
package com.zallevan.client.player;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

class CloseClickListener implements View.OnClickListener {

    final AcsQueueDialogActivity activity;

    CloseClickListener(AcsQueueDialogActivity acsQueueDialogActivity) {
        this.activity = acsQueueDialogActivity;
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.finish();
        activity.quitQueue();
    }
}
