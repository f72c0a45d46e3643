/*
 * Binds GamePayDetailActivity's annotated fields to views in its layout, and routes clicks on the
 * back button and on both tab headers to onViewClicked. The constructor looks up each view by id
 * and keeps the three clickable views, so that unbind can later detach their listeners and clear
 * every bound field.
 */
package com.cyberia.game.ui.main.activity.pay;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

public class GamePayDetailActivity_ViewBinding implements Unbinder {
  private GamePayDetailActivity target;

  private View rechargeParentView;

  private View consumeParentView;

  private View backImgView;

  public GamePayDetailActivity_ViewBinding(GamePayDetailActivity target) {
    // With no source view given, lookups search the activity's whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GamePayDetailActivity_ViewBinding(final GamePayDetailActivity target, View source) {
    this.target = target;

    target.gameTypeText = Utils.findRequiredViewAsType(source, R.id.recharge_text, "field 'gameTypeText'", TextView.class);
    target.gameTypeView = Utils.findRequiredView(source, R.id.act_recommend_view, "field 'gameTypeView'");
    View view;
    // findRequiredView fails with an error naming the field if the id is absent, so a layout
    // lacking any of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.recharge_parent, "field 'rechargeParent' and method 'onViewClicked'");
    target.rechargeParent = Utils.castView(view, R.id.recharge_parent, "field 'rechargeParent'", RelativeLayout.class);
    rechargeParentView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession after one is accepted,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gameRankText = Utils.findRequiredViewAsType(source, R.id.consume_text, "field 'gameRankText'", TextView.class);
    target.gameRankView = Utils.findRequiredView(source, R.id.act_sign_view, "field 'gameRankView'");
    view = Utils.findRequiredView(source, R.id.consume_parent, "field 'consumeParent' and method 'onViewClicked'");
    target.consumeParent = Utils.castView(view, R.id.consume_parent, "field 'consumeParent'", RelativeLayout.class);
    consumeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GamePayDetailActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks this binding as cleared for the check above.
    this.target = null;

    target.gameTypeText = null;
    target.gameTypeView = null;
    target.rechargeParent = null;
    target.gameRankText = null;
    target.gameRankView = null;
    target.consumeParent = null;
    target.viewPage = null;
    target.backImg = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    rechargeParentView.setOnClickListener(null);
    rechargeParentView = null;
    consumeParentView.setOnClickListener(null);
    consumeParentView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
