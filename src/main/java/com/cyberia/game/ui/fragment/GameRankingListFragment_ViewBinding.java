/*
 * Binds GameRankingListFragment's twelve view fields from the inflated layout by resource id, and
 * unbind clears them again. No listeners are set here. The fragment's initView dereferences these
 * fields, so binding has to finish before it runs. unbind clears target first, so a second call
 * throws IllegalStateException.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class GameRankingListFragment_ViewBinding implements Unbinder {
  private GameRankingListFragment target;

  public GameRankingListFragment_ViewBinding(GameRankingListFragment target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_ranking_list, "field 'loadingLayout'", LoadingLayout.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.ifvHot = Utils.findRequiredViewAsType(source, R.id.ifv_hot, "field 'ifvHot'", ImageFilterView.class);
    // The tab touch areas are plain View fields, so they are looked up without a type cast.
    target.vHot = Utils.findRequiredView(source, R.id.v_hot, "field 'vHot'");
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.ifvNew = Utils.findRequiredViewAsType(source, R.id.ifv_new, "field 'ifvNew'", ImageFilterView.class);
    target.vNew = Utils.findRequiredView(source, R.id.v_new, "field 'vNew'");
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.ifvDownload = Utils.findRequiredViewAsType(source, R.id.ifv_download, "field 'ifvDownload'", ImageFilterView.class);
    target.vDownload = Utils.findRequiredView(source, R.id.v_download, "field 'vDownload'");
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_ranking_list, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_ranking_list, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GameRankingListFragment target = this.target;
    // This guard makes a repeated unbind fail instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.tvHot = null;
    target.ifvHot = null;
    target.vHot = null;
    target.tvNew = null;
    target.ifvNew = null;
    target.vNew = null;
    target.tvDownload = null;
    target.ifvDownload = null;
    target.vDownload = null;
    target.srl = null;
    target.rv = null;
  }
}
