/*
 * When the animation it is attached to ends, sets the layout's menu container to GONE, reports
 * that change to VdsAgent and restarts the layout's hide timer.
 */
package com.zallevan.client.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;

class ControlAnimatorListener extends AnimatorListenerAdapter {
    final ControlLayout layout;

    ControlAnimatorListener(ControlLayout controlLayout){
        this.layout = controlLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // menuContainer is created lazily and may still be null here; the timer reset runs either
        // way.
        if (layout.menuContainer != null) {
            ViewGroup group = layout.menuContainer;
            group.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(group, View.GONE);
        }
        layout.resetHideTimer();
    }
}
