/*
 * Long-press handler that calls startPush on the player fragment and returns true, so no click
 * follows.
 */
package com.cylara.acsdk.widget;

import android.view.View;

class ShowPanelLongClickListener implements View.OnLongClickListener {
	final PlayerFragment fragment;

	ShowPanelLongClickListener(final PlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onLongClick(View v) {
		fragment.startPush();
		return true;
	}
}
