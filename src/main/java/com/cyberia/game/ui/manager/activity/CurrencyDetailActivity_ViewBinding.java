/*
 * Finds the two tab headers, their indicator views, both clickable header containers and the pager
 * in CurrencyDetailActivity's layout and writes them into the activity's fields. It also routes
 * clicks on both containers to onViewClicked. unbind clears those fields and removes the click
 * listeners.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

public class CurrencyDetailActivity_ViewBinding implements Unbinder {
  private CurrencyDetailActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields have been cleared.
   */
  private View rechargeParentClick;
  private View consumeParentClick;

  @UiThread
  public CurrencyDetailActivity_ViewBinding(CurrencyDetailActivity target) {
    // Binds against the decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrencyDetailActivity_ViewBinding(final CurrencyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.gameTypeText = Utils.findRequiredViewAsType(source, R.id.recharge_text, "field 'gameTypeText'", TextView.class);
    target.gameTypeView = Utils.findRequiredViewAsType(source, R.id.act_recommend_view, "field 'gameTypeView'", ImageFilterView.class);
    // The description string names both the field and the click method, so a missing
    // recharge_parent view produces an error that points to both.
    view = Utils.findRequiredView(source, R.id.recharge_parent, "field 'rechargeParent' and method 'onViewClicked'");
    target.rechargeParent = Utils.castView(view, R.id.recharge_parent, "field 'rechargeParent'", RelativeLayout.class);
    rechargeParentClick = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked with the
    // tapped view, whose id selects the page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.gameRankText = Utils.findRequiredViewAsType(source, R.id.consume_text, "field 'gameRankText'", TextView.class);
    target.gameRankView = Utils.findRequiredViewAsType(source, R.id.act_sign_view, "field 'gameRankView'", ImageFilterView.class);
    view = Utils.findRequiredView(source, R.id.consume_parent, "field 'consumeParent' and method 'onViewClicked'");
    target.consumeParent = Utils.castView(view, R.id.consume_parent, "field 'consumeParent'", RelativeLayout.class);
    consumeParentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Must be a ViewPagerFixed, or the lookup throws when the screen opens.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyDetailActivity target = this.target;
    // Clearing twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameTypeText = null;
    target.gameTypeView = null;
    target.rechargeParent = null;
    target.gameRankText = null;
    target.gameRankView = null;
    target.consumeParent = null;
    target.viewPage = null;

    // Removes the listeners so the views no longer hold click handlers that call into the unbound
    // activity.
    rechargeParentClick.setOnClickListener(null);
    rechargeParentClick = null;
    consumeParentClick.setOnClickListener(null);
    consumeParentClick = null;
  }
}
