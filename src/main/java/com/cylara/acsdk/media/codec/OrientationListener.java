/*
 * Handles orientation updates packed into one Integer: it stores the new rotation on the owning
 * decoder, orders width and height to match, and resets the decoder when needed.
 */
package com.cylara.acsdk.media.codec;

import com.cylara.acsdk.media.Action;
import com.cylara.acsdk.widget.PlayerFragment;

class OrientationListener implements Action {
    final BaseVideoCodec owner;

    OrientationListener(BaseVideoCodec owner) {
        this.owner = owner;
    }

    @Override
    public void apply(Object arg) {
        if (!(arg instanceof Integer)) {
            return;
        }

        int newRotation = ((Integer) arg);
        // Bits 8 to 15 hold a flag and bits 0 to 7 the rotation: 0x102 gives rotation 2 with the
        // flag set.
        int mask = newRotation >> 8;
        newRotation &= 0xFF;
        int see_pic = mask & 0xFF;

        // A zero rotation, an unchanged one or a missing config does nothing.
        if (newRotation > 0 && owner.rotation != newRotation && owner.config != null) {
            // Resolution & rotation changed
            owner.rotation = newRotation;
            owner.config.putInt("orientation", newRotation);
            int width = owner.config.getInt("width");
            int height = owner.config.getInt("height");

            // For 720x1280, rotation 2 stores 1280x720 and rotation 1 stores 720x1280; other
            // values keep the size.
            if (owner.rotation == 2) {
                // Landscape
                owner.config.putInt("width", Math.max(width, height));
                owner.config.putInt("height", Math.min(width, height));
            } else if (owner.rotation == 1) {
                // Portrait
                owner.config.putInt("width", Math.min(width, height));
                owner.config.putInt("height", Math.max(width, height));
            }
            // The decoder is reset only when the flag is clear and the activity does not rotate
            // itself.
            if (see_pic == 0 && !PlayerFragment.activityAutoRotate()) {
                owner.reset();
            }
        }
    }
}
