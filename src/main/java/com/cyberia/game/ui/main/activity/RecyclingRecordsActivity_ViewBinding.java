package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

/**
 * Binds the activity's annotated views and routes the back and tab clicks to onViewClicked.
 */
public class RecyclingRecordsActivity_ViewBinding implements Unbinder {
  private RecyclingRecordsActivity target;

  private View viewBackImg;

  private View viewTvRedeemable;

  private View viewTvRedeemed;

  private View viewTvExpired;

  public RecyclingRecordsActivity_ViewBinding(RecyclingRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecyclingRecordsActivity_ViewBinding(final RecyclingRecordsActivity target, View source) {
    this.target = target;

    View view;
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    viewBackImg = view;
    view.setOnClickListener(click);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    view = Utils.findRequiredView(source, R.id.tv_redeemable, "field 'tvRedeemable' and method 'onViewClicked'");
    target.tvRedeemable = Utils.castView(view, R.id.tv_redeemable, "field 'tvRedeemable'", TextView.class);
    viewTvRedeemable = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_redeemed, "field 'tvRedeemed' and method 'onViewClicked'");
    target.tvRedeemed = Utils.castView(view, R.id.tv_redeemed, "field 'tvRedeemed'", TextView.class);
    viewTvRedeemed = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_expired, "field 'tvExpired' and method 'onViewClicked'");
    target.tvExpired = Utils.castView(view, R.id.tv_expired, "field 'tvExpired'", TextView.class);
    viewTvExpired = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    RecyclingRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.title_text = null;
    target.viewPage = null;
    target.tvRedeemable = null;
    target.tvRedeemed = null;
    target.tvExpired = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewTvRedeemable.setOnClickListener(null);
    viewTvRedeemable = null;
    viewTvRedeemed.setOnClickListener(null);
    viewTvRedeemed = null;
    viewTvExpired.setOnClickListener(null);
    viewTvExpired = null;
  }
}
