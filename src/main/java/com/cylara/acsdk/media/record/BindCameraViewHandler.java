package com.cylara.acsdk.media.record;

import android.os.Message;

import com.cylara.acsdk.media.Action;

/**
 * The "bindCameraView" property: binds the preview view on the recorder thread; a non-View unbinds.
 */
final class BindCameraViewHandler implements Action {
    final CameraRecorder owner;

    BindCameraViewHandler(CameraRecorder owner) {
        this.owner = owner;
    }

    @Override
    public void apply(Object arg) {
        owner.enqueue(Message.obtain(null, 104, arg instanceof android.view.View ? arg : null));
    }
}
