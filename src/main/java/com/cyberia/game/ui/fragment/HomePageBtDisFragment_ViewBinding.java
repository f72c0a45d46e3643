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

/**
 * Binds the views and click handlers of HomePageBtDisFragment to its layout, as ButterKnife's generated
 * bindings do.
 */
public class HomePageBtDisFragment_ViewBinding implements Unbinder {
  private HomePageBtDisFragment target;

  private View hotRecommendBtnView;

  private View actParentView;

  private View moreNewGameTextView;

  private View newRecommendBtnView;

  private View searchImgView;

  private View gameRankIconView;

  private View gameTypeImgView;

  private View gameNewIconView;

  private View downImgView;

  private View homeSearchEditView;

  public HomePageBtDisFragment_ViewBinding(final HomePageBtDisFragment target, View source) {
    this.target = target;

    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
    target.recommendListView = Utils.findRequiredViewAsType(source, R.id.recommendListView, "field 'recommendListView'", HorizontalView.class);
    target.newListView = Utils.findRequiredViewAsType(source, R.id.newListView, "field 'newListView'", ListView.class);
    target.hotListView = Utils.findRequiredViewAsType(source, R.id.hotListView, "field 'hotListView'", ListView.class);
    target.bannerMainStack = Utils.findRequiredViewAsType(source, R.id.banner_main_stack, "field 'bannerMainStack'", BGABanner.class);
    target.actTitleText = Utils.findRequiredViewAsType(source, R.id.act_title_text, "field 'actTitleText'", TextView.class);
    target.actTypeText = Utils.findRequiredViewAsType(source, R.id.act_type_text, "field 'actTypeText'", TextView.class);
    target.topNewsText = Utils.findRequiredViewAsType(source, R.id.top_news_text, "field 'topNewsText'", TextView.class);
    target.hotRecommendText = Utils.findRequiredViewAsType(source, R.id.hot_recommend_text, "field 'hotRecommendText'", TextView.class);
    target.hotRecommendView = Utils.findRequiredViewAsType(source, R.id.hot_recommend_view, "field 'hotRecommendView'", View.class);
    target.newRecommendText = Utils.findRequiredViewAsType(source, R.id.new_recommend_text, "field 'newRecommendText'", TextView.class);
    target.newRecommendView = Utils.findRequiredViewAsType(source, R.id.new_recommend_view, "field 'newRecommendView'", View.class);
    target.newRecommendUnreadText = Utils.findRequiredViewAsType(source, R.id.new_recommend_unread_text, "field 'newRecommendUnreadText'", TextView.class);
    target.gameTypeParent = Utils.findRequiredViewAsType(source, R.id.game_type_parent, "field 'gameTypeParent'", LinearLayout.class);
    target.centerParent = Utils.findRequiredViewAsType(source, R.id.center_parent, "field 'centerParent'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.hot_recommend_btn, "field 'hotRecommendBtn' and method 'onViewClicked'");
    target.hotRecommendBtn = Utils.castView(view, R.id.hot_recommend_btn, "field 'hotRecommendBtn'", LinearLayout.class);
    hotRecommendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_parent, "field 'actParent' and method 'onViewClicked'");
    target.actParent = Utils.castView(view, R.id.act_parent, "field 'actParent'", LinearLayout.class);
    actParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_new_game_text, "field 'more_new_game_text' and method 'onViewClicked'");
    target.more_new_game_text = Utils.castView(view, R.id.more_new_game_text, "field 'more_new_game_text'", TextView.class);
    moreNewGameTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_recommend_btn, "field 'newRecommendBtn' and method 'onViewClicked'");
    target.newRecommendBtn = Utils.castView(view, R.id.new_recommend_btn, "field 'newRecommendBtn'", LinearLayout.class);
    newRecommendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_img, "field 'searchImg' and method 'onViewClicked'");
    target.searchImg = Utils.castView(view, R.id.search_img, "field 'searchImg'", ImageView.class);
    searchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_rank_icon, "field 'gameRankIcon' and method 'onViewClicked'");
    target.gameRankIcon = Utils.castView(view, R.id.game_rank_icon, "field 'gameRankIcon'", ImageView.class);
    gameRankIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_type_img, "field 'gameTypeImg' and method 'onViewClicked'");
    target.gameTypeImg = Utils.castView(view, R.id.game_type_img, "field 'gameTypeImg'", LinearLayout.class);
    gameTypeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_new_icon, "field 'gameNewIcon' and method 'onViewClicked'");
    target.gameNewIcon = Utils.castView(view, R.id.game_new_icon, "field 'gameNewIcon'", ImageView.class);
    gameNewIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_img, "field 'downImg' and method 'onViewClicked'");
    target.downImg = Utils.castView(view, R.id.down_img, "field 'downImg'", ImageView.class);
    downImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_edit, "field 'homeSearchEdit' and method 'onViewClicked'");
    target.homeSearchEdit = Utils.castView(view, R.id.home_search_edit, "field 'homeSearchEdit'", RelativeLayout.class);
    homeSearchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageBtDisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshScrollView = null;
    target.recommendListView = null;
    target.newListView = null;
    target.hotListView = null;
    target.homeSearchEdit = null;
    target.gameTypeImg = null;
    target.downImg = null;
    target.bannerMainStack = null;
    target.actParent = null;
    target.actTitleText = null;
    target.actTypeText = null;
    target.topNewsText = null;
    target.hotRecommendBtn = null;
    target.hotRecommendText = null;
    target.hotRecommendView = null;
    target.newRecommendBtn = null;
    target.newRecommendText = null;
    target.newRecommendView = null;
    target.newRecommendUnreadText = null;
    target.gameTypeParent = null;
    target.gameRankIcon = null;
    target.gameNewIcon = null;
    target.more_new_game_text = null;
    target.searchImg = null;
    target.centerParent = null;

    hotRecommendBtnView.setOnClickListener(null);
    hotRecommendBtnView = null;

    actParentView.setOnClickListener(null);
    actParentView = null;

    moreNewGameTextView.setOnClickListener(null);
    moreNewGameTextView = null;

    newRecommendBtnView.setOnClickListener(null);
    newRecommendBtnView = null;

    searchImgView.setOnClickListener(null);
    searchImgView = null;

    gameRankIconView.setOnClickListener(null);
    gameRankIconView = null;

    gameTypeImgView.setOnClickListener(null);
    gameTypeImgView = null;

    gameNewIconView.setOnClickListener(null);
    gameNewIconView = null;

    downImgView.setOnClickListener(null);
    downImgView = null;

    homeSearchEditView.setOnClickListener(null);
    homeSearchEditView = null;
  }
}
