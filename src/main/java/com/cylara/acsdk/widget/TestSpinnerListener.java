/*
 * Runs a debug room action chosen in the settings test spinner. Position 1 toggles admin transfer
 * through the fragment. Positions 2 and 3 grant control with arrays {0,1} and {0}. Position 4
 * kicks out {0,1} through AcsPlayer.
 */
package com.cylara.acsdk.widget;

import android.view.View;
import android.widget.AdapterView;

import app.bridge.CloudMessageBridge;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cylara.acsdk.adapter.AcsPlayer;

class TestSpinnerListener implements AdapterView.OnItemSelectedListener {
    final SettingsFragment settingsFragment;

    TestSpinnerListener(final SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemSelected(this, parent, view, position, id);
        // Position 0 and any other value do nothing. Android also reports the spinner's initial
        // selection at position 0, so that first callback triggers no action.
        switch (position) {
            case 1:
                settingsFragment.toggleTransferAdmin(view.getContext());
                break;
            case 2:
                CloudMessageBridge.roomGrantControl(new int[]{0, 1});
                break;
            case 3:
                CloudMessageBridge.roomGrantControl(new int[]{0});
                break;
            case 4:
                AcsPlayer.nativeRoomKickOut(new int[]{0, 1});
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
