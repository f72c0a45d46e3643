package com.cylara.acsdk.widget;

import android.app.Activity;
import android.content.DialogInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * OK on a message from the player (an error or a timeout) closes the hosting screen when the
 * player has stopped; while it still plays, the dialog just closes.
 */
final class MessageClickListener implements DialogInterface.OnClickListener {
	final PlayerFragment fragment;

	MessageClickListener(final PlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		VdsAgent.onClick(this, dialog, which);
		Activity activity = fragment.getActivity();
		if (activity != null && fragment.player != null && !fragment.player.isRunning()) {
			activity.finish();
		}
	}
}
