/*
 * Butter Knife binder for MyDianpinFragment: the constructor finds the refresh layout, the loading
 * view and the R.id.fullListView view, which it casts to ExpandableListView and stores as
 * commentListView, and unbind releases all three.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MyDianpinFragment_ViewBinding implements Unbinder {
  private MyDianpinFragment target;

  public MyDianpinFragment_ViewBinding(MyDianpinFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // Lookup throws, naming commentListView, if the view is absent or not an ExpandableListView.
    target.commentListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'commentListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    MyDianpinFragment target = this.target;
    // Clearing target on the first unbind makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.loading = null;
    target.commentListView = null;
  }
}
