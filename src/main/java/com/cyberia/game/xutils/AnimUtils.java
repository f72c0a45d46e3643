package com.cyberia.game.xutils;

import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Shaking animations for attention-seeking icons.
 */
public class AnimUtils {

    /**
     * Shakes sideways by 10 pixels, counts times in one second.
     */
    public static Animation shakeAnimation(int counts) {
        return shakeAnimation(counts, 1000L, 10, 0);
    }

    /**
     * Shakes counts times over duration ms, out to (x, y) pixels and back.
     */
    public static Animation shakeAnimation(int counts, long duration, float x, float y) {
        Animation animation = new TranslateAnimation(0, x, 0, y);
        animation.setInterpolator(new CycleInterpolator(counts));
        animation.setDuration(duration);
        return animation;
    }
}
