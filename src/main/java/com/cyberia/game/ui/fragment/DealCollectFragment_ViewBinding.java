package com.cyberia.game.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds the three views of DealCollectFragment by id and clears them again on unbind.
 */
public class DealCollectFragment_ViewBinding implements Unbinder {
  private DealCollectFragment target;

  public DealCollectFragment_ViewBinding(DealCollectFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or has a different view type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
  }

  @Override
  public void unbind() {
    DealCollectFragment target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind hit the check above.
    this.target = null;

    target.refreshLayout = null;
    target.loading = null;
    target.fullListView = null;
  }
}
