/*
 * Fills the refreshLayout, loading and fullListView fields of a TradingRecordbuyFragment from the
 * views in its layout, and nulls them on unbind.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

// 交易记录 求购
public class TradingRecordbuyFragment_ViewBinding implements Unbinder {
  private TradingRecordbuyFragment target;

  public TradingRecordbuyFragment_ViewBinding(TradingRecordbuyFragment target, View source) {
    this.target = target;

    // Lookups throw if an id is missing, so the layout must contain all three views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
  }

  @Override
  public void unbind() {
    TradingRecordbuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the null check above and
    // throws instead of running twice.
    this.target = null;

    target.refreshLayout = null;
    target.loading = null;
    target.fullListView = null;
  }
}
