/*
 * Click handler for the confirm button. The Dialog is dismissed first, so the confirm callback
 * always runs on an already closed dialog; a null callback means the click only dismisses.
 */
package com.zallevan.client.player;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

class ConfirmButtonListener implements View.OnClickListener {
    final TipDialog dialog;

    ConfirmButtonListener(TipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        dialog.dialog.dismiss();
        if (dialog.confirmListener == null) {
            return;
        }
        dialog.confirmListener.onDialogAction(dialog.dialog);
    }
}
