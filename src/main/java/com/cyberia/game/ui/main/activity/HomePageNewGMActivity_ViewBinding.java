/*
 * Connects HomePageNewGMActivity's nine view fields to its layout and sends clicks from four of
 * them to onViewClicked(View). Each required view is looked up by id and type-checked in the
 * constructor, which throws if one is missing or of the wrong class. unbind clears the fields and
 * detaches the four listeners, and it is allowed only once.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

/**
 * One instance serves one activity. After unbind, this object cannot be used again.
 */
public class HomePageNewGMActivity_ViewBinding implements Unbinder {
  private HomePageNewGMActivity target;

  /**
   * Keeps the four clickable views apart from the target's fields, so unbind can still remove
   * their listeners after the target references are nulled.
   */
  private View actRecommendParentClickable;

  private View actSignParentClickable;

  private View backImgClickable;

  private View searchImgClickable;

  /**
   * Searches the whole window through the decor view, so it must be created after the content view
   * is set.
   */
  public HomePageNewGMActivity_ViewBinding(HomePageNewGMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomePageNewGMActivity_ViewBinding(final HomePageNewGMActivity target, View source) {
    this.target = target;

    View view;
    // Type-checked against ViewPagerFixed, so the layout's viewPage element must be that class or
    // a subclass, or binding throws here.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    target.actRecommendText = Utils.findRequiredViewAsType(source, R.id.act_recommend_text, "field 'actRecommendText'", TextView.class);
    // Plain View lookup with no cast, so the underline view's concrete type does not matter.
    target.actRecommendView = Utils.findRequiredView(source, R.id.act_recommend_view, "field 'actRecommendView'");
    // The quoted text appears only in the exception thrown when act_recommend_parent is missing.
    view = Utils.findRequiredView(source, R.id.act_recommend_parent, "field 'actRecommendParent' and method 'onViewClicked'");
    target.actRecommendParent = Utils.castView(view, R.id.act_recommend_parent, "field 'actRecommendParent'", RelativeLayout.class);
    actRecommendParentClickable = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled. All
    // four clickables go to the same handler, which branches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sign_parent, "field 'actSignParent' and method 'onViewClicked'");
    target.actSignParent = Utils.castView(view, R.id.act_sign_parent, "field 'actSignParent'", RelativeLayout.class);
    actSignParentClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actSignText = Utils.findRequiredViewAsType(source, R.id.act_sign_text, "field 'actSignText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    // back_img is bound as a TextView, so the layout element with that id must be one.
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
    backImgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actSignView = Utils.findRequiredView(source, R.id.act_sign_view, "field 'actSignView'");
    view = Utils.findRequiredView(source, R.id.search_img, "field 'searchImg' and method 'onViewClicked'");
    target.searchImg = Utils.castView(view, R.id.search_img, "field 'searchImg'", ImageView.class);
    searchImgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding. Fields are nulled first and listeners detached second, each through a
   * saved local or a field still held here.
   */
  @Override
  public void unbind() {
    HomePageNewGMActivity target = this.target;
    // Guards against double release by throwing on the second and any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.actRecommendText = null;
    target.actRecommendView = null;
    target.actRecommendParent = null;
    target.actSignParent = null;
    target.actSignText = null;
    target.back_img = null;
    target.actSignView = null;
    target.searchImg = null;

    // Without detaching, a click after unbind would call onViewClicked and reach viewPage or the
    // header views, which are now null.
    actRecommendParentClickable.setOnClickListener(null);
    actRecommendParentClickable = null;
    actSignParentClickable.setOnClickListener(null);
    actSignParentClickable = null;
    backImgClickable.setOnClickListener(null);
    backImgClickable = null;
    searchImgClickable.setOnClickListener(null);
    searchImgClickable = null;
  }
}
