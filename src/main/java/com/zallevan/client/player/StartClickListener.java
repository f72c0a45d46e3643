/*
 * Start-button handler for the queue dialog: records the click, then has the QueueManager
 * singleton leave the current queue and re-enqueue with the bundle given at construction.
 */
package com.zallevan.client.player;

import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

class StartClickListener implements View.OnClickListener {

    final AcsQueueDialogActivity activity;
    final Bundle bundle;

    StartClickListener(AcsQueueDialogActivity acsQueueDialogActivity, Bundle _bundle) {
        this.activity = acsQueueDialogActivity;
        this.bundle = _bundle;
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        QueueManager.getInstance().scheduleStart(bundle);
    }
}
