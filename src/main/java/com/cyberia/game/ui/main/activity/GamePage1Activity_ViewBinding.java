package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds the views of a GamePage1Activity to its fields and routes clicks on six views to
 * target.onViewClicked, which tells them apart by the clicked view's id.
 */
public class GamePage1Activity_ViewBinding implements Unbinder {
  private GamePage1Activity target;

  private View ifvSearchView;
  private View ivNotificationView;
  private View ivDownloadView;
  private View vGameBtView;
  private View vGameDiscountView;
  private View vGameH5View;

  public GamePage1Activity_ViewBinding(GamePage1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GamePage1Activity_ViewBinding(final GamePage1Activity target, View source) {
    this.target = target;

    View view;
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_game_page, "field 'loadingLayout'", LoadingLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_game_type, "field 'mRv'", RecyclerView.class);
    target.mRvGameList = Utils.findRequiredViewAsType(source, R.id.rv_game_list, "field 'mRvGameList'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_game_list, "field 'mSrl'", SmartRefreshLayout.class);
    target.ivTipMsg = Utils.findRequiredViewAsType(source, R.id.iv_tip_msg, "field 'ivTipMsg'", ImageView.class);
    target.clOption = Utils.findRequiredViewAsType(source, R.id.cl_option_game_list, "field 'clOption'", ConstraintLayout.class);
    target.ifvBt = Utils.findRequiredViewAsType(source, R.id.ifv_game_bt, "field 'ifvBt'", ImageFilterView.class);
    target.ifvDiscount = Utils.findRequiredViewAsType(source, R.id.ifv_game_discount, "field 'ifvDiscount'", ImageFilterView.class);
    target.ifvH5 = Utils.findRequiredViewAsType(source, R.id.ifv_game_h5, "field 'ifvH5'", ImageFilterView.class);
    target.tvBt = Utils.findRequiredViewAsType(source, R.id.tv_game_bt, "field 'tvBt'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_game_discount, "field 'tvDiscount'", TextView.class);
    target.tvH5 = Utils.findRequiredViewAsType(source, R.id.tv_game_h5, "field 'tvH5'", TextView.class);
    target.ifvNew = Utils.findRequiredViewAsType(source, R.id.ifv_option_new, "field 'ifvNew'", ImageFilterView.class);
    target.ifvHot = Utils.findRequiredViewAsType(source, R.id.ifv_option_hot, "field 'ifvHot'", ImageFilterView.class);
    target.ifvDef = Utils.findRequiredViewAsType(source, R.id.ifv_option_def, "field 'ifvDef'", ImageFilterView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_option_new, "field 'tvNew'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_option_hot, "field 'tvHot'", TextView.class);
    target.tvDef = Utils.findRequiredViewAsType(source, R.id.tv_option_def, "field 'tvDef'", TextView.class);
    target.vNew = Utils.findRequiredView(source, R.id.v_option_new, "field 'vNew'");
    target.vHot = Utils.findRequiredView(source, R.id.v_option_hot, "field 'vHot'");
    target.vDef = Utils.findRequiredView(source, R.id.v_option_def, "field 'vDef'");
    view = Utils.findRequiredView(source, R.id.ifv_search, "method 'onViewClicked'");
    ifvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notification, "method 'onViewClicked'");
    ivNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'onViewClicked'");
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_game_bt, "method 'onViewClicked'");
    vGameBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_game_discount, "method 'onViewClicked'");
    vGameDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_game_h5, "method 'onViewClicked'");
    vGameH5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GamePage1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.mRv = null;
    target.mRvGameList = null;
    target.mSrl = null;
    target.ivTipMsg = null;
    target.clOption = null;
    target.ifvBt = null;
    target.ifvDiscount = null;
    target.ifvH5 = null;
    target.tvBt = null;
    target.tvDiscount = null;
    target.tvH5 = null;
    target.ifvNew = null;
    target.ifvHot = null;
    target.ifvDef = null;
    target.tvNew = null;
    target.tvHot = null;
    target.tvDef = null;
    target.vNew = null;
    target.vHot = null;
    target.vDef = null;

    ifvSearchView.setOnClickListener(null);
    ifvSearchView = null;
    ivNotificationView.setOnClickListener(null);
    ivNotificationView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    vGameBtView.setOnClickListener(null);
    vGameBtView = null;
    vGameDiscountView.setOnClickListener(null);
    vGameDiscountView = null;
    vGameH5View.setOnClickListener(null);
    vGameH5View = null;
  }
}
