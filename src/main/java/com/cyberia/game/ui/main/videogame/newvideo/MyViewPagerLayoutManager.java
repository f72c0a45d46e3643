package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;

/**
 * The paging layout manager of the home page's horizontal rows; the same as ViewPagerLayoutManager.
 */
public class MyViewPagerLayoutManager extends ViewPagerLayoutManager {

    public MyViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation);
    }
}
