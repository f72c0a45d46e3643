/*
 * Reacts to the settings NDI switch. Switching it on calls CloudMessageBridge.openNdi with an
 * empty string, 3 and a camera type read from the camera switch. Switching it off calls
 * closeNdi(3).
 */
package com.cylara.acsdk.widget;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import app.bridge.CloudMessageBridge;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cylara.acsdk.android.R;

class NdiSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment settingsFragment;
    final View view;

    NdiSwitchListener(final SettingsFragment settingsFragment, final View view) {
        this.settingsFragment = settingsFragment;
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        VdsAgent.onCheckedChanged(this, compoundButton, checked);
        // Defaults to 1. A checked swCameraId switch, found in the root view given at
        // construction, turns it into 0.
        int cameraType = 1;
        if (checked) {
            boolean isBack = ((Switch) view.findViewById(R.id.swCameraId)).isChecked();
            if (isBack) {
                cameraType = 0;
            }
            CloudMessageBridge.openNdi("", 3, cameraType);
        } else {
            CloudMessageBridge.closeNdi(3);
        }
    }
}
