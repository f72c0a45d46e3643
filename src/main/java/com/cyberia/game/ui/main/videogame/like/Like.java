package com.cyberia.game.ui.main.videogame.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Area over a video page where a double tap pops a heart at the tapped point, which grows and
 * fades out.
 */
public class Like extends FrameLayout {
    private static final int HEART_SIZE = 120;
    private GestureDetector mDetector;

    public Like(Context context) {
        this(context, null);
    }

    public Like(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                addHeart(e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mDetector.onTouchEvent(event);
    }

    private void addHeart(float x, float y) {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(android.R.drawable.btn_star_big_on);
        LayoutParams params = new LayoutParams(HEART_SIZE, HEART_SIZE);
        params.leftMargin = (int) x - HEART_SIZE / 2;
        params.topMargin = (int) y - HEART_SIZE;
        addView(heart, params);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 1.8f, 1f, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(600);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        removeView(heart);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        heart.startAnimation(set);
    }
}
