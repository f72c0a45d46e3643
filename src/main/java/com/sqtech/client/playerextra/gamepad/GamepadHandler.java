package com.sqtech.client.playerextra.gamepad;

import android.content.Context;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Turns gamepad keys and stick motion into raw input packets for the cloud game; events from
 * other sources are left to the caller.
 * Packet: byte type (1 key, 2 motion), byte action, then for a key its short key code, for motion
 * the floats x, y, z, rz, left and right trigger, hat x and hat y.
 */
public final class GamepadHandler {

    public interface Callback {
        void onInputEvent(byte[] data, int length);
    }

    private final Context context;
    private final String pkgName;
    private final Callback callback;

    public GamepadHandler(Context context, String pkgName, Callback callback) {
        this.context = context;
        this.pkgName = pkgName;
        this.callback = callback;
    }

    private static boolean isGamepad(int source) {
        return (source & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
                || (source & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        if (!isGamepad(event.getSource()) || !KeyEvent.isGamepadButton(event.getKeyCode())) {
            return false;
        }
        ByteBuffer buf = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        buf.put((byte) 1).put((byte) event.getAction()).putShort((short) event.getKeyCode());
        callback.onInputEvent(buf.array(), buf.position());
        return true;
    }

    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        if (!isGamepad(event.getSource()) || event.getAction() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        int[] axes = {MotionEvent.AXIS_X, MotionEvent.AXIS_Y, MotionEvent.AXIS_Z, MotionEvent.AXIS_RZ,
                MotionEvent.AXIS_LTRIGGER, MotionEvent.AXIS_RTRIGGER, MotionEvent.AXIS_HAT_X, MotionEvent.AXIS_HAT_Y};
        ByteBuffer buf = ByteBuffer.allocate(2 + axes.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        buf.put((byte) 2).put((byte) event.getAction());
        for (int axis : axes) {
            buf.putFloat(event.getAxisValue(axis));
        }
        callback.onInputEvent(buf.array(), buf.position());
        return true;
    }
}
