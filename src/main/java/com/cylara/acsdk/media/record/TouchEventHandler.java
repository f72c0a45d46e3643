package com.cylara.acsdk.media.record;

import android.os.Message;

import com.cylara.acsdk.media.Action;

/**
 * The "onTouch" property: hands a touch to the recorder thread (focus and pinch zoom).
 */
final class TouchEventHandler implements Action {
    final CameraRecorder owner;

    TouchEventHandler(CameraRecorder owner) {
        this.owner = owner;
    }

    @Override
    public void apply(Object arg) {
        if (arg instanceof com.cylara.acsdk.media.TouchEventCopy) owner.enqueue(Message.obtain(null, 108, arg));
    }
}
