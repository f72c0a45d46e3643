/*
 * Butter Knife binder for MyHuiDaFragment: the constructor finds the refresh layout, loading view
 * and ExpandListView by ID in the root view and assigns them to the fragment, and unbind nulls
 * them again.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MyHuiDaFragment_ViewBinding implements Unbinder {
  private MyHuiDaFragment target;

  public MyHuiDaFragment_ViewBinding(MyHuiDaFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the view is missing or of another
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
  }

  @Override
  public void unbind() {
    MyHuiDaFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.loading = null;
    target.fullListView = null;
  }
}
