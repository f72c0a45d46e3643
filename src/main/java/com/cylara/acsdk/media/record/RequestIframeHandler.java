package com.cylara.acsdk.media.record;

import com.cylara.acsdk.media.Action;

/**
 * The "reqIframe" property: asks the recorder, on its thread, for a sync (key) frame.
 */
final class RequestIframeHandler implements Action {
    final CameraRecorder owner;

    RequestIframeHandler(CameraRecorder owner) {
        this.owner = owner;
    }

    @Override
    public void apply(Object arg) {
        owner.postWhat(105);
    }
}
