/*
 * Looks up each view the detail screen uses from an inflated view hierarchy, stores it in a field
 * of GameDetailActivity, and attaches click listeners to a subset of those views so that a tap
 * calls the activity's single onViewClicked method. The constructor does all of this at once, in a
 * fixed order, and throws on the first id that is missing or whose view has the wrong class. Every
 * view that gets a listener is also kept in a private field of this class, so that unbind can
 * detach the listener later. unbind undoes the constructor: it may run once per binding, and after
 * it returns every view field it covers on the activity is null.
 */
package com.cyberia.game.ui.game;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.cyberia.game.widget.HorizontalView;
import com.cyberia.game.widget.MyListView;

import ezy.ui.layout.LoadingLayout;

/**
 * Holds the bound activity plus one reference for each view that received a click listener. An
 * instance lasts from the constructor call until unbind, which is its only method.
 */
public class GameDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind. A null here marks the binding as
   * already released, and that is how a second unbind call is caught.
   */
  private GameDetailActivity target;

  /**
   * Each View field from here down keeps the exact view that got a DebouncingOnClickListener in
   * the constructor, even when the activity also has its own field for it. unbind nulls the
   * activity's fields first and still needs these references afterwards to remove the listeners.
   */
  private View imageKefuView;

  private View gameServiceBtnView;

  private View grounpQqBtnView;

  private View addCommentImageView;

  private View commentMoreView;

  private View llYyView;

  private View llTopView;

  private View applyFanliBtnView;

  private View goldHintImgView;

  private View rlMylibaoView;

  private View gameTypeTextView;

  private View gameRankTextView;

  private View gameNewTextView;

  private View llGmView;

  private View featureOpenParentView;

  private View featureCloseParentView;

  private View featureOpenParent1View;

  private View featureCloseParent1View;

  private View featureOpenParent2View;

  private View featureCloseParent2View;

  private View textZhankaiView;

  private View rlLishihuodongView;

  private View cloudGameView;

  private View getFuLiView;

  /**
   * The activity's gift_parent field holds this same view as a plain View with no cast, because
   * the constructor assigns the looked-up view directly.
   */
  private View giftParentView;

  /**
   * From here to ifv3View the activity gets no field for the view. The reference kept here is what
   * lets unbind reach these views to clear their listeners.
   */
  private View gameInfoParentView;

  private View kfParentView;

  private View rlBacksView;

  private View rlBackView;

  private View llActivityView;

  private View kaifuInfoParentView;

  private View gameLibaoParentView;

  private View rlSearchView;

  private View rlSearchsView;

  private View tvHuanyihuanView;

  private View llZdflView;

  private View ifv1View;

  private View ifv2View;

  private View ifv3View;

  /**
   * Binds against the window's decor view, so the activity's content must already be set. Called
   * before the layout is inflated, the first required lookup fails with an exception.
   */
  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup and listener registration eagerly. Any missing id or wrong view class
   * throws an IllegalStateException whose text includes the quoted description, such as "field
   * 'gameIcon'". Because the exception escapes the constructor, no binding object is returned.
   * Fields assigned before the failure stay set on the activity, and there is no instance on which
   * to call unbind to clear them.
   */
  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view. Each one is looked up into it, cast into
    // the activity's field where there is one, stored in its listener field, and given its
    // listener, in that order, before the next clickable view overwrites it.
    View view;
    // findRequiredViewAsType combines the lookup and the class check. The given class must be the
    // view's real class or a supertype of it, so changing a widget type in the layout without
    // changing the class here fails at bind time rather than at first use.
    target.ll_waitLoading = Utils.findRequiredViewAsType(source, R.id.ll_waitLoading, "field 'll_waitLoading'", LoadingLayout.class);
    target.down_img = Utils.findRequiredViewAsType(source, R.id.down_img, "field 'down_img'", ImageView.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.game_name_fu = Utils.findRequiredViewAsType(source, R.id.game_name_fu, "field 'game_name_fu'", TextView.class);
    target.gameIntro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'gameIntro'", TextView.class);
    target.welfareParent = Utils.findRequiredViewAsType(source, R.id.welfare_parent, "field 'welfareParent'", LinearLayout.class);
    target.featureParent = Utils.findRequiredViewAsType(source, R.id.feature_parent, "field 'featureParent'", LinearLayout.class);
    target.rl_leixing = Utils.findRequiredViewAsType(source, R.id.rl_leixing, "field 'rl_leixing'", RelativeLayout.class);
    // ImageFilterView comes from the ConstraintLayout utilities. The layout must declare that
    // widget, or a subclass of it, for this id.
    target.chooseKf = Utils.findRequiredViewAsType(source, R.id.choose_kf, "field 'chooseKf'", ImageFilterView.class);
    // For a view that both fills a field and takes a click, the lookup and the cast are split.
    // findRequiredView fails only when the id is absent, and castView then checks the class. Both
    // use description text that names the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.image_kefu, "field 'image_kefu' and method 'onViewClicked'");
    target.image_kefu = Utils.castView(view, R.id.image_kefu, "field 'image_kefu'", ImageView.class);
    // Saved before the listener is set, so that unbind can detach the listener from this same view
    // object.
    imageKefuView = view;
    // DebouncingOnClickListener turns onClick into doClick and drops any click that arrives while
    // an earlier accepted click is still waiting for its re-enable post on the main thread. The
    // enabled flag is shared by all such listeners, so two different controls tapped in the same
    // instant produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to this one method with the tapped view. The
        // view passed in is therefore the only thing that tells the activity which control was
        // pressed.
        target.onViewClicked(v);
      }
    });
    target.chooseGift = Utils.findRequiredViewAsType(source, R.id.choose_gift, "field 'chooseGift'", ImageFilterView.class);
    target.chooseActivity = Utils.findRequiredViewAsType(source, R.id.choose_activity, "field 'chooseActivity'", ImageView.class);
    target.gameServiceQq = Utils.findRequiredViewAsType(source, R.id.game_service_qq, "field 'gameServiceQq'", TextView.class);
    // The listener sits on this container itself, so when it fires onViewClicked receives the
    // container, not a child inside it.
    view = Utils.findRequiredView(source, R.id.game_service_btn, "field 'gameServiceBtn' and method 'onViewClicked'");
    target.gameServiceBtn = Utils.castView(view, R.id.game_service_btn, "field 'gameServiceBtn'", LinearLayout.class);
    gameServiceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookup uses only the R.id constant. The quoted name only feeds the error message, so
    // spellings such as grpupQq and grounp_qq_btn must stay as they are unless the layout id and
    // this line change together.
    target.grpupQq = Utils.findRequiredViewAsType(source, R.id.grpup_qq, "field 'grpupQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grounp_qq_btn, "field 'grounpQqBtn' and method 'onViewClicked'");
    target.grounpQqBtn = Utils.castView(view, R.id.grounp_qq_btn, "field 'grounpQqBtn'", Button.class);
    grounpQqBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each id bound here must exist in the layout, including views that stay hidden. A GONE view
    // is still found, but a removed one makes the whole binding throw.
    target.downBtn = Utils.findRequiredViewAsType(source, R.id.down_btn, "field 'downBtn'", RelativeLayout.class);
    target.downText = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'downText'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.downText1 = Utils.findRequiredViewAsType(source, R.id.down_text1, "field 'downText1'", TextView.class);
    target.tv_size1 = Utils.findRequiredViewAsType(source, R.id.tv_size1, "field 'tv_size1'", TextView.class);
    target.downProgress = Utils.findRequiredViewAsType(source, R.id.down_progress, "field 'downProgress'", ProgressBar.class);
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'loadProgress'", ProgressBar.class);
    target.recommendTitle = Utils.findRequiredViewAsType(source, R.id.recommend_title, "field 'recommendTitle'", RelativeLayout.class);
    target.recommendParent = Utils.findRequiredViewAsType(source, R.id.recommend_parent, "field 'recommendParent'", RelativeLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.fanliParent = Utils.findRequiredViewAsType(source, R.id.fanli_parent, "field 'fanliParent'", LinearLayout.class);
    target.featureText = Utils.findRequiredViewAsType(source, R.id.feature_text, "field 'featureText'", TextView.class);
    target.gameInroText = Utils.findRequiredViewAsType(source, R.id.game_inro_text, "field 'gameInroText'", TextView.class);
    target.kfText = Utils.findRequiredViewAsType(source, R.id.kf_text, "field 'kfText'", TextView.class);
    target.commentNumText = Utils.findRequiredViewAsType(source, R.id.comment_num_text, "field 'commentNumText'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.giftText = Utils.findRequiredViewAsType(source, R.id.gift_text, "field 'giftText'", TextView.class);
    target.activityText = Utils.findRequiredViewAsType(source, R.id.activity_text, "field 'activityText'", TextView.class);
    target.gameIntroContentText = Utils.findRequiredViewAsType(source, R.id.game_intro_content_text, "field 'gameIntroContentText'", TextView.class);
    target.gameIntroContentParent = Utils.findRequiredViewAsType(source, R.id.game_intro_content_parent, "field 'gameIntroContentParent'", LinearLayout.class);
    // MyListView, and further down HorizontalView and ExpandListView, are this app's widget
    // classes. The check is against those exact classes, so a plain ListView at this id would fail
    // the cast.
    target.giftListContentParent = Utils.findRequiredViewAsType(source, R.id.gift_list_content_parent, "field 'giftListContentParent'", MyListView.class);
    target.tradeListContentParent = Utils.findRequiredViewAsType(source, R.id.trade_list_content_parent, "field 'tradeListContentParent'", ListView.class);
    target.tradeNumText = Utils.findRequiredViewAsType(source, R.id.trade_num_text, "field 'tradeNumText'", TextView.class);
    target.mTvTrasnferCount = Utils.findRequiredViewAsType(source, R.id.tv_trasnfer_count, "field 'mTvTrasnferCount'", TextView.class);
    target.mTvOpenServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_open_service_count, "field 'mTvOpenServiceCount'", TextView.class);
    target.libao_nums_text = Utils.findRequiredViewAsType(source, R.id.libao_nums_text, "field 'libao_nums_text'", TextView.class);
    target.tv_libaots = Utils.findRequiredViewAsType(source, R.id.tv_libaots, "field 'tv_libaots'", TextView.class);
    target.ll_gift_title = Utils.findRequiredViewAsType(source, R.id.ll_gift_title, "field 'll_gift_title'", LinearLayout.class);
    // Bound as the framework ExpandableListView, unlike tradeListView further down, which uses the
    // app's ExpandListView.
    target.commentListContentParent = Utils.findRequiredViewAsType(source, R.id.comment_list_content_parent, "field 'commentListContentParent'", ExpandableListView.class);
    target.commentListParent = Utils.findRequiredViewAsType(source, R.id.comment_list_parent, "field 'commentListParent'", LinearLayout.class);
    // addCommentImage is declared as a LinearLayout. The class passed to castView has to follow
    // the widget in the layout, whatever the field is called.
    view = Utils.findRequiredView(source, R.id.add_comment_img, "field 'addCommentImage' and method 'onViewClicked'");
    target.addCommentImage = Utils.castView(view, R.id.add_comment_img, "field 'addCommentImage'", LinearLayout.class);
    addCommentImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_more, "field 'commentMore' and method 'onViewClicked'");
    target.commentMore = Utils.castView(view, R.id.comment_more, "field 'commentMore'", TextView.class);
    commentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    target.noCommentDataView = Utils.findRequiredViewAsType(source, R.id.no_comment_data_view, "field 'noCommentDataView'", LinearLayout.class);
    target.aParent = Utils.findRequiredViewAsType(source, R.id.a_parent, "field 'aParent'", LinearLayout.class);
    target.fanliContentText = Utils.findRequiredViewAsType(source, R.id.fanli_content_text, "field 'fanliContentText'", TextView.class);
    // ll_yy, ll_top and later ll_gm follow the same find, cast, store and listen sequence. ll_xz,
    // bound between them, gets no listener, so this binding gives it no tap handling.
    view = Utils.findRequiredView(source, R.id.ll_yy, "field 'll_yy' and method 'onViewClicked'");
    target.ll_yy = Utils.castView(view, R.id.ll_yy, "field 'll_yy'", LinearLayout.class);
    llYyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_xz = Utils.findRequiredViewAsType(source, R.id.ll_xz, "field 'll_xz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'll_top' and method 'onViewClicked'");
    target.ll_top = Utils.castView(view, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    llTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_fanli_btn, "field 'applyFanliBtn' and method 'onViewClicked'");
    target.applyFanliBtn = Utils.castView(view, R.id.apply_fanli_btn, "field 'applyFanliBtn'", TextView.class);
    applyFanliBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is one of three ListViews bound here, alongside tradeListContentParent above and
    // gameKFListView below. Each must be a ListView or a subclass.
    target.gameActListView = Utils.findRequiredViewAsType(source, R.id.game_activity_listview, "field 'gameActListView'", ListView.class);
    target.picsListView = Utils.findRequiredViewAsType(source, R.id.picsListView, "field 'picsListView'", HorizontalView.class);
    target.actTitle = Utils.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", TextView.class);
    target.tv_yy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tv_yy'", TextView.class);
    target.tv_yytime = Utils.findRequiredViewAsType(source, R.id.tv_yytime, "field 'tv_yytime'", TextView.class);
    target.disDisTag = Utils.findRequiredViewAsType(source, R.id.dis_dis_tag, "field 'disDisTag'", TextView.class);
    target.disTag = Utils.findRequiredViewAsType(source, R.id.dis_tag, "field 'disTag'", TextView.class);
    target.chooseGameInfo = Utils.findRequiredViewAsType(source, R.id.choose_game_info, "field 'chooseGameInfo'", ImageFilterView.class);
    target.choose_game_libao = Utils.findRequiredViewAsType(source, R.id.choose_game_libao, "field 'choose_game_libao'", ImageFilterView.class);
    // The layout id is appbar while the field is appBar. AppBarLayout comes from the Material
    // components library.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
    target.tsjsParent = Utils.findRequiredViewAsType(source, R.id.tsjs_parent, "field 'tsjsParent'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.goldHintParent = Utils.findRequiredViewAsType(source, R.id.gold_hint_parent, "field 'goldHintParent'", LinearLayout.class);
    target.ll_xiazai = Utils.findRequiredViewAsType(source, R.id.ll_xiazai, "field 'll_xiazai'", LinearLayout.class);
    // Only goldHintImg gets a listener. goldHintParent, bound a few lines above, does not.
    view = Utils.findRequiredView(source, R.id.gold_hint_img, "field 'goldHintImg' and method 'onViewClicked'");
    target.goldHintImg = Utils.castView(view, R.id.gold_hint_img, "field 'goldHintImg'", ImageView.class);
    goldHintImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The binding attaches no scroll listener to the NestedScrollView. It only hands the reference
    // to the activity.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.introText = Utils.findRequiredViewAsType(source, R.id.intro_text, "field 'introText'", TextView.class);
    target.ll_fankui = Utils.findRequiredViewAsType(source, R.id.ll_fankui, "field 'll_fankui'", LinearLayout.class);
    target.ll_download = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'll_download'", LinearLayout.class);
    target.gameKFListView = Utils.findRequiredViewAsType(source, R.id.game_kaifu_listview, "field 'gameKFListView'", ListView.class);
    target.chooseKaifu = Utils.findRequiredViewAsType(source, R.id.choose_kaifu, "field 'chooseKaifu'", ImageFilterView.class);
    target.kaifuText = Utils.findRequiredViewAsType(source, R.id.kaifu_text, "field 'kaifuText'", TextView.class);
    target.game_libao_text = Utils.findRequiredViewAsType(source, R.id.game_libao_text, "field 'game_libao_text'", TextView.class);
    target.ll_viptable = Utils.findRequiredViewAsType(source, R.id.ll_viptable, "field 'll_viptable'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_mylibao, "field 'rl_mylibao' and method 'onViewClicked'");
    target.rl_mylibao = Utils.castView(view, R.id.rl_mylibao, "field 'rl_mylibao'", RelativeLayout.class);
    rlMylibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_rewshu = Utils.findRequiredViewAsType(source, R.id.tv_rewshu, "field 'tv_rewshu'", TextView.class);
    target.tv_tongji = Utils.findRequiredViewAsType(source, R.id.tv_tongji, "field 'tv_tongji'", TextView.class);
    target.tv_huida = Utils.findRequiredViewAsType(source, R.id.tv_huida, "field 'tv_huida'", TextView.class);
    // game_type_text, game_rank_text and game_new_text each report to onViewClicked. Their
    // companion views game_type_view, game_rank_view and game_new_view below are bound without
    // listeners.
    view = Utils.findRequiredView(source, R.id.game_type_text, "field 'game_type_text' and method 'onViewClicked'");
    target.game_type_text = Utils.castView(view, R.id.game_type_text, "field 'game_type_text'", TextView.class);
    gameTypeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'game_rank_text' and method 'onViewClicked'");
    target.game_rank_text = Utils.castView(view, R.id.game_rank_text, "field 'game_rank_text'", TextView.class);
    gameRankTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_kfts, bound between two clickable text views, gets no listener.
    target.tv_kfts = Utils.findRequiredViewAsType(source, R.id.tv_kfts, "field 'tv_kfts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_new_text, "field 'game_new_text' and method 'onViewClicked'");
    target.game_new_text = Utils.castView(view, R.id.game_new_text, "field 'game_new_text'", TextView.class);
    gameNewTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredView without a class returns a plain View. These four fields need no cast and
    // accept any widget at their ids.
    target.game_type_view = Utils.findRequiredView(source, R.id.game_type_view, "field 'game_type_view'");
    target.game_rank_view = Utils.findRequiredView(source, R.id.game_rank_view, "field 'game_rank_view'");
    target.game_new_view = Utils.findRequiredView(source, R.id.game_new_view, "field 'game_new_view'");
    target.vvvvv = Utils.findRequiredView(source, R.id.vvvvv, "field 'vvvvv'");
    view = Utils.findRequiredView(source, R.id.ll_gm, "field 'll_gm' and method 'onViewClicked'");
    target.ll_gm = Utils.castView(view, R.id.ll_gm, "field 'll_gm'", LinearLayout.class);
    llGmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bt_qingjiao = Utils.findRequiredViewAsType(source, R.id.bt_qingjiao, "field 'bt_qingjiao'", TextView.class);
    target.tv_sdfl = Utils.findRequiredViewAsType(source, R.id.tv_sdfl, "field 'tv_sdfl'", TextView.class);
    target.tv_djj_zongjin = Utils.findRequiredViewAsType(source, R.id.tv_djj_zongjin, "field 'tv_djj_zongjin'", TextView.class);
    target.tv_jizhang = Utils.findRequiredViewAsType(source, R.id.tv_jizhang, "field 'tv_jizhang'", TextView.class);
    target.ll_djj = Utils.findRequiredViewAsType(source, R.id.ll_djj, "field 'll_djj'", LinearLayout.class);
    target.ll_sdfl = Utils.findRequiredViewAsType(source, R.id.ll_sdfl, "field 'll_sdfl'", LinearLayout.class);
    // Found under the id player but stored as mVideoView. VideoView here is the class imported
    // from com.dueeeke.videoplayer, not android.widget.VideoView, so the layout must use that
    // player class.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoView'", VideoView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // Three open and close pairs start here, each view with its own listener. All six pass their
    // LinearLayout to onViewClicked, so the view argument is what separates open from close and
    // one pair from another.
    view = Utils.findRequiredView(source, R.id.feature_open_parent, "field 'featureOpenParent' and method 'onViewClicked'");
    target.featureOpenParent = Utils.castView(view, R.id.feature_open_parent, "field 'featureOpenParent'", LinearLayout.class);
    featureOpenParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feature_close_parent, "field 'featureCloseParent' and method 'onViewClicked'");
    target.featureCloseParent = Utils.castView(view, R.id.feature_close_parent, "field 'featureCloseParent'", LinearLayout.class);
    featureCloseParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feature_open_parent1, "field 'featureOpenParent1' and method 'onViewClicked'");
    target.featureOpenParent1 = Utils.castView(view, R.id.feature_open_parent1, "field 'featureOpenParent1'", LinearLayout.class);
    featureOpenParent1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feature_close_parent1, "field 'featureCloseParent1' and method 'onViewClicked'");
    target.featureCloseParent1 = Utils.castView(view, R.id.feature_close_parent1, "field 'featureCloseParent1'", LinearLayout.class);
    featureCloseParent1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // featureOpenParent2 and featureCloseParent2 complete the third pair. Removing any of the six
    // ids from the layout breaks binding for the whole screen, not just that control.
    view = Utils.findRequiredView(source, R.id.feature_open_parent2, "field 'featureOpenParent2' and method 'onViewClicked'");
    target.featureOpenParent2 = Utils.castView(view, R.id.feature_open_parent2, "field 'featureOpenParent2'", LinearLayout.class);
    featureOpenParent2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feature_close_parent2, "field 'featureCloseParent2' and method 'onViewClicked'");
    target.featureCloseParent2 = Utils.castView(view, R.id.feature_close_parent2, "field 'featureCloseParent2'", LinearLayout.class);
    featureCloseParent2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView gets no adapter or layout manager here; the binding only supplies the
    // reference.
    target.recyclerView_daijinjuan = Utils.findRequiredViewAsType(source, R.id.recyclerView_daijinjuan, "field 'recyclerView_daijinjuan'", RecyclerView.class);
    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ExpandListView.class);
    // text_zhankai takes the click. image_more and rel_zhankai, bound right after it, have no
    // listener.
    view = Utils.findRequiredView(source, R.id.text_zhankai, "field 'text_zhankai' and method 'onViewClicked'");
    target.text_zhankai = Utils.castView(view, R.id.text_zhankai, "field 'text_zhankai'", TextView.class);
    textZhankaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.image_more = Utils.findRequiredViewAsType(source, R.id.image_more, "field 'image_more'", ImageView.class);
    target.rel_zhankai = Utils.findRequiredViewAsType(source, R.id.rel_zhankai, "field 'rel_zhankai'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_lishihuodong, "field 'rl_lishihuodong' and method 'onViewClicked'");
    target.rl_lishihuodong = Utils.castView(view, R.id.rl_lishihuodong, "field 'rl_lishihuodong'", RelativeLayout.class);
    rlLishihuodongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cloud_game is bound as a ConstraintLayout, so the whole container is the click target.
    view = Utils.findRequiredView(source, R.id.cloud_game, "field 'cloud_game' and method 'onViewClicked'");
    target.cloud_game = Utils.castView(view, R.id.cloud_game, "field 'cloud_game'", ConstraintLayout.class);
    cloudGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id is cl_donwload while the field is clDownload. The lookup depends only on the
    // R.id constant, so renaming the id means changing the layout and this line together.
    target.clDownload = Utils.findRequiredViewAsType(source, R.id.cl_donwload, "field 'clDownload'", ConstraintLayout.class);
    // The field names differ from their ids here too: tv_coupon_count feeds tvVoucherUnUseCount,
    // and tv_gift_box_count feeds tvGiftBoxUnUseCount.
    target.tvVoucherUnUseCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvVoucherUnUseCount'", TextView.class);
    target.tvVoucherPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_voucher_price_value, "field 'tvVoucherPriceValue'", TextView.class);
    target.tvGiftBoxUnUseCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_box_count, "field 'tvGiftBoxUnUseCount'", TextView.class);
    target.clTip = Utils.findRequiredViewAsType(source, R.id.cl_tip, "field 'clTip'", ConstraintLayout.class);
    // Stored as an uncast View with no listener from this binding.
    target.vCloseTip = Utils.findRequiredView(source, R.id.v_close_tip, "field 'vCloseTip'");
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    // get_fu_li, a RelativeLayout, takes the click. fuli_btn, bound next, is a TextView without a
    // listener.
    view = Utils.findRequiredView(source, R.id.get_fu_li, "field 'get_fu_li' and method 'onViewClicked'");
    target.get_fu_li = Utils.castView(view, R.id.get_fu_li, "field 'get_fu_li'", RelativeLayout.class);
    getFuLiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fuli_btn = Utils.findRequiredViewAsType(source, R.id.fuli_btn, "field 'fuli_btn'", TextView.class);
    // gift_parent is the one clickable field assigned without castView, so any widget type at this
    // id is accepted.
    view = Utils.findRequiredView(source, R.id.gift_parent, "field 'gift_parent' and method 'onViewClicked'");
    target.gift_parent = view;
    giftParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the description names only the method, because the activity has no field for
    // these views. A missing id still throws, and its message mentions onViewClicked.
    view = Utils.findRequiredView(source, R.id.game_info_parent, "method 'onViewClicked'");
    gameInfoParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kf_parent, "method 'onViewClicked'");
    kfParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_backs and rl_back are separate ids with separate listeners, and both must be present in
    // the layout.
    view = Utils.findRequiredView(source, R.id.rl_backs, "method 'onViewClicked'");
    rlBacksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity, "method 'onViewClicked'");
    llActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kaifu_info_parent, "method 'onViewClicked'");
    kaifuInfoParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_libao_parent, "method 'onViewClicked'");
    gameLibaoParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_search and rl_searchs likewise need two distinct ids, each with its own listener.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_searchs, "method 'onViewClicked'");
    rlSearchsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huanyihuan, "method 'onViewClicked'");
    tvHuanyihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zdfl, "method 'onViewClicked'");
    llZdflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three listeners are registered the same way. Within this class, ifv1View, ifv2View
    // and ifv3View are the only references to these views.
    view = Utils.findRequiredView(source, R.id.ifv_1, "method 'onViewClicked'");
    ifv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ifv_2, "method 'onViewClicked'");
    ifv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ifv_3, "method 'onViewClicked'");
    ifv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the binding in two passes. First every view field it covers on the activity is set to
   * null. Then each stored listener view has its listener removed and its reference dropped. A
   * second call throws.
   */
  @Override
  public void unbind() {
    GameDetailActivity target = this.target;
    // The check runs before anything is cleared, so a repeated call fails without touching
    // activity fields that may have been reassigned since.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the work below is what makes any later call throw, even if this call
    // is cut short by an exception further down.
    this.target = null;

    // Fields are nulled in the order they were assigned. The views stay in the hierarchy; only the
    // activity's references to them are dropped.
    target.ll_waitLoading = null;
    target.down_img = null;
    target.gameIcon = null;
    target.gameName = null;
    target.game_name_fu = null;
    target.gameIntro = null;
    target.welfareParent = null;
    target.featureParent = null;
    target.rl_leixing = null;
    target.chooseKf = null;
    target.image_kefu = null;
    target.chooseGift = null;
    target.chooseActivity = null;
    target.gameServiceQq = null;
    target.gameServiceBtn = null;
    target.grpupQq = null;
    target.grounpQqBtn = null;
    target.downBtn = null;
    target.downText = null;
    target.tv_size = null;
    target.downText1 = null;
    target.tv_size1 = null;
    target.downProgress = null;
    target.loadProgress = null;
    target.recommendTitle = null;
    target.recommendParent = null;
    target.gridview = null;
    target.fanliParent = null;
    target.featureText = null;
    target.gameInroText = null;
    target.kfText = null;
    target.commentNumText = null;
    target.mTvCommentCount = null;
    target.giftText = null;
    target.activityText = null;
    target.gameIntroContentText = null;
    target.gameIntroContentParent = null;
    target.giftListContentParent = null;
    target.tradeListContentParent = null;
    target.tradeNumText = null;
    target.mTvTrasnferCount = null;
    target.mTvOpenServiceCount = null;
    target.libao_nums_text = null;
    target.tv_libaots = null;
    target.ll_gift_title = null;
    target.commentListContentParent = null;
    target.commentListParent = null;
    target.addCommentImage = null;
    target.commentMore = null;
    target.noDataView = null;
    target.noCommentDataView = null;
    target.aParent = null;
    target.fanliContentText = null;
    target.ll_yy = null;
    target.ll_xz = null;
    target.ll_top = null;
    target.applyFanliBtn = null;
    target.gameActListView = null;
    target.picsListView = null;
    target.actTitle = null;
    target.tv_yy = null;
    target.tv_yytime = null;
    target.disDisTag = null;
    target.disTag = null;
    target.chooseGameInfo = null;
    target.choose_game_libao = null;
    target.appBar = null;
    target.tv_vip_name = null;
    target.tsjsParent = null;
    target.titleText = null;
    target.goldHintParent = null;
    target.ll_xiazai = null;
    target.goldHintImg = null;
    target.nestedScrollView = null;
    target.introText = null;
    target.ll_fankui = null;
    target.ll_download = null;
    target.gameKFListView = null;
    target.chooseKaifu = null;
    target.kaifuText = null;
    target.game_libao_text = null;
    target.ll_viptable = null;
    target.rl_mylibao = null;
    target.tv_rewshu = null;
    target.tv_tongji = null;
    target.tv_huida = null;
    target.game_type_text = null;
    target.game_rank_text = null;
    target.tv_kfts = null;
    target.game_new_text = null;
    target.game_type_view = null;
    target.game_rank_view = null;
    target.game_new_view = null;
    target.vvvvv = null;
    target.ll_gm = null;
    target.bt_qingjiao = null;
    target.tv_sdfl = null;
    target.tv_djj_zongjin = null;
    target.tv_jizhang = null;
    target.ll_djj = null;
    target.ll_sdfl = null;
    target.mVideoView = null;
    target.iv_video = null;
    target.ll_bottom = null;
    target.featureOpenParent = null;
    target.featureCloseParent = null;
    target.featureOpenParent1 = null;
    target.featureCloseParent1 = null;
    target.featureOpenParent2 = null;
    target.featureCloseParent2 = null;
    target.recyclerView_daijinjuan = null;
    target.tradeListView = null;
    target.text_zhankai = null;
    target.image_more = null;
    target.rel_zhankai = null;
    target.rl_lishihuodong = null;
    target.cloud_game = null;
    target.clDownload = null;
    target.tvVoucherUnUseCount = null;
    target.tvVoucherPriceValue = null;
    target.tvGiftBoxUnUseCount = null;
    target.clTip = null;
    target.vCloseTip = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.get_fu_li = null;
    target.fuli_btn = null;
    // gift_parent is the last activity field. The fourteen click-only views have no activity
    // field, so nothing more is nulled on the target.
    target.gift_parent = null;

    // Removing the listener means a late tap cannot reach onViewClicked on an activity whose
    // fields are now null. Nulling the reference afterwards drops this binding's hold on the view.
    imageKefuView.setOnClickListener(null);
    imageKefuView = null;
    gameServiceBtnView.setOnClickListener(null);
    gameServiceBtnView = null;
    grounpQqBtnView.setOnClickListener(null);
    grounpQqBtnView = null;
    addCommentImageView.setOnClickListener(null);
    addCommentImageView = null;
    commentMoreView.setOnClickListener(null);
    commentMoreView = null;
    llYyView.setOnClickListener(null);
    llYyView = null;
    llTopView.setOnClickListener(null);
    llTopView = null;
    applyFanliBtnView.setOnClickListener(null);
    applyFanliBtnView = null;
    goldHintImgView.setOnClickListener(null);
    goldHintImgView = null;
    rlMylibaoView.setOnClickListener(null);
    rlMylibaoView = null;
    gameTypeTextView.setOnClickListener(null);
    gameTypeTextView = null;
    gameRankTextView.setOnClickListener(null);
    gameRankTextView = null;
    gameNewTextView.setOnClickListener(null);
    gameNewTextView = null;
    llGmView.setOnClickListener(null);
    llGmView = null;
    featureOpenParentView.setOnClickListener(null);
    featureOpenParentView = null;
    featureCloseParentView.setOnClickListener(null);
    featureCloseParentView = null;
    featureOpenParent1View.setOnClickListener(null);
    featureOpenParent1View = null;
    featureCloseParent1View.setOnClickListener(null);
    featureCloseParent1View = null;
    featureOpenParent2View.setOnClickListener(null);
    featureOpenParent2View = null;
    featureCloseParent2View.setOnClickListener(null);
    featureCloseParent2View = null;
    textZhankaiView.setOnClickListener(null);
    textZhankaiView = null;
    rlLishihuodongView.setOnClickListener(null);
    rlLishihuodongView = null;
    cloudGameView.setOnClickListener(null);
    cloudGameView = null;
    getFuLiView.setOnClickListener(null);
    getFuLiView = null;
    giftParentView.setOnClickListener(null);
    giftParentView = null;
    // The views from here down are reachable in this class only through these fields, which is why
    // the constructor kept them.
    gameInfoParentView.setOnClickListener(null);
    gameInfoParentView = null;
    kfParentView.setOnClickListener(null);
    kfParentView = null;
    rlBacksView.setOnClickListener(null);
    rlBacksView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llActivityView.setOnClickListener(null);
    llActivityView = null;
    kaifuInfoParentView.setOnClickListener(null);
    kaifuInfoParentView = null;
    gameLibaoParentView.setOnClickListener(null);
    gameLibaoParentView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlSearchsView.setOnClickListener(null);
    rlSearchsView = null;
    tvHuanyihuanView.setOnClickListener(null);
    tvHuanyihuanView = null;
    llZdflView.setOnClickListener(null);
    llZdflView = null;
    ifv1View.setOnClickListener(null);
    ifv1View = null;
    ifv2View.setOnClickListener(null);
    ifv2View = null;
    // All 39 listener fields are now cleared. Any clickable view added to the constructor needs a
    // matching pair of lines here, or its listener stays attached after unbind.
    ifv3View.setOnClickListener(null);
    ifv3View = null;
  }
}
