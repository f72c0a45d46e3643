/*
 * Dialog callback that, whichever dialog triggered it, makes the player activity call leave(0).
 */
package com.zallevan.client.player;

import android.app.Dialog;

class ResetDialogCallback implements TipDialog.TipDialogCallback {
    final AcsPlayerActivity activity;

    ResetDialogCallback(AcsPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogAction(Dialog dialog) {
        activity.leave(0);
    }
}
