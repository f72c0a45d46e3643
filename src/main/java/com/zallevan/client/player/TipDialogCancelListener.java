/*
 * Click handler for the dialog's whole root view. A non-cancelable dialog ignores the click
 * entirely. Otherwise the click dismisses the dialog and runs the cancel callback if one is set.
 */
package com.zallevan.client.player;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

class TipDialogCancelListener implements View.OnClickListener {
    final TipDialog dialog;

    TipDialogCancelListener(TipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (!dialog.cancelable) {
            return;
        }
        dialog.dialog.dismiss();
        if (dialog.cancelListener == null) {
            return;
        }
        dialog.cancelListener.onDialogAction(dialog.dialog);
    }
}
