package com.cyberia.game.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows a one-line hint (e.g. the suggested search word). A new hint given with animation scrolls
 * in from below while the old one leaves upwards.
 */
public class AutoHintLayout extends FrameLayout {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textRect = new Rect();
    private final IAutoHintDrawer drawer = new IAutoHintDrawer() {
        @Override
        public void draw(Rect recentRect, float x, float y, float width, float height, String fullText, String showText, Canvas canvas, Paint paint) {
            canvas.drawText(showText, x, y, paint);
        }
    };
    private String hint = "";
    private String oldHint = "";
    private float fraction = 1f;
    private ValueAnimator animator;

    public AutoHintLayout(Context context) {
        this(context, null);
    }

    public AutoHintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.parseColor("#999999"));
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint, boolean animate) {
        if (hint == null) {
            hint = "";
        }
        if (animator != null) {
            animator.cancel();
        }
        oldHint = this.hint;
        this.hint = hint;
        if (animate && !TextUtils.isEmpty(oldHint)) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(400);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    fraction = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            fraction = 1f;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = height / 2f - (fm.ascent + fm.descent) / 2f;
        float x = getPaddingLeft();
        if (fraction < 1f) {
            drawText(canvas, oldHint, x, baseline - fraction * height, width, height);
        }
        drawText(canvas, hint, x, baseline + (1f - fraction) * height, width, height);
    }

    private void drawText(Canvas canvas, String text, float x, float y, float width, float height) {
        if (TextUtils.isEmpty(text) || width <= 0) {
            return;
        }
        String show = TextUtils.ellipsize(text, paint, width, TextUtils.TruncateAt.END).toString();
        paint.getTextBounds(show, 0, show.length(), textRect);
        drawer.draw(textRect, x, y, width, height, text, show, canvas, paint);
    }
}
