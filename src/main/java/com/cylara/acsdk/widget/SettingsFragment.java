/*
 * Debug settings fragment whose inflated view wires a test button, a test spinner, the panel
 * background and an NDI switch to listener classes, each holding this fragment.
 * ShowFragmentLongClickListener passes the player fragment in through setPlayerFragment after
 * showing this fragment, and the test button reads that field later. toggleTransferAdmin flips a
 * local flag and pushes it to the native room only when the slot info marks the user as admin. The
 * lifecycle overrides only add VdsAgent reporting.
 */
package com.cylara.acsdk.widget;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.adapter.AcsPlayer;
import com.cylara.acsdk.android.R;

public final class SettingsFragment extends Fragment {
	/**
	 * Starts false, so the first admin toggle sends true. It is not saved in a bundle, so it lasts
	 * only as long as this instance.
	 */
	private boolean transferAdmin;
	/**
	 * Null until setPlayerFragment runs. TriggerSoftInputClickListener checks it for null before
	 * use.
	 */
	PlayerFragment playerFragment = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_settings, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		bindSettingsButtons(view);
		// Keeps this instance, and with it transferAdmin and playerFragment, across configuration
		// changes of the activity.
		setRetainInstance(true);
	}

	/**
	 * Example: an admin calling this twice sends true and then false, showing a toast with each
	 * value. A non-admin gets a refusal toast, and the flag stays unchanged.
	 */
	void toggleTransferAdmin(Context context) {
		if (AcsFeature.getInstance().getSlotInfo().admin) {
			transferAdmin = !transferAdmin;
			AcsPlayer.nativeRoomTransferAdmin(transferAdmin);
			Toast toast = Toast.makeText(context.getApplicationContext(), "mTransferAdmin=" + transferAdmin, Toast.LENGTH_SHORT);
			toast.show();
			VdsAgent.showToast(toast);
		} else {
			Toast toast = Toast.makeText(context.getApplicationContext(), "你不是管理员，无权限修改!", Toast.LENGTH_SHORT);
			toast.show();
			VdsAgent.showToast(toast);
		}
	}

	/**
	 * Each view looked up here must exist in fragment_settings, or setting its listener throws
	 * NullPointerException.
	 */
	private void bindSettingsButtons(View view) {
		View button = view.findViewById(R.id.btnTest);
		button.setOnClickListener(new TriggerSoftInputClickListener(this));
		Spinner spinnerTest = view.findViewById(R.id.spinnerTest);
		spinnerTest.setOnItemSelectedListener(new TestSpinnerListener(this));
		View panel = view.findViewById(R.id.layout_settings_panel);
		panel.setOnClickListener(new HideSettingsClickListener(this));

		Switch swNDI = view.findViewById(R.id.swNDIopen);
		// The whole root view is passed so the listener can read the camera switch at the moment
		// NDI is turned on.
		swNDI.setOnCheckedChangeListener(new NdiSwitchListener(this, view));
	}

	public void setPlayerFragment(PlayerFragment fragment){
		this.playerFragment = fragment;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		VdsAgent.onFragmentHiddenChanged(this, hidden);
	}

	@Override
	public void onPause() {
		super.onPause();
		VdsAgent.onFragmentPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		VdsAgent.onFragmentResume(this);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
	}
}
