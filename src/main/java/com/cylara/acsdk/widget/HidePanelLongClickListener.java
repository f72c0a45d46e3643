/*
 * Long-press handler that calls startConsumer on the player fragment and returns true, consuming
 * the long press so no ordinary click follows it.
 */
package com.cylara.acsdk.widget;

import android.view.View;

class HidePanelLongClickListener implements View.OnLongClickListener {
	final PlayerFragment fragment;

	HidePanelLongClickListener(final PlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onLongClick(View v) {
		fragment.startConsumer();
		return true;
	}
}
