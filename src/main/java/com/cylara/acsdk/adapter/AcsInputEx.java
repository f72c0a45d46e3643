/*
 * Turns Android view, sensor and location callbacks, plus programmatic key, text and byte input,
 * into samples handed to the active AcsFeature. Each event is copied into one of the shared static
 * sample objects and passed on, so the implementation receives the same object every time,
 * overwritten by the next event. Two gates apply: the static enabled flag blocks every dispatch
 * path, while the per-instance inputIgnored flag blocks only the listener callbacks. The
 * package-private native wrappers at the end are what NativeAcsFeature forwards these samples to.
 */
package com.cylara.acsdk.adapter;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.widget.PlayerFragment;
import com.cylara.utils.Logger;

public final class AcsInputEx extends AcsInput
        implements View.OnTouchListener,
        View.OnKeyListener,
        SensorEventListener, LocationListener {
    /**
     * Mutable sample shared by all instances and reused for every key event; it is not copied
     * before dispatch.
     */
    private static final KeySample keySample = new KeySample();
    private static final TouchSample touchSample = new TouchSample();
    private static final MouseSample mouseSample = new MouseSample();
    private static final SensorSample sensorSample = new SensorSample();
    /**
     * Global switch checked by every dispatch and send method; static callers such as sendKeyPress
     * bypass inputIgnored but not this.
     */
    private static boolean enabled = true;
    /**
     * Per-listener switch, checked only in the listener callbacks.
     */
    private boolean inputIgnored = false;

    /**
     * A feature must be selected first, since getInstance returns null until setFeature succeeds.
     */
    private static void dispatchKey(KeyEvent event) {
        if (enabled) {
            keySample.fromKeyEvent(event);
            AcsFeature.getInstance().handleKeyEvent(keySample);
        }
    }

    /**
     * Builds a key-down event with key code 300 and the given scan code; no matching up event is
     * sent.
     */
    public static void sendKeyCode(int scanCode) {
        dispatchKeyEvent(KeyEvent.ACTION_DOWN, 300, scanCode, 0);
    }

    public static void sendKeyAction(int action, int keyCode) {
        dispatchKeyEvent(action, keyCode, 0, 0);
    }

    public static void sendTextInput(String text) {
        if (enabled) {
            AcsFeature.getInstance().handleTextInput(text);
        }
    }

    /**
     * Sends a down and then an up for the same key code, each with its own timestamp from Clock.
     */
    public static void sendKeyPress(int keyCode) {
        sendKeyAction(KeyEvent.ACTION_DOWN, keyCode);
        sendKeyAction(KeyEvent.ACTION_UP, keyCode);
    }

    /**
     * Flipping is turned on only when fullscreen and the activity does not auto-rotate; in every
     * other case it is turned off.
     */
    public static void updateOrientationLock(boolean isFullscreen) {
        setFlipped(isFullscreen && !PlayerFragment.activityAutoRotate());
    }

    /**
     * Always returns true, so the view treats the key as consumed even when input is ignored or
     * disabled.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (!inputIgnored) {
            dispatchKey(event);
        }
        return true;
    }

    /**
     * Like onKey, the touch is always consumed, whether or not it was dispatched.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!inputIgnored) {
            dispatchTouch(event);
        }
        return true;
    }

    /**
     * Null events are dropped here; the event's sensor type becomes the sample type.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!inputIgnored && event != null) {
            dispatchSensor(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Logger.infoFormatted("AcsInputEx", "sensor=%d, accuracy=%d",
                sensor.getType(), accuracy);
    }

    @Override
    public void onLocationChanged(Location location) {
        VdsAgent.onLocationChanged(this, location);
        if (!inputIgnored && location != null) {
            dispatchLocation(location);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        Logger.info("AcsInputEx", provider + " OFF");
    }

    @Override
    public void onProviderEnabled(String provider) {
        Logger.info("AcsInputEx", provider + " ON");
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Logger.info("AcsInputEx", "status = " + status);
    }

    /**
     * Location fixes reuse the sensor sample with type 100 and go to handleLocationEvent rather
     * than handleSensorEvent.
     */
    private static void dispatchLocation(Location location) {
        if (enabled) {
            sensorSample.fromLocation(100, location);
            AcsFeature.getInstance().handleLocationEvent(sensorSample);
        }
    }

    private static void dispatchSensor(SensorEvent event) {
        if (enabled) {
            sensorSample.fromEvent(event.sensor.getType(), event);
            AcsFeature.getInstance().handleSensorEvent(sensorSample);
        }
    }

    /**
     * The sample is passed through normalizeTouch before dispatch.
     */
    private static void dispatchTouch(MotionEvent event) {
        if (enabled) {
            touchSample.fromMotionEvent(event);
            AcsFeature.getInstance().handleTouchEvent(normalizeTouch(touchSample));
        }
    }

    public static void sendInputBytes(byte[] bytes, int size) {
        if (enabled) {
            AcsFeature.getInstance().handleInputEvent(bytes, size);
        }
    }

    /**
     * Creates a synthetic event and sends it down the same path as real key events, so it is also
     * subject to enabled.
     */
    public static void dispatchKeyEvent(int action, int keyCode, int scanCode, int metaState) {
        KeyEvent event = createKeyEvent(action, keyCode, scanCode, metaState);
        dispatchKey(event);
    }

    /**
     * Down time and event time are both the current uptime, with repeat count 0 and flags 0,
     * coming from the virtual keyboard device with keyboard source.
     */
    private static KeyEvent createKeyEvent(int action, int keyCode, int scanCode, int metaState) {
        long eventTime = Clock.uptimeMillis();
        return new KeyEvent(eventTime, eventTime, action, keyCode, 0, metaState,
                KeyCharacterMap.VIRTUAL_KEYBOARD,
                scanCode, 0,
                InputDevice.SOURCE_KEYBOARD);
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * Affects only this listener instance; other instances and the static send methods keep
     * dispatching.
     */
    public void setIgnoreInput(boolean ignored) {
        this.inputIgnored = ignored;
    }

    /**
     * Native entry points called by NativeAcsFeature; each passes its arguments straight to
     * AcsNative.
     */
    static void nativeHandleInputEvent(byte[] data, int size) { AcsNative.acsInputExHandleInputEvent(data, size); }

    static void nativeHandleSensorEvent(SensorSample u) { AcsNative.acsInputExHandleSensorEvent(u); }

    static void nativeHandleTextInput(String v) { AcsNative.acsInputExHandleTextInput(v); }

    static void nativeHandleTouchEvent(TouchSample u) { AcsNative.acsInputExHandleTouchEvent(u); }

    static void nativeHandleKeyEvent(KeySample u) { AcsNative.acsInputExHandleKeyEvent(u); }

    static void nativeHandleJoypadEvent(int a, int b, int c, int d, int e, int f, int g, int h, int i) { AcsNative.acsInputExHandleJoypadEvent(a, b, c, d, e, f, g, h, i); }

    static void nativeHandleMouseEvent(MouseSample u) { AcsNative.acsInputExHandleMouseEvent(u); }

    static void nativeHandleMouseEvent2(int b, int t, int x, float vL, float vT) { AcsNative.acsInputExHandleMouseEvent2(b, t, x, vL, vT); }

    static void nativeHandleLocationEvent(SensorSample u) { AcsNative.acsInputExHandleLocationEvent(u); }

    public static void nativeReset() { AcsNative.acsInputExReset(); }
}
