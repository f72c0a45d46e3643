/*
 * Looks up the four views of HistoryKfFragment by id in the inflated layout, assigns them to its
 * fields, and clears them again on unbind.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class HistoryKfFragment_ViewBinding implements Unbinder {
  private HistoryKfFragment target;

  /**
   * findRequiredViewAsType throws when a view is missing or has another type, so the layout must
   * contain all four ids.
   */
  public HistoryKfFragment_ViewBinding(HistoryKfFragment target, View source) {
    this.target = target;

    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    HistoryKfFragment target = this.target;
    // Because target is set to null first, a second unbind throws, and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the released view hierarchy.
    target.rl_time = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
