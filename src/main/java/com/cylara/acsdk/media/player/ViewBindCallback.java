package com.cylara.acsdk.media.player;

import android.view.View;

import com.cylara.acsdk.media.Action;

/**
 * Binds a view, or unbinds when the argument is not a View.
 */
class ViewBindCallback implements Action {
    final SurfaceViewInput input;

    ViewBindCallback(SurfaceViewInput surfaceViewInput) {
        input = surfaceViewInput;
    }

    @Override
    public void apply(Object param) {
        if (param instanceof View) {
            input.bindView((View) param);
        } else {
            input.bindView(null);
        }
    }
}
