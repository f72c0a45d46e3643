package com.cyberia.game.ui.main.videogame;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The vertical pager of the video feed; the same pager as util.VerticalViewPager.
 */
public class VerticalViewPager extends com.cyberia.game.util.VerticalViewPager {

    public VerticalViewPager(Context context) {
        super(context);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
