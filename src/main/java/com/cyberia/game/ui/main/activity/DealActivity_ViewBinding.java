/*
 * Binds DealActivity's list, refresh layout and loading layout from source, throwing on a missing
 * id or a view of another type; unbind clears the three fields so the activity no longer holds
 * them, and throws if run a second time.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class DealActivity_ViewBinding implements Unbinder {
    private DealActivity target;

    public DealActivity_ViewBinding(DealActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DealActivity_ViewBinding(DealActivity target, View source) {
        this.target = target;

        target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        DealActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fullListView = null;
        target.refreshLayout = null;
        target.loading = null;
    }
}
