/*
 * Sets a given view to GONE once its animation ends and reports that change to VdsAgent.
 */
package com.zallevan.client.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

class HideViewAnimatorListener extends AnimatorListenerAdapter {
    final AuthLayout layout;
    final View view;

    HideViewAnimatorListener(AuthLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hiding at the end rather than the start lets the whole animation play while the view is
        // still visible.
        view.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(view, View.GONE);
    }
}
