/*
 * Butter Knife binding for PlatzhichuFragment. The constructor looks up fullListView,
 * refreshLayout and loading by id in source and stores them on the fragment. unbind sets those
 * fields and its own target to null.
 */
package com.cyberia.game.ui.fragment.jifen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class PlatzhichuFragment_ViewBinding implements Unbinder {
    private PlatzhichuFragment target;

    public PlatzhichuFragment_ViewBinding(PlatzhichuFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the view is missing or of
        // another type.
        target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        PlatzhichuFragment target = this.target;
        // The target is nulled below, so any later unbind call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fullListView = null;
        target.refreshLayout = null;
        target.loading = null;
    }
}
