/*
 * Connects HomePageBtDisActivity's view fields to the views in its layout and sends clicks from
 * eleven of those views to the activity's single onViewClicked(View) handler. The constructor
 * looks up each view by id and fails at once if one is missing or has the wrong type. Clickable
 * views are also kept in this object's own fields so unbind can detach their listeners later.
 * unbind nulls every activity field and listener; it may run only once per binding, and a second
 * call throws.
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

/**
 * Created once per activity instance. It stays valid until unbind runs, and unbind ends its use
 * for good.
 */
public class HomePageBtDisActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, and that null is what marks this binding as
   * already released.
   */
  private HomePageBtDisActivity target;

  /**
   * The click-bearing views are held here as well as in the target's fields, so unbind can still
   * reach them to remove listeners after the target's fields are nulled.
   */
  private View gameRankIconClickable;

  private View gameNewIconClickable;

  private View homeSearchEditClickable;

  private View actParentClickable;

  private View hotRecommendBtnClickable;

  private View newRecommendBtnClickable;

  private View backImgClickable;

  private View gameTypeImgClickable;

  private View searchImgClickable;

  private View downImgClickable;

  private View moreNewGameTextClickable;

  /**
   * Uses the window's decor view as the search root, so the lookups see the whole window. It must
   * run after the activity's content view is set, or every required lookup fails.
   */
  public HomePageBtDisActivity_ViewBinding(HomePageBtDisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the fields in the same order as they appear in the layout ids. The first missing or
   * wrongly typed view stops the constructor with an exception, leaving the remaining fields
   * unassigned.
   */
  public HomePageBtDisActivity_ViewBinding(final HomePageBtDisActivity target, View source) {
    this.target = target;

    // Scratch variable reused by each clickable lookup so the same found view can be cast into the
    // field, stored for unbind and given a listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent. The quoted text only
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.game_rank_icon, "field 'gameRankIcon' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field name if it is
    // not, so the field never holds a view of the wrong class.
    target.gameRankIcon = Utils.castView(view, R.id.game_rank_icon, "field 'gameRankIcon'", ImageView.class);
    gameRankIconClickable = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the first one has
    // been handled. Quick double taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same handler with itself as the argument, so the
        // activity must tell sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_new_icon, "field 'gameNewIcon' and method 'onViewClicked'");
    target.gameNewIcon = Utils.castView(view, R.id.game_new_icon, "field 'gameNewIcon'", ImageView.class);
    gameNewIconClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for views
    // that need a field but no click handler.
    target.gameTypeParent = Utils.findRequiredViewAsType(source, R.id.game_type_parent, "field 'gameTypeParent'", LinearLayout.class);
    target.bannerMainStack = Utils.findRequiredViewAsType(source, R.id.banner_main_stack, "field 'bannerMainStack'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.home_search_edit, "field 'homeSearchEdit' and method 'onViewClicked'");
    target.homeSearchEdit = Utils.castView(view, R.id.home_search_edit, "field 'homeSearchEdit'", RelativeLayout.class);
    homeSearchEditClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_parent, "field 'actParent' and method 'onViewClicked'");
    target.actParent = Utils.castView(view, R.id.act_parent, "field 'actParent'", LinearLayout.class);
    actParentClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topNewsText = Utils.findRequiredViewAsType(source, R.id.top_news_text, "field 'topNewsText'", TextView.class);
    target.actTitleText = Utils.findRequiredViewAsType(source, R.id.act_title_text, "field 'actTitleText'", TextView.class);
    target.actTypeText = Utils.findRequiredViewAsType(source, R.id.act_type_text, "field 'actTypeText'", TextView.class);
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
    target.newListView = Utils.findRequiredViewAsType(source, R.id.newListView, "field 'newListView'", ListView.class);
    target.hotListView = Utils.findRequiredViewAsType(source, R.id.hotListView, "field 'hotListView'", ListView.class);
    target.recommendListView = Utils.findRequiredViewAsType(source, R.id.recommendListView, "field 'recommendListView'", HorizontalView.class);
    view = Utils.findRequiredView(source, R.id.hot_recommend_btn, "field 'hotRecommendBtn' and method 'onViewClicked'");
    target.hotRecommendBtn = Utils.castView(view, R.id.hot_recommend_btn, "field 'hotRecommendBtn'", LinearLayout.class);
    hotRecommendBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_recommend_btn, "field 'newRecommendBtn' and method 'onViewClicked'");
    target.newRecommendBtn = Utils.castView(view, R.id.new_recommend_btn, "field 'newRecommendBtn'", LinearLayout.class);
    newRecommendBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hotRecommendText = Utils.findRequiredViewAsType(source, R.id.hot_recommend_text, "field 'hotRecommendText'", TextView.class);
    target.newRecommendText = Utils.findRequiredViewAsType(source, R.id.new_recommend_text, "field 'newRecommendText'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.hotRecommendView = Utils.findRequiredView(source, R.id.hot_recommend_view, "field 'hotRecommendView'");
    target.newRecommendView = Utils.findRequiredView(source, R.id.new_recommend_view, "field 'newRecommendView'");
    target.newRecommendUnreadText = Utils.findRequiredViewAsType(source, R.id.new_recommend_unread_text, "field 'newRecommendUnreadText'", TextView.class);
    // The click-bound view with id back_img is cast to TextView, not ImageView, so the layout must
    // declare it as a TextView or binding fails here.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
    backImgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_type_img, "field 'gameTypeImg' and method 'onViewClicked'");
    target.gameTypeImg = Utils.castView(view, R.id.game_type_img, "field 'gameTypeImg'", LinearLayout.class);
    gameTypeImgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_img, "field 'searchImg' and method 'onViewClicked'");
    target.searchImg = Utils.castView(view, R.id.search_img, "field 'searchImg'", ImageView.class);
    searchImgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_img, "field 'downImg' and method 'onViewClicked'");
    target.downImg = Utils.castView(view, R.id.down_img, "field 'downImg'", ImageView.class);
    downImgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_new_game_text, "field 'more_new_game_text' and method 'onViewClicked'");
    target.more_new_game_text = Utils.castView(view, R.id.more_new_game_text, "field 'more_new_game_text'", TextView.class);
    moreNewGameTextClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup. Reaching the end of the constructor means all twenty-six fields and all eleven
    // listeners are in place.
    target.centerParent = Utils.findRequiredViewAsType(source, R.id.center_parent, "field 'centerParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still has the
    // activity to work on.
    HomePageBtDisActivity target = this.target;
    // A second unbind call, or a call after a failed clear, ends here instead of touching fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, the binding already counts as
    // released.
    this.target = null;

    // Drops the activity's references to its views so the view tree is not kept reachable through
    // these fields after unbinding.
    target.gameRankIcon = null;
    target.gameNewIcon = null;
    target.gameTypeParent = null;
    target.bannerMainStack = null;
    target.homeSearchEdit = null;
    target.actParent = null;
    target.topNewsText = null;
    target.actTitleText = null;
    target.actTypeText = null;
    target.pullToRefreshScrollView = null;
    target.newListView = null;
    target.hotListView = null;
    target.recommendListView = null;
    target.hotRecommendBtn = null;
    target.newRecommendBtn = null;
    target.hotRecommendText = null;
    target.newRecommendText = null;
    target.hotRecommendView = null;
    target.newRecommendView = null;
    target.newRecommendUnreadText = null;
    target.back_img = null;
    target.gameTypeImg = null;
    target.searchImg = null;
    target.downImg = null;
    target.more_new_game_text = null;
    target.centerParent = null;

    // Removing each listener stops clicks arriving after unbind from calling onViewClicked on an
    // activity whose fields are now null.
    gameRankIconClickable.setOnClickListener(null);
    gameRankIconClickable = null;
    gameNewIconClickable.setOnClickListener(null);
    gameNewIconClickable = null;
    homeSearchEditClickable.setOnClickListener(null);
    homeSearchEditClickable = null;
    actParentClickable.setOnClickListener(null);
    actParentClickable = null;
    hotRecommendBtnClickable.setOnClickListener(null);
    hotRecommendBtnClickable = null;
    newRecommendBtnClickable.setOnClickListener(null);
    newRecommendBtnClickable = null;
    backImgClickable.setOnClickListener(null);
    backImgClickable = null;
    gameTypeImgClickable.setOnClickListener(null);
    gameTypeImgClickable = null;
    searchImgClickable.setOnClickListener(null);
    searchImgClickable = null;
    downImgClickable.setOnClickListener(null);
    downImgClickable = null;
    moreNewGameTextClickable.setOnClickListener(null);
    moreNewGameTextClickable = null;
  }
}
