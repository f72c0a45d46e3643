/*
 * Connects a HomePageNewH5Activity to the views of its layout. The two-argument constructor looks
 * up each required view by id, casts it to the type of the matching activity field and stores it
 * there. For six clickable views it also attaches a debouncing listener that forwards to the
 * activity's onViewClicked. Each of those six views is kept in its own View field so that unbind
 * can detach its listener later. unbind reverses all of this once, clearing the activity's fields
 * and the listeners, and then rejects any further call.
 */
package com.cyberia.game.ui.main.activity;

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

public class HomePageNewH5Activity_ViewBinding implements Unbinder {
  private HomePageNewH5Activity target;

  /**
   * Like the five View fields below, this is set in the constructor to one view that was given a
   * click listener (here new_recommend_btn). It is read only by unbind to detach that listener,
   * and it is null afterwards.
   */
  private View view7f090176;

  private View view7f0902e8;

  private View view7f0902f1;

  private View view7f0904b1;

  private View view7f090671;

  private View view7f090784;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * view tree. The content must already be set, or the required lookups throw
   * IllegalStateException.
   */
  public HomePageNewH5Activity_ViewBinding(HomePageNewH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id throws IllegalStateException with the quoted field
   * description, and a view of the wrong class fails the cast, so the layout must match the
   * activity's field types. Bindings run in order, so an exception leaves the earlier fields
   * already assigned.
   */
  public HomePageNewH5Activity_ViewBinding(final HomePageNewH5Activity target, View source) {
    this.target = target;

    View view;
    target.bannerMainStack = Utils.findRequiredViewAsType(source, R.id.banner_main_stack, "field 'bannerMainStack'", BGABanner.class);
    // A view that is both a field and a click target is fetched once with findRequiredView and
    // then cast. The same object therefore lands in the activity field, in the View field and
    // under the listener.
    view = Utils.findRequiredView(source, R.id.home_search_edit, "field 'homeSearchEdit' and method 'onViewClicked'");
    target.homeSearchEdit = Utils.castView(view, R.id.home_search_edit, "field 'homeSearchEdit'", RelativeLayout.class);
    view7f0902e8 = view;
    // The anonymous listener captures target, which is why the parameter is final, and keeps the
    // activity reachable until unbind removes it. DebouncingOnClickListener ignores further clicks
    // on any such listener until a runnable it posts to the view has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six click targets call the same onViewClicked, which has to tell them apart by the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
    target.newListView = Utils.findRequiredViewAsType(source, R.id.newH5ListView, "field 'newListView'", ListView.class);
    target.hotListView = Utils.findRequiredViewAsType(source, R.id.hotH5ListView, "field 'hotListView'", ListView.class);
    target.recentlGameParent = Utils.findRequiredViewAsType(source, R.id.recently_game_parent, "field 'recentlGameParent'", LinearLayout.class);
    target.recentlyListView = Utils.findRequiredViewAsType(source, R.id.recentlyListView, "field 'recentlyListView'", HorizontalView.class);
    view = Utils.findRequiredView(source, R.id.hot_recommend_btn, "field 'hotRecommendBtn' and method 'onViewClicked'");
    target.hotRecommendBtn = Utils.castView(view, R.id.hot_recommend_btn, "field 'hotRecommendBtn'", LinearLayout.class);
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_recommend_btn, "field 'newRecommendBtn' and method 'onViewClicked'");
    target.newRecommendBtn = Utils.castView(view, R.id.new_recommend_btn, "field 'newRecommendBtn'", LinearLayout.class);
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hotRecommendText = Utils.findRequiredViewAsType(source, R.id.hot_recommend_text, "field 'hotRecommendText'", TextView.class);
    target.newRecommendText = Utils.findRequiredViewAsType(source, R.id.new_recommend_text, "field 'newRecommendText'", TextView.class);
    // hotRecommendView and newRecommendView are bound as plain View, so no cast is done and any
    // view class in the layout is accepted.
    target.hotRecommendView = Utils.findRequiredView(source, R.id.hot_recommend_view, "field 'hotRecommendView'");
    target.newRecommendView = Utils.findRequiredView(source, R.id.new_recommend_view, "field 'newRecommendView'");
    target.newRecommendUnreadText = Utils.findRequiredViewAsType(source, R.id.new_recommend_unread_text, "field 'newRecommendUnreadText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_new_game_text, "field 'more_new_game_text' and method 'onViewClicked'");
    target.more_new_game_text = Utils.castView(view, R.id.more_new_game_text, "field 'more_new_game_text'", TextView.class);
    view7f0904b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_img, "field 'searchImg' and method 'onViewClicked'");
    target.searchImg = Utils.castView(view, R.id.search_img, "field 'searchImg'", ImageView.class);
    view7f090671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
    view7f090784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's fields first and then the six listeners. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    HomePageNewH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before any other step is what lets the guard above reject a repeated call.
    this.target = null;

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
    target.back_img = null;

    // Removing each listener drops the captured activity from views that may outlive it. The View
    // field is then cleared as well.
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f0904b1.setOnClickListener(null);
    view7f0904b1 = null;
    view7f090671.setOnClickListener(null);
    view7f090671 = null;
    view7f090784.setOnClickListener(null);
    view7f090784 = null;
  }
}
