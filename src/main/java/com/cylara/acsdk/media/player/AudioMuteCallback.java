package com.cylara.acsdk.media.player;

import com.cylara.acsdk.media.Action;

/**
 * Lets the "setMute" callback flip the player's mute flag; any non-Boolean argument is ignored.
 */
class AudioMuteCallback implements Action {
    final AudioTrackPlayer audioPlayer;

    AudioMuteCallback(AudioTrackPlayer audioTrackPlayer) {
        audioPlayer = audioTrackPlayer;
    }

    @Override
    public void apply(Object param) {
        if (param instanceof Boolean) {
            audioPlayer.muted = (boolean) param;
        }
    }
}
