/*
 * Restores immersive mode once a TipDialog closes, but only when that TipDialog was built with
 * immersive set.
 */
package com.zallevan.client.player;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Window;

import app.backup.AppUtils2;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final TipDialog dialog;

    DialogDismissListener(TipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Window window = null;
        // The host Activity's window is preferred because the dialog's own window is going away.
        // The Dialog's window is the fallback whenever the context is not an Activity.
        if (this.dialog.context != null && this.dialog.context instanceof Activity) {
            window = ((Activity) this.dialog.context).getWindow();
        } else {
            window = this.dialog.dialog.getWindow();
        }
        if (this.dialog.immersive) {
            AppUtils2.setImmersive(window);
        }
    }
}
