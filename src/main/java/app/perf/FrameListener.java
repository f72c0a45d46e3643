package app.perf;

import android.hardware.Camera;

import com.cylara.acsdk.core.FrameSample;

import java.lang.ref.WeakReference;

/**
 * Receives the uplink recorders' output and camera changes.
 */
public interface FrameListener {

    void onFrameSample(int type, FrameSample sample);

    void onCameraChanged(int cameraId, WeakReference<Camera> camera);

    void onCodecReleased(int cameraId);
}
