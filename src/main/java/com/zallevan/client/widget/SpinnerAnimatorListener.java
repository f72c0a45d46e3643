/*
 * Does the spinner's per-cycle bookkeeping: at each repeat it forces the final frame, snapshots
 * the ring as the next cycle's start and moves to the next color. It also ends a restart pass or
 * advances the rotation offset.
 */
package com.zallevan.client.widget;

import android.animation.Animator;

class SpinnerAnimatorListener implements Animator.AnimatorListener {
    final CircularProgressDrawable spinner;
    final CircularProgressDrawable.Ring ring;

    SpinnerAnimatorListener(CircularProgressDrawable spinner , CircularProgressDrawable.Ring ring) {
        this.spinner = spinner;
        this.ring = ring;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // force is needed because updateRing otherwise skips fraction 1, and the snapshot would
        // then miss the last frame.
        spinner.updateRing(/* fraction= */ 1f, ring, true);
        ring.storeOriginals();
        ring.goToNextColor();
        // After a restart pass, the animator is restarted at the normal 1332 ms and the arrow
        // hidden. Otherwise rotationOffset grows by one so the group rotation keeps counting up.
        if(spinner.restartPending) {
            spinner.restartPending = false;
            animation.cancel();
            animation.setDuration(1332L);
            animation.start();
            ring.setShowArrow(false);
        } else {
            spinner.rotationOffset = spinner.rotationOffset + 1f;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // This also runs on the restart above, so every fresh start rotates from 0.
        spinner.rotationOffset = 0f;
    }

    @Override
    public void onAnimationEnd(Animator animation) {}

    @Override
    public void onAnimationCancel(Animator animation) {}

}
