/*
 * Paints a vertical gradient that fades from half-transparent black at the bottom through
 * quarter-transparent black to fully transparent at the top, stretched over the view's measured
 * size.
 */
package com.cyberia.game.ui.main.videogame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class ShadowView extends View {
    private Drawable mDrawable;

    public ShadowView(Context context) {
        super(context);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawable is built on the first draw and reused, so later draws only reset its
        // bounds.
        if(mDrawable == null) {
        mDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{0x80000000, 0x40000000, 0x00000000});
        }

        // Bounds are set on every draw so the gradient follows any change in measured size.
        mDrawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
        mDrawable.draw(canvas);
    }
}
