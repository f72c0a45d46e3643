package com.cylara.acsdk.media.player;

import com.cylara.acsdk.media.Action;

import app.perf.TouchKeyListener;

/**
 * Sets or clears the UI touch callback; any argument that is not a TouchKeyListener clears it.
 */
class UiCallbackListener implements Action {
    final SurfaceViewInput input;

    UiCallbackListener(SurfaceViewInput surfaceViewInput) {
        input = surfaceViewInput;
    }

    @Override
    public void apply(Object param) {
        if (param instanceof TouchKeyListener) {
            input.uiCallback = (TouchKeyListener) param;
        } else {
            input.uiCallback = null;
        }
    }
}
