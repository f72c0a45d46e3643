/*
 * Per-frame driver for CircularProgressDrawable: it reads the animator's value from 0 to 1,
 * updates the ring's color and then its trims and rotation, and invalidates so that draw runs with
 * the new state.
 */
package com.zallevan.client.widget;

import android.animation.ValueAnimator;

class SpinnerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressDrawable spinner;
    final CircularProgressDrawable.Ring ring;

    SpinnerUpdateListener(CircularProgressDrawable spinner , CircularProgressDrawable.Ring ring) {
        this.spinner = spinner;
        this.ring = ring;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float floatValue = (float) animation.getAnimatedValue();
        spinner.applyStartTrim(floatValue, ring);
        spinner.updateRing(floatValue, ring, false);
        spinner.invalidateSelf();
    }
}
