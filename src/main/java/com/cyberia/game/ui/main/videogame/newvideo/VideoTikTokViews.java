package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The cover layer of one video card in the home lists; it works as VideoTikTokView does.
 */
public class VideoTikTokViews extends VideoTikTokView {

    public VideoTikTokViews(Context context) {
        super(context);
    }

    public VideoTikTokViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
