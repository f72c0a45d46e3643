/*
 * Makes a given view VISIBLE as soon as its animation starts, so the view is seen from the first
 * frame, and reports the change to VdsAgent.
 */
package com.zallevan.client.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

class ShowViewAnimatorListener extends AnimatorListenerAdapter {
    final AuthLayout layout;
    final View view;

    ShowViewAnimatorListener(AuthLayout layout ,View view){
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        view.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(view, View.VISIBLE);
    }
}
