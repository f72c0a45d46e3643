/*
 * When the animation it listens to ends, hides the loading view and reports that to VdsAgent. It
 * then tells the view that loading is done, unmutes the player service and calls the view's own
 * onAnimationEnd hook, in that order.
 */
package com.zallevan.client.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.zallevan.client.player.AcsPlayerService;
import com.growingio.android.sdk.autoburry.VdsAgent;

class LoadingEndListener extends AnimatorListenerAdapter {
    final CloudAppLoadingView view;

    LoadingEndListener(CloudAppLoadingView view){
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(view, View.GONE);
        view.notifyLoaded();
        AcsPlayerService.getInstance().setMuted(false);
        view.onAnimationEnd();
    }
}
