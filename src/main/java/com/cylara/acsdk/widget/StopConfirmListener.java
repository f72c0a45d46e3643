/*
 * Dialog confirm handler that reports the click to VdsAgent and sends a reboot request through
 * CloudMessageBridge before terminating the fragment's player.
 */
package com.cylara.acsdk.widget;

import android.content.DialogInterface;

import app.bridge.CloudMessageBridge;
import com.growingio.android.sdk.autoburry.VdsAgent;

class StopConfirmListener implements DialogInterface.OnClickListener {
    final PlayerFragment fragment;

    StopConfirmListener(final PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        CloudMessageBridge.sendReboot();
        fragment.player.terminate();
    }
}
