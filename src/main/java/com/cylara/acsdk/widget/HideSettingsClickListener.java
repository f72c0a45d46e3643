/*
 * Click handler for the settings panel background that reports the click to VdsAgent and then
 * hides the settings fragment in a committed transaction, keeping the fragment in its manager
 * instead of removing it.
 */
package com.cylara.acsdk.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

class HideSettingsClickListener implements View.OnClickListener {
	final SettingsFragment settingsFragment;

	HideSettingsClickListener(final SettingsFragment settingsFragment) {
		this.settingsFragment = settingsFragment;
	}

	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		settingsFragment.getFragmentManager().beginTransaction()
				.hide(settingsFragment)
				.commit();
	}

}
