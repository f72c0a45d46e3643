/*
 * Dialog button handler that reports the click to VdsAgent and then hands control to the
 * permission activity's onDialogCancel. The button index is ignored.
 */
package com.cylara.acsdk.widget;

import android.content.DialogInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;

class PermissionCancelListener implements DialogInterface.OnClickListener {
	final PermissionActivity activity;

	PermissionCancelListener(final PermissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		VdsAgent.onClick(this, dialogInterface, i);
		activity.onDialogCancel();
	}
}
