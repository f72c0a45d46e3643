/*
 * Long-press handler on the info view that calls triggerVirkeyLayout on the activity's player
 * fragment and consumes the long press.
 */
package com.cylara.acsdk.widget;

import android.view.View;

class VirkeyLongClickListener implements View.OnLongClickListener {
	final SimplePlayerActivity activity;

	VirkeyLongClickListener(final SimplePlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		activity.playerFragment.triggerVirkeyLayout();
		return true;
	}
}
