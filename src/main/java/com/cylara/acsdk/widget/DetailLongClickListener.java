package com.cylara.acsdk.widget;

/**
 * Long-press on the detail line starts the consumer (see HidePanelLongClickListener).
 */
final class DetailLongClickListener extends HidePanelLongClickListener {

	DetailLongClickListener(final PlayerFragment fragment) {
		super(fragment);
	}
}
