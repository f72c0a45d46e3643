/*
 * Finishes the queue dialog and starts playback through the activity's startPlay method.
 */
package com.zallevan.client.player;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

class QueueEndClickListener implements View.OnClickListener {
    final AcsQueueDialogActivity activity;

    QueueEndClickListener(AcsQueueDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this,view);
        activity.finish();
        activity.startPlay();
    }
}
