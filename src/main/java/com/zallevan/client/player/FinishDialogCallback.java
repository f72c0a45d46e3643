/*
 * Dialog callback that ends the player. A code of -1 calls leave(0) on the activity; any other
 * code finishes the activity and then reports that code and message as a failure.
 */
package com.zallevan.client.player;

import android.app.Dialog;

class FinishDialogCallback implements TipDialog.TipDialogCallback {
    final AcsPlayerActivity activity;
    final int code;
    final String message;

    FinishDialogCallback(AcsPlayerActivity activity, int code, String message) {
        this.activity = activity;
        this.code = code;
        this.message = message;
    }

    @Override
    public void onDialogAction(Dialog dialog) {
        if (-1 == code) {
            activity.leave(0);
        } else {
            activity.finish();
            AcsPlayerManager.reportFailure(code, message);
        }
    }
}
