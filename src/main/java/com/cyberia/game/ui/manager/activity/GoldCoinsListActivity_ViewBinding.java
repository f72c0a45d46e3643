/*
 * Binds the three views of a GoldCoinsListActivity by id into its fields, using the window's decor
 * view as the root when only the activity is given. No click listeners are set up, so unbind only
 * nulls the fields, and it throws if the binding was already cleared.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class GoldCoinsListActivity_ViewBinding implements Unbinder {
  private GoldCoinsListActivity target;

  @UiThread
  public GoldCoinsListActivity_ViewBinding(GoldCoinsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldCoinsListActivity_ViewBinding(GoldCoinsListActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes a required lookup throw an exception that names
    // the quoted field.
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldCoinsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullListView = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
