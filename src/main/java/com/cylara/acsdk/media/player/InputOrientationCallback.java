package com.cylara.acsdk.media.player;

import com.cylara.acsdk.media.Action;

/**
 * Stores a new orientation, ignoring zero and repeats of the current value, and re-applies the
 * window size when a view is bound.
 */
class InputOrientationCallback implements Action {
    final SurfaceViewInput input;

    InputOrientationCallback(SurfaceViewInput surfaceViewInput) {
        input = surfaceViewInput;
    }

    @Override
    public void apply(Object param) {
        if (param instanceof Integer) {
            // Only the low byte is used, the same masking as in the player's orientation callback.
            int value = ((Integer) param) & 0xFF;
            if (value > 0 && input.orientation != value) {
                input.orientation = value;
                if (null != input.surfaceView) {
                    input.updateInputSize(
                            input.surfaceView.getWidth(),
                            input.surfaceView.getHeight());
                }
            }
        }
    }
}
