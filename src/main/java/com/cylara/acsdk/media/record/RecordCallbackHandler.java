package com.cylara.acsdk.media.record;

import com.cylara.acsdk.media.Action;

/**
 * The "setRecordCallback" property: sets or clears the recorder's frame listener.
 */
final class RecordCallbackHandler implements Action {
    final CameraRecorder owner;

    RecordCallbackHandler(CameraRecorder owner) {
        this.owner = owner;
    }

    @Override
    public void apply(Object arg) {
        owner.frameListener = arg instanceof app.perf.FrameListener ? (app.perf.FrameListener) arg : null;
    }
}
