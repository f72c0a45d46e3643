package com.cyberia.game.ui.main.videogame.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The like heart of a video page: a checkable image, full when liked and empty when not, with a
 * pop animation when a like is added. The page's click handler decides the state and calls
 * setChecked, showAnim and setCancel.
 */
public class ShineButton extends AppCompatImageView {
    private boolean mChecked;
    private Animation mAnim;

    public ShineButton(Context context) {
        super(context);
        init(context);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Resets the heart to the unliked state and drops any running animation. */
    public void init(Context context) {
        setCancel();
        mChecked = false;
        setImageResource(android.R.drawable.btn_star_big_off);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        setImageResource(checked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    /** The pop shown when a like is added. */
    public void showAnim() {
        setCancel();
        mAnim = new ScaleAnimation(0.6f, 1f, 0.6f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnim.setDuration(300);
        startAnimation(mAnim);
    }

    /** Stops the pop, used when a like is taken back. */
    public void setCancel() {
        if (mAnim != null) {
            mAnim.cancel();
            mAnim = null;
        }
        clearAnimation();
    }
}
