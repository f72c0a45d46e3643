/*
 * Binds the three @BindView fields of RecycleFragment. The constructor finds each required view by
 * id in source and casts it to the field's type, and unbind sets the fields back to null. unbind
 * may run only once: a second call finds target null and throws IllegalStateException.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class RecycleFragment_ViewBinding implements Unbinder {
    private RecycleFragment target;

    public RecycleFragment_ViewBinding(RecycleFragment target, View source) {
        this.target = target;

        target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ExpandListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);

    }

    @Override
    public void unbind() {
        RecycleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tradeListView = null;
        target.refreshLayout = null;
        target.loading = null;
    }
}
