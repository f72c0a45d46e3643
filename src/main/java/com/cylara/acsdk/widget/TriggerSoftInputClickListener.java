/*
 * Test button handler that reports the click to VdsAgent and asks the player fragment to trigger
 * soft input. It does nothing while SettingsFragment.playerFragment is still null.
 */
package com.cylara.acsdk.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

class TriggerSoftInputClickListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;

    TriggerSoftInputClickListener(final SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (settingsFragment.playerFragment != null) {
            settingsFragment.playerFragment.triggerSoftInput();
        }
    }

}
