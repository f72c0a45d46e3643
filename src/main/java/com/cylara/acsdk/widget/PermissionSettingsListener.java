/*
 * Dialog button handler that reports the click to VdsAgent and then calls
 * PermissionHelper.openSettings with the owning permission activity. The button index is ignored.
 */
package com.cylara.acsdk.widget;

import android.content.DialogInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;

class PermissionSettingsListener implements DialogInterface.OnClickListener {
	final PermissionActivity activity;

	PermissionSettingsListener(final PermissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		VdsAgent.onClick(this, dialogInterface, i);
		PermissionHelper.openSettings(activity);
	}
}
