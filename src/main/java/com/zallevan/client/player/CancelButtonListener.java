/*
 * Click handler for the dialog's cancel button. It reports the click to VdsAgent and dismisses the
 * Dialog, then hands that Dialog to the cancel callback when one is set.
 */
package com.zallevan.client.player;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

class CancelButtonListener implements View.OnClickListener {
    final TipDialog dialog;

    CancelButtonListener(TipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        dialog.dialog.dismiss();
        if (dialog.cancelListener == null) {
            return;
        }
        dialog.cancelListener.onDialogAction(dialog.dialog);
    }
}
