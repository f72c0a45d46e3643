package com.cylara.acsdk.widget;

/**
 * Confirming the reboot dialog reboots the cloud side and stops the player (see StopConfirmListener).
 */
final class RebootClickListener extends StopConfirmListener {

	RebootClickListener(final PlayerFragment fragment) {
		super(fragment);
	}
}
