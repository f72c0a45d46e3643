/*
 * Callback pair that reports which requested permissions were granted and which were denied.
 */
package com.cylara.acsdk.widget;

public interface PermissionCallback {
	void permissionGranted(String[] permissions);

	void permissionDenied(String[] permissions);
}
