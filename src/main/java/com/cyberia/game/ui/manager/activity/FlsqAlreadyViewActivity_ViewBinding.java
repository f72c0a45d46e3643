/*
 * Binds the list, refresh layout and loading layout from a given root view into
 * FlsqAlreadyViewActivity and nulls them on unbind. Only a two-argument constructor exists, so the
 * caller must pass the inflated root view.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class FlsqAlreadyViewActivity_ViewBinding implements Unbinder {
  private FlsqAlreadyViewActivity target;

  public FlsqAlreadyViewActivity_ViewBinding(FlsqAlreadyViewActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if an id is missing from the root or the view has another type.
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.refreshListView, "field 'refreshListView'", ExpandListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    FlsqAlreadyViewActivity target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshListView = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
