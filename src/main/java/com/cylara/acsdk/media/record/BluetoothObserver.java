package com.cylara.acsdk.media.record;

import android.content.Context;
import android.media.AudioManager;

import com.cylara.utils.AppContext;
import com.cylara.utils.Logger;

/**
 * Routes microphone capture through a Bluetooth headset (SCO) while recording, when one is there.
 */
final class BluetoothObserver {
    private boolean started;

    private AudioManager audioManager() {
        return (AudioManager) AppContext.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    void start() {
        AudioManager am = audioManager();
        if (am != null && !started && am.isBluetoothScoAvailableOffCall()) {
            am.startBluetoothSco();
            am.setBluetoothScoOn(true);
            started = true;
            Logger.info("BluetoothObserver", "sco on");
        }
    }

    void stop() {
        AudioManager am = audioManager();
        if (am != null && started) {
            am.setBluetoothScoOn(false);
            am.stopBluetoothSco();
            started = false;
        }
    }
}
