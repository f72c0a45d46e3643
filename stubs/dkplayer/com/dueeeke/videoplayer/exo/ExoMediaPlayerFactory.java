// Stand-in for DKPlayer 3 (com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory): in the library it
// selects the ExoPlayer engine. ExoPlayer is not part of this build, so this factory token makes the
// framework MediaPlayer engine instead.
package com.dueeeke.videoplayer.exo;

import android.content.Context;

import com.dueeeke.videoplayer.player.AndroidMediaPlayer;
import com.dueeeke.videoplayer.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
