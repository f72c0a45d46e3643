package com.cyberia.game.ui.main.videogame.newvideo;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Helpers for moving the one shared player view between pages.
 */
public class VideoUtils {

    /**
     * Takes the view out of its parent, if it has one, so it can be added to another page.
     */
    public static void removeViewFormParent(View v) {
        if (v == null) return;
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}
