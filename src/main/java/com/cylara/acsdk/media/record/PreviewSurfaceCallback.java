package com.cylara.acsdk.media.record;

import android.os.Message;
import android.view.SurfaceHolder;

/**
 * Turns the camera preview surface on and off with the preview view's surface.
 */
final class PreviewSurfaceCallback implements SurfaceHolder.Callback {
    final CameraRecorder owner;

    PreviewSurfaceCallback(CameraRecorder owner) {
        this.owner = owner;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        owner.enqueue(Message.obtain(null, 106, 1, 0));
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        owner.enqueue(Message.obtain(null, 106, 0, 0));
    }
}
