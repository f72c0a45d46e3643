/*
 * Touch handler for the player view. While the control layout is expanded, a touch collapses it
 * through toggle and is consumed; otherwise it returns false so the touch passes on.
 */
package com.zallevan.client.player;

import android.view.MotionEvent;
import android.view.View;

class PlayerTouchListener implements View.OnTouchListener {
    final AcsPlayerActivity activity;

    PlayerTouchListener(AcsPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.controlLayout.isExpanded()) {
            activity.controlLayout.toggle();
            return true;
        }
        return false;
    }
}
