/*
 * Assigns the five @BindView fields of ForeshowsFragment from a given root view and nulls them
 * again on unbind. There is only a two-argument constructor, so the caller must pass the
 * fragment's inflated view. A second unbind throws.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class ForeshowsFragment_ViewBinding implements Unbinder {
  private ForeshowsFragment target;

  @UiThread
  public ForeshowsFragment_ViewBinding(ForeshowsFragment target, View source) {
    this.target = target;

    // The recyclerview id fills the field tradeListView. A missing id or a view of the wrong type
    // throws here instead of leaving the field null.
    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'tradeListView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_myy = Utils.findRequiredViewAsType(source, R.id.tv_myy, "field 'tv_myy'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForeshowsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes a repeated unbind fail the null check.
    this.target = null;

    target.tradeListView = null;
    target.loading = null;
    target.refreshLayout = null;
    target.tv_myy = null;
    target.ll_bottom = null;
  }
}
