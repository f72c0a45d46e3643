/*
 * Handles taps on the info view by calling triggerDebugPanel on a tap more than 300 ms after the
 * previous one, and finishing the activity on a quicker second tap.
 */
package com.cylara.acsdk.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

class DoubleTapClickListener implements View.OnClickListener {
	final SimplePlayerActivity activity;

	DoubleTapClickListener(final SimplePlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		long now = System.currentTimeMillis();
		// Example: taps at 1000 and 1200 ms differ by 200, which is not over 300, so the second
		// tap finishes the activity.
		if (now - activity.lastTapTime > 300) {
			activity.playerFragment.triggerDebugPanel();
		} else {
			activity.finish();
		}
		// Recorded on both paths, so each tap is compared with the one just before it.
		activity.lastTapTime = now;
	}
}
