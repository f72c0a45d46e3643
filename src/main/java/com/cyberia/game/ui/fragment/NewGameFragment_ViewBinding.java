/*
 * Binds the list, loading layout, text view and refresh layout of the new-game fragment from its
 * root view, and unbind() nulls them again. Every lookup is required, so a layout without one of
 * these ids fails at construction. As with the other binders, unbind() works once, because it
 * drops its target before clearing the fields.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class NewGameFragment_ViewBinding implements Unbinder {
  private NewGameFragment target;

  @UiThread
  public NewGameFragment_ViewBinding(NewGameFragment target, View source) {
    this.target = target;

    // The RecyclerView is looked up under the generic id recyclerview and stored in the
    // tradeListView field.
    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'tradeListView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.tv_myy = Utils.findRequiredViewAsType(source, R.id.tv_myy, "field 'tv_myy'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGameFragment target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tradeListView = null;
    target.loading = null;
    target.tv_myy = null;
    target.refreshLayout = null;
  }
}
