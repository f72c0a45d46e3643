/*
 * Looks up the refresh layout, loading layout and list by id under the given root and assigns them
 * to the fragment's fields, failing on a missing or wrongly typed view, and sets them back to null
 * in unbind.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class XiaoFeiFragment_ViewBinding implements Unbinder {
  private XiaoFeiFragment target;

  @UiThread
  public XiaoFeiFragment_ViewBinding(XiaoFeiFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoFeiFragment target = this.target;
    // Throws on a repeated unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared after target is detached, so the fragment no longer holds the views.
    target.refreshLayout = null;
    target.loading = null;
    target.fullListView = null;
  }
}
