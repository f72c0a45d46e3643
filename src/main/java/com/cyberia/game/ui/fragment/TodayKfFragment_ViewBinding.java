/*
 * Butter Knife view binding for TodayKfFragment. The constructor finds the strip, list and loading
 * views in the inflated layout and assigns them to the fragment's fields, failing if any is
 * missing or of the wrong type. unbind() clears those fields and drops its target, so a second
 * call throws IllegalStateException.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

import ezy.ui.layout.LoadingLayout;

public class TodayKfFragment_ViewBinding implements Unbinder {
    private TodayKfFragment target;

    public TodayKfFragment_ViewBinding(TodayKfFragment target, View source) {
        this.target = target;

        // The quoted field description is used in the error message when the view is missing.
        target.timeListView = Utils.findRequiredViewAsType(source, R.id.rv_off, "field 'timeListView'", RecyclerView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        TodayKfFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeListView = null;
        target.recyclerview = null;
        target.loading = null;
    }
}
