/*
 * Wires a TopBtsFragment to its layout. The constructor finds seven views in source by id and
 * stores each one in the matching fragment field, with no click handlers. unbind nulls those
 * fields once, and a later call throws.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class TopBtsFragment_ViewBinding implements Unbinder {
  private TopBtsFragment target;

  public TopBtsFragment_ViewBinding(TopBtsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or the view is not of the
    // given class, so every one of these views must be in the layout.
    target.bt_ListView = Utils.findRequiredViewAsType(source, R.id.bt_ListView, "field 'bt_ListView'", ListView.class);
    target.zk_ListView = Utils.findRequiredViewAsType(source, R.id.zk_ListView, "field 'zk_ListView'", ListView.class);
    target.h5_ListView = Utils.findRequiredViewAsType(source, R.id.h5_ListView, "field 'h5_ListView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopBtsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind hits the check above and throws.
    this.target = null;

    target.bt_ListView = null;
    target.zk_ListView = null;
    target.h5_ListView = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.loading = null;
    target.noDataView = null;
  }
}
