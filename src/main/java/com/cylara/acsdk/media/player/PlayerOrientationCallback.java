package com.cylara.acsdk.media.player;

import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.media.Action;
import com.cylara.acsdk.media.MediaHelper;
import com.cylara.acsdk.widget.PlayerFragment;

/**
 * Handles the "setOrientation" callback: stores a new rotation, resets a configured player and
 * recomputes the render rotation.
 */
class PlayerOrientationCallback implements Action {
    final BaseVideoPlayer player;

    PlayerOrientationCallback(BaseVideoPlayer basePlayer) {
        player = basePlayer;
    }

    @Override
    public void apply(Object param) {
        if (param instanceof Integer) {
            // Only the low byte is used; zero, or a value equal to the current rotation, changes
            // nothing.
            int value = ((Integer) param) & 0xFF;
            if (value > 0 && player.rotation != value) {
                player.rotation = value;
                // The reset happens only once a config exists, meaning the player has already been
                // configured.
                if (null != player.config) {
                    player.reset();
                }
                MediaInfo mediaInfo = new MediaInfo();
                mediaInfo.orientation = player.rotation;
                mediaInfo.frameOrientation = player.frameOrientation;
                player.renderRotation = MediaHelper
                        .computeRotation(mediaInfo, PlayerFragment.activityAutoRotate());
            }
        }
    }
}
