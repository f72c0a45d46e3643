/*
 * Smooth scroller that, on both axes, stops with the target item aligned to the start (top or
 * left) of the list instead of just bringing it into view.
 */
package com.cyberia.game.ui.classfiy;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class RecycleScrollTopScroller extends LinearSmoothScroller {
    public RecycleScrollTopScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }


}
