/*
 * Long-press handler that shows the player fragment's settings fragment in a committed transaction
 * and reports the show to VdsAgent. It then gives the settings fragment a reference back to the
 * player fragment. With no settings fragment it does nothing but still consumes the long press.
 */
package com.cylara.acsdk.widget;

import android.app.FragmentTransaction;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

class ShowFragmentLongClickListener implements View.OnLongClickListener {
	final PlayerFragment fragment;

	ShowFragmentLongClickListener(final PlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onLongClick(View v) {
		if (fragment.settingsFragment != null) {
			FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
			SettingsFragment settingsFragment = fragment.settingsFragment;
			FragmentTransaction showTransaction = fragmentTransaction.show(settingsFragment);
			VdsAgent.onFragmentShow(fragmentTransaction, settingsFragment, showTransaction);
			showTransaction.commit();
			// Set right after commit. Commit only queues the transaction, so the reference is in
			// place before the show runs.
			fragment.settingsFragment.setPlayerFragment(fragment);
		}
		return true;
	}
}
