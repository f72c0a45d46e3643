/*
 * Butter Knife binder for MyActivityGgFragment: the constructor finds the refresh layout, loading
 * view and list by ID in the root view and assigns them to the fragment's fields, and unbind nulls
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

public class MyActivityGgFragment_ViewBinding implements Unbinder {
  private MyActivityGgFragment target;

  public MyActivityGgFragment_ViewBinding(MyActivityGgFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is absent or the view has another
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
  }

  @Override
  public void unbind() {
    MyActivityGgFragment target = this.target;
    // A second unbind is rejected, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.loading = null;
    target.fullListView = null;
  }
}
