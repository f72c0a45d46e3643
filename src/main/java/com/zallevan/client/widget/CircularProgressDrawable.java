/*
 * Draws an animated spinner: an arc of a ring whose two ends chase each other while the whole
 * canvas turns. One infinite, linear ValueAnimator from 0 to 1 drives it. SpinnerUpdateListener
 * feeds each value to applyStartTrim and updateRing and then invalidates, and
 * SpinnerAnimatorListener snapshots the ring and moves to the next color at each repeat. All
 * geometry and paint state lives in the nested Ring, whose starting fields are the snapshot that
 * each cycle interpolates from.
 */
package com.zallevan.client.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Animated circular progress drawable that draws a rotating arc.
 */
public class CircularProgressDrawable extends Drawable implements Animatable {

    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    private static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();

    /**
     * A single color, so nextColorIndex wraps to 0 and the fade in applyStartTrim blends black
     * into black.
     */
    private static final int[] DEFAULT_COLORS = new int[]{0xff000000};

    private final Ring ring;

    private Resources resources;

    private Animator animator;
    /**
     * Group rotation in degrees, applied around the bounds center in draw; updateRing sets it.
     */
    private float rotation;

    public CircularProgressDrawable(Context context) {
        resources = context.getResources();
        ring = new Ring();
        ring.setColors(DEFAULT_COLORS);
        // The 2.5 goes straight to the Paint, so it is in pixels.
        setStrokeWidth(2.5f);
        setupAnimator();
    }

    private void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setStrokeWidth(float strokeWidth) {
        ring.setStrokeWidth(strokeWidth);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Save and restore keep the group rotation from leaking into later drawing on the same
        // canvas.
        Rect bounds = getBounds();
        canvas.save();
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        ring.draw(canvas, bounds);
        canvas.restore();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha is stored on the ring and applied to the paints at each draw.
        ring.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ring.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return ring.getAlpha();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void start() {
        // Cancel comes first so start always begins a fresh cycle. storeOriginals snapshots the
        // current trims so that either branch interpolates from where the arc is now.
        animator.cancel();
        ring.storeOriginals();
        // Already showing some part of the ring
        if (ring.getEndTrim() != ring.getStartTrim()) {
            // With part of the arc showing, a 666 ms pass runs stepRing to shrink the arc to a
            // sliver. The repeat listener then clears the flag and restarts at 1332 ms.
            restartPending = true;
            animator.setDuration(666L);
            animator.start();
        } else {
            // Nothing is showing, so the ring starts from the first color with zeroed trims and
            // rotation.
            ring.setColorIndex(0);
            ring.reset();
            animator.setDuration(1332L);
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
        setRotation(0);
        ring.setShowArrow(false);
        ring.setColorIndex(0);
        ring.reset();
        invalidateSelf();
    }

    /**
     * Count of finished cycles: reset to 0 when the animator starts and raised by one at each
     * normal repeat, so groupRotation keeps climbing.
     */
    float rotationOffset;
    boolean restartPending;

    /**
     * Shrinks the arc: startTrim moves toward startingEndTrim minus 0.01 while endTrim stays put.
     * For example, 0.2 and 0.6 at fraction 0.5 give startTrim 0.2 + 0.39 * 0.5 = 0.395.
     */
    private void stepRing(float fraction,Ring ring){
        applyStartTrim(fraction,ring);
        // Target rotation: for example, startingRotation 0.3 gives floor(0.375) + 1 = 1, so
        // rotation tweens from 0.3 to 1.
        float floorRotation = (float) (Math.floor(
                ring.getStartingRotation() / 0.8f) + 1);
        float startTrim = ring.getStartingStartTrim() + (ring.getStartingEndTrim() - 0.01f
                - ring.getStartingStartTrim()) * fraction;
        ring.setStartTrim(startTrim);
        ring.setEndTrim(ring.getStartingEndTrim());
        float rotation = ring.getStartingRotation() + ((floorRotation -
                ring.getStartingRotation()) * fraction);
        ring.setRotation(rotation);
    }

    /**
     * The update listener passes force as false, so the frame at exactly 1 is skipped there. The
     * repeat listener passes true so that this frame is applied before the snapshot. While
     * restartPending is set, stepRing replaces the whole cycle.
     */
    void updateRing(float interpolatedTime, Ring ring , boolean force) {
        if(restartPending){
            stepRing(interpolatedTime,ring);
            return;
        }

        if(interpolatedTime == 1.0f && !force)
            return;

        final float startingRotation = ring.getStartingRotation();
        float startTrim, endTrim;

        // Evenly interpolate between the two end points of the Ring as we rotate the Ring
        if (interpolatedTime < 0.5f) {
            // First half: the start stays put while the end eases from 0.01 to 0.80 of a turn
            // ahead. For example, time 0.25 feeds 0.5 to the interpolator.
            startTrim = ring.getStartingStartTrim();
            endTrim = startTrim +
                    ((0.01f + 0.79f * FAST_OUT_SLOW_IN_INTERPOLATOR.getInterpolation(interpolatedTime / 0.5f)));
        } else {
            // Second half: the end is pinned and the start eases forward. At time 1, startTrim is
            // startingStartTrim + 0.78, which storeOriginals carries into the next cycle.
            endTrim = ring.getStartingStartTrim() + 0.79f;
            startTrim = endTrim - (0.01f +
                    0.79f * (1f - FAST_OUT_SLOW_IN_INTERPOLATOR.getInterpolation(
                            (interpolatedTime - 0.5f) / (0.5f)
                    )));
        }

        // Update the rotation
        float rotation = startingRotation + (0.20999998f * interpolatedTime);
        // The canvas turns 216 degrees per cycle: halfway through a cycle with rotationOffset 2,
        // it turns 216 * 2.5 = 540 degrees. The ring itself adds 0.21 of a turn per cycle on top
        // of that.
        float groupRotation = 216f * (interpolatedTime + rotationOffset);

        ring.setStartTrim(startTrim);
        ring.setEndTrim(endTrim);
        ring.setRotation(rotation);
        setRotation(groupRotation);
    }

    /**
     * Sets only the ring's color: over the last quarter it blends toward the next color, so time
     * 0.875 gives a fraction of 0.5. getCurrentColor reads the colors array, so each blend starts
     * from the base color, not from the last blended value.
     */
    void applyStartTrim(float interpolatedTime, Ring ring ) {
        if (interpolatedTime > 0.75f) {
            ring.setCurrentColor(interpolateColor((interpolatedTime - 0.75f) / 0.25f,
                    ring.getCurrentColor(), ring.getNextColor()));
        } else {
            ring.setCurrentColor(ring.getCurrentColor());
        }
    }

    /**
     * INFINITE with RESTART makes onAnimationRepeat fire at the end of every cycle, which is where
     * the ring advances.
     */
    private void setupAnimator(){
        final Ring ring = this.ring;
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

        animator.addUpdateListener(new SpinnerUpdateListener(this,ring));

        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(LINEAR_INTERPOLATOR);
        animator.addListener(new SpinnerAnimatorListener(this,ring));
        this.animator = animator;
    }

    public void setStrokeCap(Paint.Cap strokeCap) {
        ring.setStrokeCap(strokeCap);
        invalidateSelf();
    }

    /**
     * An empty array makes colors[0] throw ArrayIndexOutOfBoundsException.
     */
    public void setColorSchemeColors(int... colors) {
        ring.setColors(colors);
        ring.setColorIndex(0);
        invalidateSelf();
    }

    /**
     * Trims and rotation are fractions of a full turn; draw multiplies their sums by 360 to get
     * degrees.
     */
    static class Ring {

        final RectF bounds = new RectF();
        final Paint arcPaint = new Paint();
        final Paint arrowPaint = new Paint();
        final Paint circlePaint = new Paint();

        float startTrim;
        float endTrim;
        float rotation;
        float strokeWidth = 5.0f;

        int[] colors;
        int colorIndex;
        int currentColor;
        /**
         * Snapshot taken by storeOriginals at the start of each cycle; the animation interpolates
         * from these values.
         */
        float startingStartTrim = 0;
        float startingEndTrim = 0;
        float startingRotation = 0;

        boolean showArrow;
        Path arrowPath;
        float arrowScale;
        int arrowWidth;
        int arrowHeight;
        float arrowScaleFactor = 1f;

        int alpha = 255;

        Ring() {
            arcPaint.setStrokeCap(Paint.Cap.SQUARE);
            arcPaint.setAntiAlias(true);
            arcPaint.setStyle(Paint.Style.STROKE);

            arrowPaint.setStyle(Paint.Style.FILL);
            arrowPaint.setAntiAlias(true);

            // Transparent, so the background circle draws nothing visible.
            circlePaint.setColor(Color.TRANSPARENT);
        }

        void setStrokeCap(Paint.Cap strokeCap) {
            this.arcPaint.setStrokeCap(strokeCap);
        }

        void setColors(int[] colors) {
            this.colors = colors;
            // if colors are reset, make sure to reset the color index as well
            setColorIndex(0);
        }

        void setColorFilter(ColorFilter filter) {
            arcPaint.setColorFilter(filter);
        }

        void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        int getAlpha() {
            return alpha;
        }

        void setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            arcPaint.setStrokeWidth(strokeWidth);
        }

        float getStartTrim() {
            return startTrim;
        }

        float getStartingStartTrim() {
            return startingStartTrim;
        }

        float getStartingEndTrim() {
            return startingEndTrim;
        }

        int getNextColor() {
            return colors[nextColorIndex()];
        }

        void goToNextColor() {
            setColorIndex(nextColorIndex());
        }

        void setColorIndex(int index) {
            colorIndex = index;
            currentColor = colors[colorIndex];
        }

        void setCurrentColor(int color) {
            currentColor = color;
        }

        /**
         * Reads the array, not currentColor, so it ignores any blended color.
         */
        int getCurrentColor() {
            return colors[colorIndex];
        }

        /**
         * Wraps around: with 3 colors, index 2 gives 0.
         */
        int nextColorIndex() {
            return (colorIndex + 1) % (colors.length);
        }

        float getEndTrim() {
            return endTrim;
        }

        void reset() {
            startingStartTrim = 0;
            startingEndTrim = 0;
            startingRotation = 0;
            setStartTrim(0);
            setEndTrim(0);
            setRotation(0);
        }

        void storeOriginals() {
            startingStartTrim = startTrim;
            startingEndTrim = endTrim;
            startingRotation = rotation;
        }

        void setStartTrim(float startTrim) {
            this.startTrim = startTrim;
        }

        void setEndTrim(float endTrim) {
            this.endTrim = endTrim;
        }

        void setRotation(float rotation) {
            this.rotation = rotation;
        }

        float getStartingRotation() {
            return startingRotation;
        }

        /**
         * With arrowScale 0, the radius is half the shorter side minus the larger of half the
         * arrow width and half the stroke. For example, 100 by 80 bounds with stroke 2.5 and arrow
         * width 0 give 40 - 1.25 = 38.75.
         */
        void draw(Canvas c, Rect bounds) {
            final RectF arcBounds = this.bounds;
            float arcRadius = arrowScale > 0 ? arrowScale + strokeWidth / 2 :
                    (Math.min(bounds.width(), bounds.height()) / 2.0f -
                            Math.max((arrowWidth * arrowScaleFactor) / 2f,
                                    strokeWidth / 2f));
            arcBounds.set(
                    bounds.centerX() - arcRadius,
                    bounds.centerY() - arcRadius,
                    bounds.centerX() + arcRadius,
                    bounds.centerY() + arcRadius
            );

            // For example, startTrim 0.1 and rotation 0.05 give a start angle of 54 degrees.
            final float startAngle = (startTrim + rotation) * 360f;
            final float endAngle = (endTrim + rotation) * 360f;
            final float sweepAngle = endAngle - startAngle;

            arcPaint.setColor(currentColor);
            arcPaint.setAlpha(alpha);


            // Draw the background first
            float inset = strokeWidth / 2.0f;
            // Shrinks the bounds by half the stroke for the background circle, then grows them
            // back by the same amount so the arc uses the original bounds.
            arcBounds.inset(inset, inset);
            c.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.width() / 2f, circlePaint);
            inset = -inset;
            arcBounds.inset(inset, inset);

            // draw rotating arc
            c.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint);

            // Draw the arrow triangle
            drawTriangle(c, startAngle, sweepAngle, arcBounds);

        }

        /**
         * Draws only when showArrow is set; the path is created once and reset on later calls.
         */
        void drawTriangle(Canvas c, float startAngle, float sweepAngle,
                          RectF bounds) {
            if(!showArrow)
                return;
            else{
                if(arrowPath == null) {
                    arrowPath = new Path();
                    arrowPath.setFillType(Path.FillType.EVEN_ODD);
                } else {
                    arrowPath.reset();
                }
            }

            // Adjust the position of the triangle so that it is inset as
            // much as the arc, but also centered on the arc.
            float centerRadius = Math.min(bounds.width(), bounds.height()) / 2f;
            float inset = arrowWidth * arrowScaleFactor / 2f;
            arrowPath.moveTo(0 , 0);
            arrowPath.lineTo(arrowWidth * arrowScaleFactor, 0);
            arrowPath.lineTo((arrowWidth * arrowScaleFactor / 2),
                    arrowHeight * arrowScaleFactor);
            // Places the triangle on the arc's radius to the right of center. The canvas is then
            // rotated by the end angle so the triangle sits at the arc's end.
            arrowPath.offset(centerRadius + bounds.centerX() - inset,
                    bounds.centerY() + (strokeWidth / 2f));
            arrowPath.close();
            // draw a triangle
            arrowPaint.setColor(currentColor);
            arrowPaint.setAlpha(alpha);
            c.save();
            c.rotate(startAngle + sweepAngle , bounds.centerX() ,bounds.centerY() );
            c.drawPath(arrowPath, arrowPaint);
            c.restore();
        }

        void setShowArrow(boolean show) {
            if(showArrow != show)
                showArrow = show;
        }

    }

    /**
     * Blends each ARGB channel linearly, truncating toward zero. For example, fraction 0.5 from
     * 0xff000000 to 0xffffffff gives 0xff7f7f7f.
     */
    private int interpolateColor(float fraction, int startValue, int endValue) {
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;

        return (startA + (int) ((((endValue >> 24) & 0xff) - startA) * fraction)) << 24
                | (startR + (int) ((((endValue >> 16) & 0xff) - startR) * fraction)) << 16
                | (startG + (int) ((((endValue >> 8) & 0xff) - startG) * fraction)) << 8
                | (startB + (int) (fraction * ((endValue & 0xff) - startB)));
    }

}
