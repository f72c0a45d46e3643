package com.cylara.acsdk.media.record;

import android.os.Message;

import com.cylara.acsdk.media.Action;

/**
 * The "onKey" property: hands a key event to the recorder thread (camera zoom keys).
 */
final class KeyEventHandler implements Action {
    final CameraRecorder owner;

    KeyEventHandler(CameraRecorder owner) {
        this.owner = owner;
    }

    @Override
    public void apply(Object arg) {
        if (arg instanceof android.view.KeyEvent) owner.enqueue(Message.obtain(null, 107, arg));
    }
}
