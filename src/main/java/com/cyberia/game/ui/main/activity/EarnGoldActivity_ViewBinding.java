package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

/**
 * ButterKnife binding for EarnGoldActivity. It fills the injected view fields and sends taps on
 * the account, points, sign-in and task rows to onViewClicked.
 */
public class EarnGoldActivity_ViewBinding implements Unbinder {
  private EarnGoldActivity target;
  private View accountParentView;
  private View shareImgView;
  private View llSwrwView;
  private View tvQiandaoView;
  private View llMrrwView;
  private View llXsrwView;
  private View llHdlbView;
  private View llCjrwView;

  @UiThread
  public EarnGoldActivity_ViewBinding(EarnGoldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnGoldActivity_ViewBinding(final EarnGoldActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.account_parent, "field 'accountParent' and method 'onViewClicked'");
    target.accountParent = Utils.castView(view, R.id.account_parent, "field 'accountParent'", RelativeLayout.class);
    accountParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onViewClicked'");
    target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", RelativeLayout.class);
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZqgz = Utils.findRequiredViewAsType(source, R.id.tv_zqgz, "field 'tvZqgz'", TextView.class);
    target.llTvPhone = Utils.findRequiredViewAsType(source, R.id.ll_tv_phone, "field 'llTvPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_swrw, "field 'llSwrw' and method 'onViewClicked'");
    target.llSwrw = Utils.castView(view, R.id.ll_swrw, "field 'llSwrw'", RelativeLayout.class);
    llSwrwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone_text, "field 'tvPhoneText'", TextView.class);
    target.tvHyTetle = Utils.findRequiredViewAsType(source, R.id.tv_hy_tetle, "field 'tvHyTetle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qiandao, "field 'tvQiandao' and method 'onViewClicked'");
    target.tvQiandao = Utils.castView(view, R.id.tv_qiandao, "field 'tvQiandao'", TextView.class);
    tvQiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_qiandao = Utils.findRequiredViewAsType(source, R.id.rl_qiandao, "field 'rl_qiandao'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ll_signInDay01 = Utils.findRequiredViewAsType(source, R.id.ll_signInDay01, "field 'll_signInDay01'", LinearLayout.class);
    target.ll_signInDay02 = Utils.findRequiredViewAsType(source, R.id.ll_signInDay02, "field 'll_signInDay02'", LinearLayout.class);
    target.ll_signInDay03 = Utils.findRequiredViewAsType(source, R.id.ll_signInDay03, "field 'll_signInDay03'", LinearLayout.class);
    target.tv_day3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tv_day3'", TextView.class);
    target.tv_day7 = Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'tv_day7'", TextView.class);
    target.tv_day15 = Utils.findRequiredViewAsType(source, R.id.tv_day15, "field 'tv_day15'", TextView.class);
    target.tv_day28 = Utils.findRequiredViewAsType(source, R.id.tv_day28, "field 'tv_day28'", TextView.class);
    target.tv_day_type = Utils.findRequiredViewAsType(source, R.id.tv_day_type, "field 'tv_day_type'", TextView.class);
    target.tv_cj_type = Utils.findRequiredViewAsType(source, R.id.tv_cj_type, "field 'tv_cj_type'", TextView.class);
    target.tv_sw_type = Utils.findRequiredViewAsType(source, R.id.tv_sw_type, "field 'tv_sw_type'", TextView.class);
    target.tv_hd_type = Utils.findRequiredViewAsType(source, R.id.tv_hd_type, "field 'tv_hd_type'", TextView.class);
    target.tv_sfwc = Utils.findRequiredViewAsType(source, R.id.tv_sfwc, "field 'tv_sfwc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mrrw, "field 'llMrrw' and method 'onViewClicked'");
    target.llMrrw = Utils.castView(view, R.id.ll_mrrw, "field 'llMrrw'", RelativeLayout.class);
    llMrrwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xsrw, "field 'llXsrw' and method 'onViewClicked'");
    target.llXsrw = Utils.castView(view, R.id.ll_xsrw, "field 'llXsrw'", RelativeLayout.class);
    llXsrwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hdlb, "field 'llHdlb' and method 'onViewClicked'");
    target.llHdlb = Utils.castView(view, R.id.ll_hdlb, "field 'llHdlb'", RelativeLayout.class);
    llHdlbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cjrw, "field 'llCjrw' and method 'onViewClicked'");
    target.llCjrw = Utils.castView(view, R.id.ll_cjrw, "field 'llCjrw'", RelativeLayout.class);
    llCjrwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnGoldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountParent = null;
    target.shareImg = null;
    target.tvZqgz = null;
    target.llTvPhone = null;
    target.llSwrw = null;
    target.tvPhoneText = null;
    target.tvHyTetle = null;
    target.tvQiandao = null;
    target.rl_qiandao = null;
    target.progressBar = null;
    target.ll_signInDay01 = null;
    target.ll_signInDay02 = null;
    target.ll_signInDay03 = null;
    target.tv_day3 = null;
    target.tv_day7 = null;
    target.tv_day15 = null;
    target.tv_day28 = null;
    target.tv_day_type = null;
    target.tv_cj_type = null;
    target.tv_sw_type = null;
    target.tv_hd_type = null;
    target.tv_sfwc = null;
    target.llMrrw = null;
    target.llXsrw = null;
    target.llHdlb = null;
    target.llCjrw = null;

    accountParentView.setOnClickListener(null);
    accountParentView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
    llSwrwView.setOnClickListener(null);
    llSwrwView = null;
    tvQiandaoView.setOnClickListener(null);
    tvQiandaoView = null;
    llMrrwView.setOnClickListener(null);
    llMrrwView = null;
    llXsrwView.setOnClickListener(null);
    llXsrwView = null;
    llHdlbView.setOnClickListener(null);
    llHdlbView = null;
    llCjrwView.setOnClickListener(null);
    llCjrwView = null;
  }
}
