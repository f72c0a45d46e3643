package com.cylara.acsdk.media.record;

import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;

/**
 * Noise suppression and echo cancelling on a capture session, where the device has them.
 */
final class AudioEffectsHelper {
    private boolean noiseSuppressor, echoCanceler;
    private NoiseSuppressor ns;
    private AcousticEchoCanceler aec;

    void setNoiseSuppressor(boolean enable) {
        noiseSuppressor = enable;
    }

    void setEchoCanceler(boolean enable) {
        echoCanceler = enable;
    }

    void attachSession(int sessionId) {
        release();
        if (noiseSuppressor && NoiseSuppressor.isAvailable()) {
            ns = NoiseSuppressor.create(sessionId);
            if (ns != null) ns.setEnabled(true);
        }
        if (echoCanceler && AcousticEchoCanceler.isAvailable()) {
            aec = AcousticEchoCanceler.create(sessionId);
            if (aec != null) aec.setEnabled(true);
        }
    }

    void release() {
        if (ns != null) {
            ns.release();
            ns = null;
        }
        if (aec != null) {
            aec.release();
            aec = null;
        }
    }
}
