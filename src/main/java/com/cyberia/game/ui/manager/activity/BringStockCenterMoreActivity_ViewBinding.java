package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds the voucher list, its refresh and loading layouts and the bottom bar; this screen binds no
 * click handlers.
 */
public class BringStockCenterMoreActivity_ViewBinding implements Unbinder {
  private BringStockCenterMoreActivity target;

  @UiThread
  public BringStockCenterMoreActivity_ViewBinding(BringStockCenterMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BringStockCenterMoreActivity_ViewBinding(BringStockCenterMoreActivity target, View source) {
    this.target = target;

    target.refreshExpandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'refreshExpandableListView'", ExpandListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BringStockCenterMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshExpandableListView = null;
    target.refreshLayout = null;
    target.loading = null;
    target.ll_bottom = null;
  }
}
