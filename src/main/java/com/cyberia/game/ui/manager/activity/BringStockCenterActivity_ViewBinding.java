/*
 * Butter Knife view binding for BringStockCenterActivity. The constructor finds each of the nine
 * annotated views by id under the given root and stores it in the activity's matching field, and
 * unbind nulls those fields again. findRequiredViewAsType throws with the field name in its
 * message when an id is absent or the view has another type, so the bound layout must contain all
 * nine ids with the declared view types.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class BringStockCenterActivity_ViewBinding implements Unbinder {
  private BringStockCenterActivity target;

  public BringStockCenterActivity_ViewBinding(BringStockCenterActivity target) {
    // Binds against the window's decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BringStockCenterActivity_ViewBinding(BringStockCenterActivity target, View source) {
    this.target = target;

    target.refreshExpandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'refreshExpandableListView'", ExpandListView.class);
    target.ce_sousuo = Utils.findRequiredViewAsType(source, R.id.ce_sousuo, "field 'ce_sousuo'", EditText.class);
    target.tv_sousuo = Utils.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'tv_sousuo'", TextView.class);
    target.tv_mytitle = Utils.findRequiredViewAsType(source, R.id.tv_mytitle, "field 'tv_mytitle'", TextView.class);
    target.rv_off = Utils.findRequiredViewAsType(source, R.id.rv_off, "field 'rv_off'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // The more row bound here receives its click listener in the activity's initView.
    target.ll_gengduo = Utils.findRequiredViewAsType(source, R.id.ll_gengduo, "field 'll_gengduo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BringStockCenterActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshExpandableListView = null;
    target.ce_sousuo = null;
    target.tv_sousuo = null;
    target.tv_mytitle = null;
    target.rv_off = null;
    target.refreshLayout = null;
    target.loading = null;
    target.ll_bottom = null;
    target.ll_gengduo = null;
  }
}
