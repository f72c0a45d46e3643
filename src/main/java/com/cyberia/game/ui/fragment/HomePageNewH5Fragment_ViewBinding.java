/*
 * Connects HomePageNewH5Fragment's annotated fields to views in the inflated layout and sends
 * clicks on five of them to onViewClicked. The constructor finds each id under source, casts the
 * view to the field's type and assigns it. Each clickable view is also kept in a field of this
 * class so unbind can remove its listener. unbind clears all of it and may run only once; a second
 * call throws.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyberia.game.R;
import com.cyberia.game.widget.HorizontalView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class HomePageNewH5Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HomePageNewH5Fragment target;

  /**
   * Held only so unbind can detach the listeners it set.
   */
  private View homeSearchEditClickView;
  private View hotRecommendBtnClickView;
  private View newRecommendBtnClickView;
  private View moreNewGameTextClickView;
  private View searchImgClickView;

  public HomePageNewH5Fragment_ViewBinding(final HomePageNewH5Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // description names the field in that error message.
    target.bannerMainStack = Utils.findRequiredViewAsType(source, R.id.banner_main_stack, "field 'bannerMainStack'", BGABanner.class);
    // Clickable views are found and cast in two steps, because the same view gets both a field and
    // a listener.
    view = Utils.findRequiredView(source, R.id.home_search_edit, "field 'homeSearchEdit' and method 'onViewClicked'");
    target.homeSearchEdit = Utils.castView(view, R.id.home_search_edit, "field 'homeSearchEdit'", RelativeLayout.class);
    homeSearchEditClickView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, which hands
    // the clicked view to the fragment so it can switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
    target.newListView = Utils.findRequiredViewAsType(source, R.id.newH5ListView, "field 'newListView'", ListView.class);
    target.hotListView = Utils.findRequiredViewAsType(source, R.id.hotH5ListView, "field 'hotListView'", ListView.class);
    target.recentlGameParent = Utils.findRequiredViewAsType(source, R.id.recently_game_parent, "field 'recentlGameParent'", LinearLayout.class);
    target.recentlyListView = Utils.findRequiredViewAsType(source, R.id.recentlyListView, "field 'recentlyListView'", HorizontalView.class);
    view = Utils.findRequiredView(source, R.id.hot_recommend_btn, "field 'hotRecommendBtn' and method 'onViewClicked'");
    target.hotRecommendBtn = Utils.castView(view, R.id.hot_recommend_btn, "field 'hotRecommendBtn'", LinearLayout.class);
    hotRecommendBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_recommend_btn, "field 'newRecommendBtn' and method 'onViewClicked'");
    target.newRecommendBtn = Utils.castView(view, R.id.new_recommend_btn, "field 'newRecommendBtn'", LinearLayout.class);
    newRecommendBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.hotRecommendText = Utils.findRequiredViewAsType(source, R.id.hot_recommend_text, "field 'hotRecommendText'", TextView.class);
    target.newRecommendText = Utils.findRequiredViewAsType(source, R.id.new_recommend_text, "field 'newRecommendText'", TextView.class);
    // Declared as plain View in the fragment, so no cast is needed.
    target.hotRecommendView = Utils.findRequiredView(source, R.id.hot_recommend_view, "field 'hotRecommendView'");
    target.newRecommendView = Utils.findRequiredView(source, R.id.new_recommend_view, "field 'newRecommendView'");
    target.newRecommendUnreadText = Utils.findRequiredViewAsType(source, R.id.new_recommend_unread_text, "field 'newRecommendUnreadText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_new_game_text, "field 'more_new_game_text' and method 'onViewClicked'");
    target.more_new_game_text = Utils.castView(view, R.id.more_new_game_text, "field 'more_new_game_text'", TextView.class);
    moreNewGameTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_img, "field 'searchImg' and method 'onViewClicked'");
    target.searchImg = Utils.castView(view, R.id.search_img, "field 'searchImg'", ImageView.class);
    searchImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field first, so any later call sees null and throws
    // instead of clearing again.
    HomePageNewH5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field releases the fragment's hold on the destroyed view tree.
    target.bannerMainStack = null;
    target.homeSearchEdit = null;
    target.pullToRefreshScrollView = null;
    target.newListView = null;
    target.hotListView = null;
    target.recentlGameParent = null;
    target.recentlyListView = null;
    target.hotRecommendBtn = null;
    target.newRecommendBtn = null;
    target.hotRecommendText = null;
    target.newRecommendText = null;
    target.hotRecommendView = null;
    target.newRecommendView = null;
    target.newRecommendUnreadText = null;
    target.more_new_game_text = null;
    target.searchImg = null;

    // Removing the listeners breaks the link from each view back to the fragment through the
    // anonymous listener classes.
    homeSearchEditClickView.setOnClickListener(null);
    homeSearchEditClickView = null;
    hotRecommendBtnClickView.setOnClickListener(null);
    hotRecommendBtnClickView = null;
    newRecommendBtnClickView.setOnClickListener(null);
    newRecommendBtnClickView = null;
    moreNewGameTextClickView.setOnClickListener(null);
    moreNewGameTextClickView = null;
    searchImgClickView.setOnClickListener(null);
    searchImgClickView = null;
  }
}
