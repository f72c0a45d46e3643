/*
 * Generated ButterKnife binding that copies each view from the fragment's inflated layout into its
 * matching Toph5Fragment field, and clears those fields again on unbind. Binding has to happen on
 * the inflated view before the fragment touches any of these fields.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class Toph5Fragment_ViewBinding implements Unbinder {
  private Toph5Fragment target;

  /**
   * findRequiredViewAsType throws when an id is missing from source or its view has another type,
   * so a mismatched layout fails here at bind time.
   */
  public Toph5Fragment_ViewBinding(Toph5Fragment target, View source) {
    this.target = target;

    target.bt_ListView = Utils.findRequiredViewAsType(source, R.id.bt_ListView, "field 'bt_ListView'", ListView.class);
    target.zk_ListView = Utils.findRequiredViewAsType(source, R.id.zk_ListView, "field 'zk_ListView'", ListView.class);
    target.h5_ListView = Utils.findRequiredViewAsType(source, R.id.h5_ListView, "field 'h5_ListView'", ListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    target.contentParent = Utils.findRequiredViewAsType(source, R.id.content_parent, "field 'contentParent'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    Toph5Fragment target = this.target;
    // The target reference is cleared first, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_ListView = null;
    target.zk_ListView = null;
    target.h5_ListView = null;
    target.noDataView = null;
    target.contentParent = null;
    target.refreshLayout = null;
    target.loading = null;
    target.scrollView = null;
  }
}
