package com.cylara.acsdk.widget;

/**
 * Long-press on the title shows the settings fragment (see ShowFragmentLongClickListener).
 */
final class TitleLongClickListener extends ShowFragmentLongClickListener {

	TitleLongClickListener(final PlayerFragment fragment) {
		super(fragment);
	}
}
