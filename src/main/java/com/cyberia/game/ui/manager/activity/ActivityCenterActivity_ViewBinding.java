/*
 * Connects the activity centre's two tab-header labels, their underline views, the two header
 * containers and the pager to the activity's fields. It routes clicks on both containers to
 * onViewClicked. The lookup root is either the window's decor view or a given view. unbind clears
 * the fields and removes both listeners, and may run only once.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

public class ActivityCenterActivity_ViewBinding implements Unbinder {
  private ActivityCenterActivity target;

  /**
   * Kept only so unbind can remove the listeners from the two header containers.
   */
  private View actRecommendParentClickView;

  private View actSignParentClickView;

  public ActivityCenterActivity_ViewBinding(ActivityCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it.
   */
  public ActivityCenterActivity_ViewBinding(final ActivityCenterActivity target, View source) {
    this.target = target;

    View view;
    target.gameTypeText = Utils.findRequiredViewAsType(source, R.id.act_recommend_text, "field 'gameTypeText'", TextView.class);
    // The underline fields are declared as plain View, so findRequiredView is enough and no cast
    // or type check is made.
    target.gameTypeView = Utils.findRequiredView(source, R.id.act_recommend_view, "field 'gameTypeView'");
    view = Utils.findRequiredView(source, R.id.act_recommend_parent, "field 'actRecommendParent' and method 'onViewClicked'");
    target.actRecommendParent = Utils.castView(view, R.id.act_recommend_parent, "field 'actRecommendParent'", RelativeLayout.class);
    actRecommendParentClickView = view;
    // The debouncing listener suppresses rapid repeat taps, so one quick double tap switches the
    // page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sign_parent, "field 'actSignParent' and method 'onViewClicked'");
    target.actSignParent = Utils.castView(view, R.id.act_sign_parent, "field 'actSignParent'", RelativeLayout.class);
    actSignParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gameRankText = Utils.findRequiredViewAsType(source, R.id.act_sign_text, "field 'gameRankText'", TextView.class);
    target.gameRankView = Utils.findRequiredView(source, R.id.act_sign_view, "field 'gameRankView'");
    // The pager must be a ViewPagerFixed; any other view type under this id makes the cast fail
    // with an exception.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
  }

  @Override
  public void unbind() {
    ActivityCenterActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameTypeText = null;
    target.gameTypeView = null;
    target.actRecommendParent = null;
    target.actSignParent = null;
    target.gameRankText = null;
    target.gameRankView = null;
    target.viewPage = null;

    // Both ClickView fields were set in the constructor, so they can be used here without a null
    // check.
    actRecommendParentClickView.setOnClickListener(null);
    actRecommendParentClickView = null;
    actSignParentClickView.setOnClickListener(null);
    actSignParentClickView = null;
  }
}
