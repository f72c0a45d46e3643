/*
 * Long-click handler that switches the activity's profile info view between GONE and VISIBLE and
 * reports each change to VdsAgent.
 */
package com.zallevan.client.player;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;

class ToggleVisibilityListener implements View.OnLongClickListener {
    final AcsPlayerActivity activity;

    ToggleVisibilityListener(AcsPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        TextView view = activity.profileInfoView;
        // isShown is true only if every ancestor is visible too, so a hidden parent makes this
        // pick VISIBLE. Returning true consumes the long press.
        int visibility = activity.profileInfoView.isShown() ? View.GONE : View.VISIBLE;
        view.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(view, visibility);
        return true;
    }
}
