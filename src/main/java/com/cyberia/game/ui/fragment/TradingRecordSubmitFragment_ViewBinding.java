/*
 * Connects a TradingRecordSubmitFragment to its layout by finding its refresh, loading and list
 * views in the given root view, and releases them on unbind. unbind clears the stored target
 * first, so any later call throws.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gnet.uc.swipe.listview.SwipeMenuListView;
import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

// 交易记录 寄售
public class TradingRecordSubmitFragment_ViewBinding implements Unbinder {
  private TradingRecordSubmitFragment target;

  public TradingRecordSubmitFragment_ViewBinding(TradingRecordSubmitFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // The list is found under the fullListView id but must be a SwipeMenuListView, since the
    // fragment attaches a swipe menu to it.
    target.sellingSwipeMenuListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'sellingSwipeMenuListView'", SwipeMenuListView.class);
  }

  @Override
  public void unbind() {
    TradingRecordSubmitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.loading = null;
    target.sellingSwipeMenuListView = null;
  }
}
