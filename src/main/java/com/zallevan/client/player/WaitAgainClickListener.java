/*
 * Handles the "wait again" button on the queue dialog by recording the click with VdsAgent and
 * asking the activity to poll the queue again.
 */
package com.zallevan.client.player;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

class WaitAgainClickListener implements View.OnClickListener {
    final AcsQueueDialogActivity activity;

    WaitAgainClickListener(AcsQueueDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.pollQueue();
    }
}
