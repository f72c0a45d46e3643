/*
 * Dialog confirm handler that reports the click to VdsAgent, terminates the fragment's player and
 * then posts message 1200 to the fragment's handler.
 */
package com.cylara.acsdk.widget;

import android.content.DialogInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;

class ExitDialogConfirmListener implements DialogInterface.OnClickListener {
	final PlayerFragment fragment;

	ExitDialogConfirmListener(final PlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		VdsAgent.onClick(this, dialog, which);
		fragment.player.terminate();
		fragment.handler.sendEmptyMessage(1200);
	}
}
