package com.cylara.acsdk.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cylara.acsdk.android.R;

/**
 * Asks the user for the permissions a request names and reports to its callback. When some are
 * refused, a dialog offers the settings page; cancelling it reports the refusal.
 */
public final class PermissionActivity extends Activity {
	private static final String EXTRA_PERMISSIONS = "permissions";
	private static PermissionCallback pendingCallback;
	private String[] permissions;

	public static void request(Context context, String[] permissions, PermissionCallback callback) {
		pendingCallback = callback;
		Intent intent = new Intent(context, PermissionActivity.class);
		intent.putExtra(EXTRA_PERMISSIONS, permissions);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
		if (permissions == null || PermissionHelper.hasPermissions(this, permissions)) {
			report(true);
		} else {
			requestPermissions(permissions, 1);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
		if (PermissionHelper.hasPermissions(this, permissions)) {
			report(true);
		} else {
			new AlertDialog.Builder(this)
					.setMessage(R.string.reject_permission)
					.setPositiveButton(R.string.ok, new PermissionSettingsListener(this))
					.setNegativeButton(R.string.cancel, new PermissionCancelListener(this))
					.setCancelable(false)
					.show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Back from the settings page with everything granted.
		if (pendingCallback != null && permissions != null && PermissionHelper.hasPermissions(this, permissions)) {
			report(true);
		}
	}

	void onDialogCancel() {
		report(false);
	}

	private void report(boolean granted) {
		PermissionCallback callback = pendingCallback;
		pendingCallback = null;
		if (callback != null) {
			if (granted) {
				callback.permissionGranted(permissions);
			} else {
				callback.permissionDenied(permissions);
			}
		}
		finish();
	}
}
