package com.cylara.acsdk.widget;

/**
 * Long-press on the profile line starts pushing (see ShowPanelLongClickListener).
 */
final class ProfileLongClickListener extends ShowPanelLongClickListener {

	ProfileLongClickListener(final PlayerFragment fragment) {
		super(fragment);
	}
}
