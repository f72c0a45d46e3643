/*
 * Shows one game's detail page and drives its download, reservation, favourite, comment, trade,
 * gift, voucher and article sections. initView reads the intent extras, restores a saved download
 * for gameId and wires listeners; loadData then asks the presenter for the detail, and
 * getGameDetailSuccess stores it in gameDetailInfo and calls loadDataHuodong and showView, which
 * fills every section and installs the download handlers. Most handlers, tab switches and
 * presenter callbacks read gameDetailInfo, so they assume that first response has arrived.
 * Download state lives in task and reaches the buttons through DesListener and refreshUi, while
 * the switch…UI methods act as tabs showing one panel at a time.
 */
package com.cyberia.game.ui.game;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.cyberia.common.base.BasezActivity;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.ui.dialog.GameDownLoadDialog;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.main.adapter.integral.GameArticlesAdapter;
import com.cyberia.game.ui.main.adapter.integral.GameDetailDaijInAdapter;
import com.cyberia.game.ui.main.presenter.ArticlesPresenter;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.VodControlView;
import com.cyberia.game.ui.manager.adapter.CommentExpandAdapter;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.ui.manager.presenter.GameDetailPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.cyberia.game.widget.HorizontalView;
import com.cyberia.game.widget.MyListView;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import ezy.ui.layout.LoadingLayout;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.baserx.RxManager;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.interfaces.TradeInfoCallBack;
import com.cyberia.game.ui.main.activity.GameAnswerActivity;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.manager.activity.NewsDetailGameActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.cyberia.game.util.SubpackageUtil;
import com.cyberia.game.util.UiUtils;
import com.cyberia.game.xutils.x;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import de.greenrobot.event.EventBus;
import java.io.File;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
import android.text.format.Formatter;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.interfaces.CommentDetailCallBack;
import com.cyberia.game.interfaces.XHUserNameCallBack;
import com.cyberia.game.ui.manager.activity.GMPayWebActivity;
import com.cyberia.game.ui.manager.activity.GameCommentDetailActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.JpushUtil;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.Toast;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.commonwidget.OnNoDoubleItemClickListener;
import com.cyberia.game.ui.main.activity.FeedbackActivity;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.ui.manager.activity.GiftDetailActivity;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.manager.activity.H5GameWebActivityLand;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.PermissionUtils;
import com.cyberia.game.util.SessionUtils;
import com.cyberia.game.xutils.AnimUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.gson.Gson;
import com.cyberia.game.bean.GameDetailDownloadStatusBean;
import com.cyberia.game.bean.WhatLikeBean;
import com.cyberia.game.interfaces.Djj_ListCallBack;
import com.cyberia.game.interfaces.WhatLikeBack;
import com.cyberia.game.ui.main.adapter.GridWhatLikeAdapter;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.CompleteView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.ErrorView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.GestureView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.PrepareView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.TitleView;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import android.app.Dialog;
import butterknife.OnClick;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.dialog.DialogUtils;
import com.cyberia.game.ui.fragment.articlesFragment;
import com.cyberia.game.ui.main.activity.CloudGameActivityPor;
import com.cyberia.game.ui.main.activity.FlsqAlreadyActivity;
import com.cyberia.game.ui.main.activity.ServiceActivity;
import com.cyberia.game.ui.manager.activity.CommentNewListActivity;
import com.cyberia.game.ui.manager.activity.GameCommentActivity;
import com.cyberia.game.ui.manager.activity.MyGiftActivity;
import com.cyberia.game.ui.manager.activity.GameGiftBagListActivity;
import com.cyberia.game.ui.manager.activity.GameVoucherListActivity;
import com.cyberia.game.ui.manager.activity.RebateListActivity;
import android.app.Activity;
import android.view.KeyEvent;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.ui.main.activity.MainActivity;
import android.view.ViewGroup;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.interfaces.GiftCallBack;

public class GameDetailActivity extends BasezActivity<GameDetailPresenter> implements GameDetailContract.View, OnRefreshListener, OnLoadMoreListener, XExecutor.OnAllTaskEndListener, GameDetailDaijInAdapter.StartFavClick, AdapterView.OnItemClickListener {

    /**
     * Static, so one value is shared by every instance of this screen; initView overwrites it from
     * the "gameId" extra. It keys the saved-download lookup in initView and refreshUi, the
     * feedback screen and, unless type is "11" or "12", the detail request.
     */
    private static String gameId = "";
    /**
     * Static like gameId and read from the "maiyou_gameid" extra; loadData sends it instead of
     * gameId when type is "11" or "12".
     */
    private static String maiyou_gameid = "";
    /**
     * Computed once when the class loads: the external storage root path followed by "/download/".
     */
    private static final String DEFAULT_FILE_PATH = Environment.getExternalStorageDirectory().getPath() + "/download/";
    @BindView(R.id.ll_waitLoading)
    LoadingLayout ll_waitLoading;

    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.a_parent)
    LinearLayout aParent;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.game_name_fu)
    TextView game_name_fu;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;


    /**
     * Both are rebuilt by initViews each time showView runs; vodControlView carries the mute
     * button whose clicks store the mute choice under "sp_key_first_new_gamemec".
     */
    StandardVideoController controller;
    VodControlView vodControlView;
    @BindView(R.id.choose_activity)
    ImageView chooseActivity;
    @BindView(R.id.choose_gift)
    ImageFilterView chooseGift;
    @BindView(R.id.choose_game_info)
    ImageFilterView chooseGameInfo;
    @BindView(R.id.welfare_parent)
    LinearLayout welfareParent;

    @BindView(R.id.ll_viptable)
    LinearLayout ll_viptable;

    @BindView(R.id.comment_more)
    TextView commentMore;
    @BindView(R.id.down_text)
    TextView downText;
    @BindView(R.id.down_text1)
    TextView downText1;
    @BindView(R.id.down_progress)
    ProgressBar downProgress;
    @BindView(R.id.load_progress)
    ProgressBar loadProgress;
    @BindView(R.id.cl_donwload)
    ConstraintLayout clDownload;
    @BindView(R.id.choose_kf)
    ImageFilterView chooseKf;
    @BindView(R.id.choose_kaifu)
    ImageFilterView chooseKaifu;
    @BindView(R.id.choose_game_libao)
    ImageFilterView choose_game_libao;
    @BindView(R.id.gift_parent)
    View gift_parent;
    @BindView(R.id.vvvvv)
    View vvvvv;
    ViewPager pager;
    @BindView(R.id.down_btn)
    RelativeLayout downBtn;
    @BindView(R.id.picsListView)
    HorizontalView picsListView;
    @BindView(R.id.intro_text)
    TextView introText;
    @BindView(R.id.feature_parent)
    LinearLayout featureParent;
    @BindView(R.id.feature_text)
    TextView featureText;
    @BindView(R.id.trade_list_content_parent)
    ListView tradeListContentParent;
    @BindView(R.id.fanli_content_text)
    TextView fanliContentText;
    @BindView(R.id.fanli_parent)
    LinearLayout fanliParent;
    @BindView(R.id.fuli_btn)
    TextView fuli_btn;
    @BindView(R.id.apply_fanli_btn)
    TextView applyFanliBtn;

    @BindView(R.id.dis_tag)
    TextView disTag;
    @BindView(R.id.dis_dis_tag)
    TextView disDisTag;
    @BindView(R.id.trade_num_text)
    TextView tradeNumText;
    @BindView(R.id.tradeListView)
    ExpandListView tradeListView;
    @BindView(R.id.comment_list_content_parent)
    ExpandableListView commentListContentParent;
    @BindView(R.id.comment_list_parent)
    LinearLayout commentListParent;
    @BindView(R.id.no_comment_data_view)
    LinearLayout noCommentDataView;
    @BindView(R.id.comment_num_text)
    TextView commentNumText;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.tv_open_service_count)
    TextView mTvOpenServiceCount;
    @BindView(R.id.tv_trasnfer_count)
    TextView mTvTrasnferCount;

    @BindView(R.id.recommend_title)
    RelativeLayout recommendTitle;
    @BindView(R.id.recommend_parent)
    RelativeLayout recommendParent;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.gridview)
    GridView gridview;

    @BindView(R.id.cloud_game)
    ConstraintLayout cloud_game;
    @BindView(R.id.image_kefu)
    ImageView image_kefu;
    @BindView(R.id.gold_hint_parent)
    LinearLayout goldHintParent;
    @BindView(R.id.gold_hint_img)
    ImageView goldHintImg;

    @BindView(R.id.feature_open_parent)
    LinearLayout featureOpenParent;
    @BindView(R.id.feature_close_parent)
    LinearLayout featureCloseParent;

    @BindView(R.id.feature_open_parent1)
    LinearLayout featureOpenParent1;
    @BindView(R.id.feature_close_parent1)
    LinearLayout featureCloseParent1;
    @BindView(R.id.game_service_qq)
    TextView gameServiceQq;
    @BindView(R.id.gift_list_content_parent)
    MyListView giftListContentParent;
    @BindView(R.id.gift_text)
    TextView giftText;
    @BindView(R.id.ll_gift_title)
    LinearLayout ll_gift_title;
    @BindView(R.id.feature_open_parent2)
    LinearLayout featureOpenParent2;
    @BindView(R.id.feature_close_parent2)
    LinearLayout featureCloseParent2;
    @BindView(R.id.game_service_btn)
    LinearLayout gameServiceBtn;
    @BindView(R.id.tsjs_parent)
    LinearLayout tsjsParent;


    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.player)
    VideoView mVideoView;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.act_title)
    TextView actTitle;
    /**
     * Entry mode from the "type" extra. "1" shows the reservation button ll_yy and lets back
     * navigation post a refresh event; "11" and "12" make loadData use maiyou_gameid; "11" also
     * makes favourite changes post "收藏刷新" (refresh favourites). Any other value, null included,
     * takes none of these paths.
     */
    String type;
    @BindView(R.id.grpup_qq)
    TextView grpupQq;
    @BindView(R.id.grounp_qq_btn)
    Button grounpQqBtn;
    @BindView(R.id.add_comment_img)
    LinearLayout addCommentImage;
    @BindView(R.id.down_img)
    ImageView down_img;
    @BindView(R.id.tv_jizhang)
    TextView tv_jizhang;
    @BindView(R.id.tv_huida)
    TextView tv_huida;
    @BindView(R.id.tv_tongji)
    TextView tv_tongji;
    @BindView(R.id.tv_yytime)
    TextView tv_yytime;

    @BindView(R.id.libao_nums_text)
    TextView libao_nums_text;
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.activity_text)
    TextView activityText;
    @BindView(R.id.kf_text)
    TextView kfText;
    @BindView(R.id.kaifu_text)
    TextView kaifuText;
    @BindView(R.id.tv_rewshu)
    TextView tv_rewshu;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_size1)
    TextView tv_size1;
    @BindView(R.id.tv_libaots)
    TextView tv_libaots;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.v_close_tip)
    View vCloseTip;
    @BindView(R.id.get_fu_li)
    RelativeLayout get_fu_li;
    @BindView(R.id.image_more)
    ImageView image_more;

    @BindView(R.id.iv_video)
    ImageView iv_video;

    @BindView(R.id.rel_zhankai)
    RelativeLayout rel_zhankai;
    @BindView(R.id.tv_kfts)
    TextView tv_kfts;
    @BindView(R.id.tv_sdfl)
    TextView tv_sdfl;
    @BindView(R.id.tv_yy)
    TextView tv_yy;
    @BindView(R.id.tv_djj_zongjin)
    TextView tv_djj_zongjin;
    @BindView(R.id.bt_qingjiao)
    TextView bt_qingjiao;
    @BindView(R.id.game_activity_listview)
    ListView gameActListView;
    @BindView(R.id.game_kaifu_listview)
    ListView gameKFListView;
    @BindView(R.id.game_intro_content_text)
    TextView gameIntroContentText;
    @BindView(R.id.game_intro_content_parent)
    LinearLayout gameIntroContentParent;
    @BindView(R.id.game_intro)
    TextView gameIntro;
    @BindView(R.id.text_zhankai)
    TextView text_zhankai;

    @BindView(R.id.game_libao_text)
    TextView game_libao_text;
    @BindView(R.id.game_inro_text)
    TextView gameInroText;
    @BindView(R.id.game_rank_text)
    TextView game_rank_text;
    @BindView(R.id.game_new_text)
    TextView game_new_text;
    @BindView(R.id.game_type_text)
    TextView game_type_text;
    @BindView(R.id.game_rank_view)
    View game_rank_view;
    @BindView(R.id.game_new_view)
    View game_new_view;
    @BindView(R.id.game_type_view)
    View game_type_view;
    @BindView(R.id.tv_voucher_price_value)
    TextView tvVoucherPriceValue;
    @BindView(R.id.tv_coupon_count)
    TextView tvVoucherUnUseCount;
    @BindView(R.id.tv_gift_box_count)
    TextView tvGiftBoxUnUseCount;
    @BindView(R.id.rl_mylibao)
    RelativeLayout rl_mylibao;
    @BindView(R.id.rl_lishihuodong)
    RelativeLayout rl_lishihuodong;
    @BindView(R.id.rl_leixing)
    RelativeLayout rl_leixing;
    @BindView(R.id.cl_tip)
    ConstraintLayout clTip;
    @BindView(R.id.ll_download)
    LinearLayout ll_download;
    @BindView(R.id.ll_xiazai)
    LinearLayout ll_xiazai;
    @BindView(R.id.ll_yy)
    LinearLayout ll_yy;
    @BindView(R.id.ll_djj)
    LinearLayout ll_djj;
    @BindView(R.id.ll_xz)
    LinearLayout ll_xz;
    @BindView(R.id.ll_gm)
    LinearLayout ll_gm;
    @BindView(R.id.ll_fankui)
    LinearLayout ll_fankui;
    @BindView(R.id.ll_sdfl)
    LinearLayout ll_sdfl;
    @BindView(R.id.recyclerView_daijinjuan)
    RecyclerView recyclerView_daijinjuan;

    /**
     * Holds the whole article response last handed to getarticlesSuccess.
     */
    ActivityInfo vouchersInfos;


    /**
     * Horizontal voucher row built in initRecycleView; Djj_list refills it from
     * gameDetailInfo.getVoucherslist() after each detail load and on the voucher refresh event.
     */
    private GameDetailDaijInAdapter detailDaijInAdapter;// 代金券信息

    /**
     * Built in showView only when giftList is non-empty; the three gift-type tabs in onViewClicked
     * touch it only behind that same non-empty check and refilter giftList into it.
     */
    private GiftAdapter giftAdapter;
    List<GameDetailInfo.GameInfoBean.GiftBagListBean> giftList;
    /**
     * Adapter behind tradeListView, which on this screen lists the game's active articles: three
     * of them while collapsed and all of them after text_zhankai expands the list.
     */
    GameArticlesAdapter foreshowAdapter;
    /**
     * Comment groups for commentListContentParent; getCommentListSuccess clears it on page 1 and
     * appends later pages, and switchCommentUI reads its group count.
     */
    CommentExpandAdapter adapter;
    /**
     * Trade listings in tradeListContentParent: page one is loaded once from showView and later
     * pages are appended by the bottom-scroll handler set up in initView.
     */
    TradeAdapter tradeAdapter;
    KaifuAdapter kaifuAdapter;
    ArticlesPresenter mArticlesPresenter;
    GameDetailInfo gameDetailInfo;
    GameDownLoadDialog gameDownLoadDialog;

    /**
     * pagination is rebuilt at page 1, size 10 by every loadDataHuodong call; commentPagination
     * and tradePagination start at page 1, size 10 in initView and only move forward as more pages
     * are requested.
     */
    Pagination pagination;
    Pagination commentPagination;
    Pagination tradePagination;
    /**
     * Each flag is true when the last page response reported more == 1; the scroll handler asks
     * for another trade page only while isMoreTrade holds.
     */
    private boolean isMoreComment;
    private boolean isMoreTrade;

    /**
     * Percent formatter with two fraction digits, set up in initView; refreshUi uses it so a
     * progress fraction of 0.4567 reads "45.67%".
     */
    private NumberFormat numberFormat;
    private OkDownload okDownload;
    /**
     * This game's OkDownload task, or null until one is restored or started. refreshUi, both
     * download click handlers and onDestroy share it, and it is created with the game id as its
     * tag so DownloadManager lookups by id find it again.
     */
    private DownloadTask task;

    /**
     * Flipped to true inside the first trade-page callback so a later showView run does not fetch
     * and append page one a second time.
     */
    boolean isLoadTradeList = false;
    private boolean ZhanAndShou = false;
    /**
     * Set in showView when any gift bag has gift_type 1, 2 or 3 respectively; each flag decides
     * whether the matching gift-type tab and its underline are visible.
     */
    private boolean mianfei = false;
    private boolean chongzhi = false;
    private boolean xianshi = false;

    @BindView(R.id.tv_vip_name)
    TextView tv_vip_name;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, so callers may pass a non-Activity context, and
     * FLAG_ACTIVITY_CLEAR_TOP, so an existing instance in the task is brought forward with the
     * screens above it cleared.
     */
    public static void startAction(Context context, String gameId, String gameName) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        context.startActivity(intent);
    }

    /**
     * Only gameId and gameName go into the intent and no launch flags are set; priZe is not
     * forwarded.
     */
    public static void startAction(Context context, String gameId, String gameName, Double priZe) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        context.startActivity(intent);
    }

    /**
     * onDestroy reads isSkipMainActivity; when true, closing this screen stores a preference flag
     * and starts MainActivity.
     */
    public static void startAction(Context context, String gameId, String gameName, boolean isSkipMainActivity) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        intent.putExtra("isSkipMainActivity", isSkipMainActivity);
        context.startActivity(intent);
    }

    /**
     * type selects the entry mode described at the type field.
     */
    public static void startAction(Context context, String gameId, String gameName, String type) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * maiyou_gameid matters when type is "11" or "12", because loadData then requests the detail
     * by that id instead of gameId.
     */
    public static void startAction(Context context, String gameId, String maiyou_gameid, String gameName, String type) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameId", gameId);
        intent.putExtra("maiyou_gameid", maiyou_gameid);
        intent.putExtra("gameName", gameName);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * wenti holds the question count, huida the answer count and wanguo the played count, all
     * copied from the game info in showView and passed to GameAnswerActivity when bt_qingjiao is
     * tapped.
     */
    String wenti;
    String huida;
    String wanguo;

    String shifoulingqu = "";
    /**
     * The reservation flag as first loaded, where "1" means reserved; showView captures it once.
     * The back handlers compare it with the current state, read from whether tv_yytime is hidden,
     * to decide whether to post "GameDetailActivity".
     */
    String yuyue = "";
    /**
     * Replaced in initView with half the display height and handed to the voucher dialog in
     * Djj_list; for a display whose bounds end at 2340 pixels it becomes 1170.
     */
    int bottom = 1080;
    /**
     * activityInfos01 collects every article with status 1 and activityInfos at most three of
     * them; gameInfos and threeInfos wrap these lists for the expanded and collapsed article
     * views.
     */
    private List<ActivityInfo.TopNewsListBeans> activityInfos = new ArrayList<>();
    private List<ActivityInfo.TopNewsListBeans> activityInfos01 = new ArrayList<>();
    ActivityInfo gameInfos = new ActivityInfo();
    ActivityInfo threeInfos = new ActivityInfo();
    /**
     * When the player reports play state 1 it applies the stored mute choice, which defaults to
     * muted (true) until the user unmutes through the control bar or a volume key.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            if (playState == 1) {
                mVideoView.setMute(SPUtils.getSharedBooleanData(mContext, "sp_key_first_new_gamemec", true));
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {

        }
    };
    /**
     * The XH entries last passed to getXHListSuccess; showXHUserNameListData reads them to build
     * the picker.
     */
    List<XHUserNameInfo.XhListBean> xhList = null;


    /**
     * Whether the article list currently shows every active article; text_zhankai flips it
     * together with the button label and icon.
     */
    private boolean isZhanKai = false;

    /**
     * Resumes the video paused in onPause and cancels the notification with id 111123 every time
     * the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(111123);

    }

    /**
     * Prepares state before and around the first request: trade tab visibility by channel,
     * EventBus registration, the intent extras, paging, the percent formatter, the download
     * listener and a restored download task. The extras are read before the progress lookup and
     * loadData because both use them. It then wires the trade list, the bottom-scroll paging, the
     * type "1" reservation layout, the comment list, the detail request, the half-screen height
     * and the voucher and article lists.
     */
    @Override
    public void initView() {


        // UiUtils.getJiaoYiState decides from the app channel whether gift_parent, the tab that
        // opens the trade panel, is shown at all.
        String channel = DeviceUtil.getChannel(x.app());
        boolean jiaoYiState = UiUtils.getJiaoYiState(channel);
        if (jiaoYiState) {
            gift_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(gift_parent, View.VISIBLE);
        } else {
            gift_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(gift_parent, View.GONE);
        }

        // Registered here and unregistered in onDestroy; String events arrive in
        // onEventMainThread.
        EventBus.getDefault().register(this);
        gameId = getIntent().getStringExtra("gameId");
        maiyou_gameid = getIntent().getStringExtra("maiyou_gameid");
        type = getIntent().getStringExtra("type");
        commentPagination = new Pagination(1, 10);
        tradePagination = new Pagination(1, 10);
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        // The all-task-end listener is added to the OkDownload instance here and removed again in
        // onDestroy.
        okDownload = OkDownload.getInstance();
        //设置全局的下载监听
        okDownload.addOnAllTaskEndListener(this);

        // Tapping vCloseTip hides the clTip banner; nothing in this screen shows it again
        // afterwards.
        vCloseTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                clTip.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(clTip, View.GONE);
            }
        });

        // When BTwPreferenceManager.getisDownload() returns exactly 1, ll_download is hidden; any
        // other value shows it.
        if (BTwPreferenceManager.getInstance(this).getisDownload() == 1) {
            ll_download.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_download, View.GONE);
        } else {
            ll_download.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_download, View.VISIBLE);
        }
        // A saved download record under gameId means this game was downloaded before; restoring
        // the task and registering DesListener under the tag "DesListener" lets its progress keep
        // updating this screen, and refreshUi then shows the saved state at once.
        Progress progress = DownloadManager.getInstance().get(gameId);
        if (progress != null) {
            //给上次下载的任务注册监听，主要用于界面的更新显示
            task = OkDownload.restore(progress)
                    .register(new DesListener("DesListener"))
                    .register(new LogDownloadListener());
        }
        //刷新界面
        if (task != null) refreshUi(task.progress);
        tradeAdapter = new TradeAdapter(mContext);
        //不显示游戏类型标签
        tradeAdapter.setShowGameTypeTag(false);
        tradeListContentParent.setAdapter(tradeAdapter);
        // A tap opens the trade detail for the tapped listing with its trade id and game name.
        tradeListContentParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                TradeInfo.AccountListBean item = (TradeInfo.AccountListBean) tradeAdapter.getItem(position);
                TradeDetailActivity.startAction(mContext, item.getTrade_id(), item.getGame_name());
            }
        });

        // Paging trigger for trades: h is the child's measured height minus the viewport's, which
        // is the largest scroll offset. With a 3000-pixel child in an 1800-pixel view, h is 1200
        // and only scrollY == 1200 counts as the bottom.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int i2, int i3) {
                int h = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                boolean b = scrollY == h;
                if (b) {
                    Log.i(TAG, "BOTTOM SCROLL");
                    // Requests the next page only while the trade panel is visible and the last
                    // page reported more; the page number is bumped before the request, and an
                    // empty page only updates isMoreTrade and adds nothing.
                    if (tradeListContentParent.getVisibility() == View.VISIBLE && isMoreTrade) {
                        tradePagination.page++;
                        DataRequestUtil.getInstance(mContext).getTradeListByGameId(gameId, tradePagination, new TradeInfoCallBack() {
                            @Override
                            public void getCallBack(TradeInfo tradeInfo) {
                                isMoreTrade = tradeInfo.getPaginated().getMore() == 1;
                                if (tradeInfo.getAccount_list() == null || tradeInfo.getAccount_list().size() <= 0)
                                    return;
                                tradeAdapter.addData(tradeInfo.getAccount_list());
                                StringUtil.setListViewHeightBasedOnChildren(tradeListContentParent);
                            }
                        });
                    }
                }
            }
        });
        // Type "1" shows the reservation button and stacks ll_xz vertically with a 10sp size
        // label; every other type hides ll_yy.
        if (!TextUtils.isEmpty(type) && "1".equals(type)) {
            ll_yy.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_yy, View.VISIBLE);
            ll_xz.setOrientation(LinearLayout.VERTICAL);
            tv_size.setTextSize(10);
            tv_size.setPadding(0, -5, 0, 0);
        } else {
            ll_yy.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_yy, View.GONE);
        }

        // A top padding of −5 pixels is set on both size labels for every type, not only for type
        // "1".
        tv_size.setPadding(0, -5, 0, 0);
        tv_size1.setPadding(0, -5, 0, 0);
        // The comment list gets its adapter before loadData starts the request chain whose comment
        // results fill that adapter.
        initExpandableListView();
        loadData();

        // getRectSize fills outRect from the default display, and half of its bottom edge goes
        // into bottom for the voucher dialog.
        Rect outRect = new Rect();
        getWindowManager().getDefaultDisplay().getRectSize(outRect);
        int height = outRect.bottom;
        bottom = height / 2;


        // The click reads gameDetailInfo at tap time, so it needs the detail response to have
        // arrived; it passes the game's id, thumbnail and name plus the played, question and
        // answer counts.
        bt_qingjiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                GameAnswerActivity.startAction(mContext, gameDetailInfo.getGame_info().getGame_id(), gameDetailInfo.getGame_info().getGame_image().getThumb(), gameDetailInfo.getGame_info().getGame_name(), wanguo, wenti, huida);
            }
        });

        // Builds the voucher row and the article list adapters that Djj_list and
        // getarticlesSuccess fill.
        initRecycleView();

    }

    /**
     * Requests page 1 of this game's articles, ten per page, with an empty type, sending a JSON
     * body such as {"game_id":…,"type":"","pagination":…}. A JSONException while building the body
     * is only printed. Success hands the data to getarticlesSuccess and failure calls
     * gearticlesFail.
     */
    private void loadDataHuodong() {
        pagination = new Pagination(1, 10);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_id", gameDetailInfo.getGame_info().getGame_id());
            jsonObject.put("type", "");
            jsonObject.put("pagination", pagination.getPageInfo());//分页信息
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxManager rxManager = new RxManager();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().articles(body), new RxSubscriber<BaseResponse<ActivityInfo>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<ActivityInfo> data) {
                getarticlesSuccess(data.data);
            }

            @Override
            protected void _onError(String message) {
                gearticlesFail();

            }
        });
    }

    /**
     * Keeps only status-1 articles: all of them for the expanded view and the first three for the
     * collapsed view. For five articles with statuses 1, 0, 1, 1, 1 the expanded list gets four
     * and the collapsed list the first three active ones. The adapter is then filled with the
     * collapsed set.
     */
    private void getarticlesSuccess(ActivityInfo vouchersInfo) {


        for (ActivityInfo.TopNewsListBeans topNewsListBeans : vouchersInfo.getList()) {
            if (topNewsListBeans.getStatus() == 1) {
                activityInfos01.add(topNewsListBeans);
            }
        }
        gameInfos.setList(activityInfos01);

        for (ActivityInfo.TopNewsListBeans topNewsListBeans : vouchersInfo.getList()) {
            if (activityInfos.size() < 3 && topNewsListBeans.getStatus() == 1) {
                activityInfos.add(topNewsListBeans);

            }
        }
        threeInfos.setList(activityInfos);
        LogUtils.loge("gameInfos==00   " + gameInfos);
        LogUtils.loge("gameInfos==111   " + gameInfos.getList());
        LogUtils.loge("gameInfos==222  " + gameInfos.getList().size());
        // Zero active articles hide the expand toggle; more than three show both the toggle and
        // the history row; one to three show only the history row, since nothing is left to
        // expand.
        if (gameInfos == null || gameInfos.getList() == null || gameInfos.getList().size() == 0) {
            rel_zhankai.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rel_zhankai, View.GONE);
        } else if (gameInfos != null && gameInfos.getList() != null && gameInfos.getList().size() > 3) {
            rel_zhankai.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rel_zhankai, View.VISIBLE);
            rl_lishihuodong.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_lishihuodong, View.VISIBLE);
        } else {
            rel_zhankai.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rel_zhankai, View.GONE);
            rl_lishihuodong.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_lishihuodong, View.VISIBLE);
        }


        // Resets the article list to the collapsed set and keeps the whole response in
        // vouchersInfos.
        foreshowAdapter.clearData();
        foreshowAdapter.addData(threeInfos.getList());
        StringUtil.setListViewHeightBasedOnChildren(tradeListView);
        this.vouchersInfos = vouchersInfo;

    }


    /**
     * Pauses the video whenever the screen leaves the foreground; onResume resumes it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    /**
     * Handles taps on tradeListView, registered in initRecycleView; its rows are articles from
     * foreshowAdapter, and the tapped one opens in NewsDetailGameActivity with the current game
     * detail.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        ActivityInfo.TopNewsListBeans item = (ActivityInfo.TopNewsListBeans) foreshowAdapter.getItem(position);
        NewsDetailGameActivity.startAction(mContext, item.getNews_id(), item.getNews_title(), item.getNew_content(), false, false, gameDetailInfo);
    }


    /**
     * Download listener registered under the tag "DesListener" so onDestroy can unregister it by
     * that tag. Progress calls refreshUi, errors only print the stack trace, and a finished file
     * goes to SubpackageUtil.writeApk with any exception printed rather than rethrown.
     */
    private class DesListener extends DownloadListener {

        DesListener(String tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            refreshUi(progress);
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            try {
                Log.d(TAG, "onFinish() called with: file = [" + file + "], progress = [" + progress + "]");
                SubpackageUtil.writeApk(file, SubpackageUtil.getTag(), GameDetailActivity.this);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRemove(Progress progress) {

        }

    }

    /**
     * Mirrors a download onto both size labels, the progress bar and both button texts. The bar
     * uses a 0–1000 scale, so fraction 0.4567 becomes (int) 456.7 = 456 while the labels read
     * "45.67%". Each label names what a tap will do: 下载 (download) for NONE, 继续 (continue) for
     * PAUSE and ERROR, 等待 (waiting) for WAITING and 暂停 (pause) while LOADING, matching the click
     * handlers that start or pause the task.
     */
    private void refreshUi(Progress progress) {
        String currentSize = Formatter.formatFileSize(this, progress.currentSize);
        String totalSize = Formatter.formatFileSize(this, progress.totalSize);
        String speed = Formatter.formatFileSize(this, progress.speed);
        if (tv_size != null) {
            tv_size.setText(numberFormat.format(progress.fraction));
        }
        if (tv_size1 != null) {
            tv_size1.setText(numberFormat.format(progress.fraction));
        }
        downProgress.setMax(1000);
        downProgress.setProgress((int) (progress.fraction * 1000));
        switch (progress.status) {
            case Progress.NONE:
                downText.setText("下载");
                downText1.setText("下载");
                break;
            case Progress.PAUSE:
                downText.setText("继续");
                downText1.setText("继续");

                break;
            case Progress.ERROR:
                downText.setText("继续");
                downText1.setText("继续");

                break;
            case Progress.WAITING:
                downText.setText("等待");
                downText1.setText("等待");
                break;
            case Progress.LOADING:
                downText.setText("暂停");
                downText1.setText("暂停");
                break;
            // For a finished task ApkUtils.isAvailable picks the path: an accepted file shows 打开
            // (open). Otherwise an apk still present under Configuration.getInstallGamePath()
            // shows 安装 (install), and if it is gone the label returns to 下载 and the task is
            // removed with remove(true).
            case Progress.FINISH:
                if (!ApkUtils.isAvailable(this, new File(progress.filePath))) {
                    if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                        tv_size.setVisibility(View.GONE);
                        tv_size1.setVisibility(View.GONE);
                        downText.setText("安装");
                        downText1.setText("安装");
                    } else {
                        downText.setText("下载");
                        downText1.setText("下载");
                        if (task != null) {
                            task.remove(true);
                        }
                        Progress request = DownloadManager.getInstance().get(gameId);
                        if (request != null) {
                            if (task != null) {
                                task = OkDownload.restore(progress).register(new DesListener("DesListener")).register(new LogDownloadListener());
                            }
                        } else {
                            task = null;
                        }
                    }
                } else {
                    tv_size.setVisibility(View.GONE);
                    tv_size1.setVisibility(View.GONE);
                    downText.setText("打开");
                    downText1.setText("打开");
                }

                break;
        }
    }



    /**
     * Confirms the reservation with a toast, schedules a local push keyed by the game id and
     * switches the button to its reserved look by hiding tv_yytime; ll_yy and both back handlers
     * read that hidden state as reserved.
     */
    @Override
    public void getreserveGameSuccess() {
        showShortToast(getString(R.string.yyyycg));


        // The push fires 30 minutes before the start. starting_time is in seconds, so 3600 becomes
        // 3,600,000 ms and the push time 3,600,000 − 1,800,000 = 1,800,000 ms. Long.decode reads
        // plain decimal text but treats a leading 0x or # as hex and a leading 0 as octal.
        Long time = (Long.decode(gameDetailInfo.getGame_info().getStarting_time()) * 1000L) - (30 * 60 * 1000);

        Long offtime = TimeUtil.getOffectMinutesS(System.currentTimeMillis(), Long.decode(gameDetailInfo.getGame_info().getStarting_time()) * 1000L);

        JpushUtil.addLocalJush(mContext, gameDetailInfo.getGame_info().getGame_id(), gameId, gameDetailInfo.getGame_info().getGame_name(), getString(R.string.yyzjdyhyyyx) + gameDetailInfo.getGame_info().getGame_name() + getString(R.string.yyjjkfjsxz), time, gameDetailInfo.getGame_info().getGame_image().getThumb());

        tv_yy.setText(getString(R.string.yyqxtx));
        tv_yy.setTextSize(17);
        tv_yytime.setVisibility(View.GONE);
    }

    /**
     * Undoes getreserveGameSuccess: removes the local push for the game id and shows tv_yytime
     * again with the start time (seconds times 1000) formatted by TimeUtil.dateFormatMDHMS and
     * followed by the R.string.yyshoufa suffix.
     */
    @Override
    public void getcancelReserveGameSuccess() {
        showShortToast(getString(R.string.yyyqxyy));

        JpushUtil.removeLocalJush(mContext, gameDetailInfo.getGame_info().getGame_id());

        tv_yy.setText(getString(R.string.yykqsftx));
        tv_yy.setTextSize(14);
        tv_yytime.setVisibility(View.VISIBLE);
        tv_yytime.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHMS, Long.decode(gameDetailInfo.getGame_info().getStarting_time()) * 1000L) + getString(R.string.yyshoufa));

    }


    /**
     * All three click paths, group tap, child tap and the adapter's own callback, open
     * GameCommentDetailActivity for the group's comment id with the "gameName" extra. Returning
     * true marks a tap as handled, so ExpandableListView does not expand or collapse the group by
     * itself.
     */
    private void initExpandableListView() {
        //去掉系统自带的指示器图标
        commentListContentParent.setGroupIndicator(null);

        adapter = new CommentExpandAdapter(this, new CommentDetailCallBack() {
            @Override
            public void getCallBack(CommentDetailBean commentDetailBean) {
                GameCommentDetailActivity.startAction(mContext, commentDetailBean.getId() + "", getIntent().getStringExtra("gameName"));
            }
        });
        commentListContentParent.setAdapter(adapter);
        //条目点击事件
        commentListContentParent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                CommentDetailBean commentDetailBean = (CommentDetailBean) adapter.getGroup(groupPosition);

                GameCommentDetailActivity.startAction(mContext, commentDetailBean.getId() + "", getIntent().getStringExtra("gameName"));
                return true;
            }
        });
        //子条目点击事件
        commentListContentParent.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                CommentDetailBean commentDetailBean = (CommentDetailBean) adapter.getGroup(groupPosition);
                GameCommentDetailActivity.startAction(mContext, commentDetailBean.getId() + "", getIntent().getStringExtra("gameName"));
                return true;
            }
        });
        commentListContentParent.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });
    }



    /**
     * Types "11" and "12" request the detail by maiyou_gameid; every other type, null included,
     * uses gameId. The type is sent along either way.
     */
    private void loadData() {
        if ("11".equals(type) || "12".equals(type)) {
            mPresenter.getGameDetail(maiyou_gameid, type);
        } else {
            mPresenter.getGameDetail(gameId, type);
        }
    }

    /**
     * gameDetailInfo is stored first because loadDataHuodong and showView both read it.
     */
    @Override
    public void getGameDetailSuccess(GameDetailInfo data) {
        gameDetailInfo = data;
        loadDataHuodong();
        showView();
    }

    /**
     * Page 1 replaces the comment list and later pages, requested by onLoadMore, append to it.
     * After adding, groups 0 to n−1 are expanded, n being this page's size. An empty first page
     * shows noCommentDataView; an empty later page only updates isMoreComment.
     */
    @Override
    public void getCommentListSuccess(CommentInfo data) {

        isMoreComment = (data.getPaginated().getMore() == 1) ? true : false;
        if (commentPagination.page == 1) {
            adapter.clearData();
        }
        if (data.getComment_list() != null && data.getComment_list().size() > 0) {
            adapter.addData(data.getComment_list());
            for (int i = 0; i < data.getComment_list().size(); i++) {
                commentListContentParent.expandGroup(i);
            }
        } else {
            if (commentPagination.page == 1) {
                noCommentDataView.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public void getXHListSuccess(XHUserNameInfo data) {
        xhList = data.getXh_list();
        showXHUserNameListData();
    }

    /**
     * A null or empty list shows the R.string.yyzwxhlb toast and no picker. Picking an entry opens
     * GMPayWebActivity with its Xh_username plus the game's cp_game_id, cp_channel_id and
     * maiyou_gameid.
     */
    private void showXHUserNameListData() {
        if (xhList == null || xhList.size() <= 0) {
            showShortToast(getString(R.string.yyzwxhlb));
            return;
        }
        DialogUtil.showSelectXHListDialogView(mContext, xhList, new XHUserNameCallBack() {
            @Override
            public void getCallBack(XHUserNameInfo.XhListBean xhListBean) {
                Intent intent = new Intent();
                intent.putExtra("Xh_username", xhListBean.getXh_username());
                intent.putExtra("cp_game_id", gameDetailInfo.getGame_info().getCp_game_id());
                intent.putExtra("cp_channel_id", gameDetailInfo.getGame_info().getCp_channel_id());
                intent.putExtra("maiyou_gameid", gameDetailInfo.getGame_info().getMaiyou_gameid());
                intent.setClass(GameDetailActivity.this, GMPayWebActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * 为页面填充数据
     */
    private void showView() {
        // Fills the page from gameDetailInfo in one pass and returns at once while it is null.
        // Along the way it starts the video and requests trade page one, the comment list for the
        // current commentPagination, the recommendation grid and the voucher row, then picks the
        // bottom buttons and, for one package, asks a remote switch.
        if (gameDetailInfo == null) {
            return;
        }
        ll_waitLoading.showContent();
        iv1.setAnimation(AnimUtils.shakeAnimation(4, 1000L, 3, 6));
        iv2.setAnimation(AnimUtils.shakeAnimation(4, 1000L, 3, 6));
        iv3.setAnimation(AnimUtils.shakeAnimation(4, 1000L, 3, 6));

        // Species type 4 shows the ll_gm entry and hides the rl_leixing label row; every other
        // type hides ll_gm and shows the row.
        if (gameDetailInfo.getGame_info().getGame_species_type() == 4) {
            ll_gm.setVisibility(View.VISIBLE);
            rl_leixing.setVisibility(View.GONE);
        } else {
            ll_gm.setVisibility(View.GONE);
            rl_leixing.setVisibility(View.VISIBLE);
        }

        GameDetailInfo.GameInfoBean gameInfo = gameDetailInfo.getGame_info();


        GameDetailInfo.voucherInfo voucher_info = gameDetailInfo.getVoucher_info();

        // The whole block is skipped when voucher_info is null. A zero or negative amount leaves
        // the price text as laid out, and the unused-voucher badge is capped: 1200 shows "999+",
        // 35 shows "35" and 0 hides the badge.
        if (voucher_info != null) {
            if (voucher_info.getAmount() > 0) {
                tvVoucherPriceValue.setText("价值" + voucher_info.getAmount() + "元");
            }

            if (voucher_info.getNum() > 0) {
                tvVoucherUnUseCount.setVisibility(View.VISIBLE);
                if (voucher_info.getNum() > 999) {
                    tvVoucherUnUseCount.setText("999+");
                } else {
                    tvVoucherUnUseCount.setText("" + voucher_info.getNum());
                }
            } else {
                tvVoucherUnUseCount.setVisibility(View.GONE);
            }

        }


        // The gift bag badge uses the same cap: 1500 bags show "999+" and 12 show "12"; a null or
        // empty list leaves the badge as laid out.
        if (gameInfo.getGift_bag_list() != null && !gameInfo.getGift_bag_list().isEmpty()) {

            tvGiftBoxUnUseCount.setVisibility(View.VISIBLE);
            if (gameInfo.getGift_bag_list().size() > 999) {
                tvGiftBoxUnUseCount.setText("999+");
            } else {
                tvGiftBoxUnUseCount.setText("" + gameInfo.getGift_bag_list().size());
            }
        }

        // Umeng attributes reused by most events on this screen: the user's age, sex, level and
        // username from Constants plus the game's species type, classify type and name.
        // "GameDetailViewAppear" is recorded each time showView fills the page.
        Map<String, Object> map = new HashMap<String, Object>();//埋点
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
        MobclickAgent.onEventObject(this, "GameDetailViewAppear", map);

        // allow_rebate 1 labels the row 手动返利 (manual rebate) and shows ll_sdfl; 0 labels it 自动返利
        // (automatic rebate) and hides it; any other value leaves both untouched. ll_zdfl later
        // shows the matching explanation.
        if (gameInfo.getAllow_rebate() == 1) {
            tv_sdfl.setText("手动返利");

            ll_sdfl.setVisibility(View.VISIBLE);
        } else if (gameInfo.getAllow_rebate() == 0) {
            tv_sdfl.setText("自动返利");

            ll_sdfl.setVisibility(View.GONE);
        }


        // initViews builds the player and starts it with whatever video_url holds; the visibility
        // check that follows decides whether the player or the still image is shown.
        initViews(gameInfo.getVideo_url());

        // A non-empty video_url shows the player; otherwise the player is hidden and iv_video
        // shows video_img_url with game_icon as the placeholder.
        if (gameInfo.getVideo_url() != null && !TextUtils.isEmpty(gameInfo.getVideo_url())) {
            iv_video.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
        } else {
            mVideoView.setVisibility(View.GONE);
            ImageLoaderUtils.displayCorners(mContext, iv_video, gameInfo.getVideo_img_url(), R.mipmap.game_icon);
            iv_video.setVisibility(View.VISIBLE);
        }

        //交易 /////////////////////////////////////
        if (!isLoadTradeList) {
            // Page one of trades for this game, guarded by isLoadTradeList; a null or empty
            // account list only records isMoreTrade.
            DataRequestUtil.getInstance(mContext).getTradeListByGameId(gameDetailInfo.getGame_info().getGame_id(), tradePagination, new TradeInfoCallBack() {
                @Override
                public void getCallBack(TradeInfo tradeCallBackinfo) {
                    isMoreTrade = (tradeCallBackinfo.getPaginated().getMore() == 1);

                    isLoadTradeList = true;
                    if (tradeCallBackinfo.getAccount_list() != null && tradeCallBackinfo.getAccount_list().size() > 0) {
                        tradeAdapter.addData(tradeCallBackinfo.getAccount_list());
                        StringUtil.setListViewHeightBasedOnChildren(tradeListContentParent);
                    }
                }
            });

        }

        // The same player-or-image choice is applied again, and a non-empty banner_url then
        // replaces whatever image iv_video had.
        if (gameInfo.getVideo_url() != null && !TextUtils.isEmpty(gameInfo.getVideo_url())) {
            iv_video.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
        } else {
            mVideoView.setVisibility(View.GONE);
            iv_video.setVisibility(View.VISIBLE);
        }


        if (gameInfo.getBanner_url() != null && !TextUtils.isEmpty(gameInfo.getBanner_url())) {
            ImageLoaderUtils.displayCornersnos(this, iv_video, gameInfo.getBanner_url());
        }


        // Any is_collected other than "0", null included, marks the favourite icon selected;
        // game_service_btn reads that selected state to choose between collecting and cancelling.
        down_img.setSelected(!"0".equals(gameInfo.getIs_collected()));
        Log.e("getIs_collected", "showView: " + gameInfo.getIs_collected());

        // Species type picks the tag: 1 shows "BT"; 2 and 3 show the discount times ten plus the
        // R.string.yyzhe suffix when discount is not 1, so a discount of 0.5 gives 5.0, which
        // StringUtil.getSingleDouble2 then formats. With discount 1, type 2 hides both tags and
        // rl_leixing, and type 3 shows "H5". Other types leave the tags as laid out.
        switch (gameInfo.getGame_species_type()) {


            case 1:
                disTag.setText("BT");
                disTag.setVisibility(View.VISIBLE);
                disDisTag.setVisibility(View.GONE);
                break;
            case 2:


                if (gameInfo.getDiscount() != 1) {
                    disDisTag.setText(StringUtil.getSingleDouble2("" + gameInfo.getDiscount() * 10) + getString(R.string.yyzhe));
                    disTag.setVisibility(View.GONE);
                    disDisTag.setVisibility(View.VISIBLE);
                } else {
                    rl_leixing.setVisibility(View.GONE);
                    disTag.setVisibility(View.GONE);
                    disDisTag.setVisibility(View.GONE);
                }

                break;
            case 3:

                if (gameInfo.getDiscount() != 1) {
                    disDisTag.setText(StringUtil.getSingleDouble2("" + gameInfo.getDiscount() * 10) + getString(R.string.yyzhe));
                    disTag.setVisibility(View.GONE);
                    disDisTag.setVisibility(View.VISIBLE);
                } else {
                    disTag.setText("H5");
                    disTag.setVisibility(View.VISIBLE);
                    disDisTag.setVisibility(View.GONE);
                }


                break;

            default:
        }


        // A missing or "0" comment count hides the badge. Otherwise the text must parse as a
        // decimal int: 1200 shows "999+" at 7sp and 45 shows "45".
        if (StringUtil.isEmpty(gameDetailInfo.getGame_comment_num()) || "0".equals(gameDetailInfo.getGame_comment_num())) {
            mTvCommentCount.setVisibility(View.GONE);
        } else {
            mTvCommentCount.setVisibility(View.VISIBLE);
            int commentNumT = Integer.parseInt(gameDetailInfo.getGame_comment_num());
            if (commentNumT > 999) {
                mTvCommentCount.setText("999+");
                mTvCommentCount.setTextSize(7f);
            } else
                mTvCommentCount.setText("" + commentNumT);
        }


        // The gift badge counts the list again with the same cap: above 999 shows "999+" at 7sp
        // and zero hides it. The list must not be null here or below, where giftList is scanned.
        int labao = gameDetailInfo.getGame_info().getGift_bag_list().size();


        if (labao > 0) {
            libao_nums_text.setVisibility(View.VISIBLE);
            if (labao > 999) {
                libao_nums_text.setText("999+");
                libao_nums_text.setTextSize(7f);
            } else
                libao_nums_text.setText("" + gameDetailInfo.getGame_info().getGift_bag_list().size());
        } else {
            libao_nums_text.setVisibility(View.GONE);
        }


        // The trade count is shown as sent, with no cap; a missing or "0" value hides it.
        if (StringUtil.isEmpty(gameDetailInfo.getGame_trade_num()) || "0".equals(gameDetailInfo.getGame_trade_num())) {
            mTvTrasnferCount.setVisibility(View.GONE);
        } else {
            mTvTrasnferCount.setVisibility(View.VISIBLE);
            mTvTrasnferCount.setText("" + gameDetailInfo.getGame_trade_num());
        }
        //评论列表 /////////////////////////////////////
        mPresenter.getCommentList(gameDetailInfo.getComment_topic_id(), commentPagination);


        //游戏信息start///////////////////////////////////////
        ImageLoaderUtils.displayCorners(mContext, gameIcon, gameInfo.getGame_image().getThumb(), R.mipmap.game_icon);
        // The main name goes to both the toolbar title and the header; the branch name goes on the
        // line beneath.
        titleText.setText(gameInfo.getGame_name_main());
        gameName.setText(gameInfo.getGame_name_main());
        game_name_fu.setText(gameInfo.getGame_name_branch());
        List<GameDetailInfo.GameInfoBean.GameClassifyNameBean> tags = gameInfo.getGame_classify_name();

        // Builds the tag line: each classify tag name followed by a space, then, for every species
        // type except 3, a " · " separator and the download count with the R.string.yycxz suffix.
        // Tags "A" and "B" with count 120 give "A B  · 120" plus the suffix; an empty count leaves
        // just the separator.
        StringBuffer buffer = new StringBuffer();

        if (tags != null && tags.size() > 0) {
            int tagSize = tags.size();
            for (int i = 0; i < tagSize; ++i) {
                GameDetailInfo.GameInfoBean.GameClassifyNameBean tbean = tags.get(i);
                buffer.append(tbean.getTagname());
                buffer.append(" ");
            }
        }

        if (gameInfo.getGame_species_type() != 3) {

            buffer.append(" · ");
            buffer.append(StringUtil.isEmpty(gameInfo.getGame_download_num()) ? "" : gameInfo.getGame_download_num() + getString(R.string.yycxz));
        }

        if (StringUtil.isEmpty(buffer.toString())) {
            gameIntro.setVisibility(View.GONE);
        } else {
            gameIntro.setText(buffer.toString());
            gameIntro.setVisibility(View.VISIBLE);
        }
        //游戏信息end///////////////////////////////////////

        //礼包代金券start///////////////////////////////////////
        giftList = gameDetailInfo.getGame_info().getGift_bag_list();

        // Scans every gift bag once and raises mianfei, chongzhi or xianshi for gift types 1, 2
        // and 3, so only the gift-type tabs that have entries become visible.
        for (int i = 0; i < giftList.size(); i++) {

            if (giftList.get(i).getGift_type() == 1) {
                mianfei = true;
            }
            if (giftList.get(i).getGift_type() == 2) {
                chongzhi = true;
            }
            if (giftList.get(i).getGift_type() == 3) {
                xianshi = true;
            }
        }

        if (mianfei) {
            game_type_text.setVisibility(View.VISIBLE);
            game_type_view.setVisibility(View.VISIBLE);
        } else {
            game_type_text.setVisibility(View.GONE);
            game_type_view.setVisibility(View.GONE);
        }

        if (chongzhi) {
            game_rank_text.setVisibility(View.VISIBLE);
            game_rank_view.setVisibility(View.VISIBLE);
        } else {
            game_rank_text.setVisibility(View.GONE);
            game_rank_view.setVisibility(View.GONE);
        }

        if (xianshi) {
            game_new_text.setVisibility(View.VISIBLE);
            game_new_view.setVisibility(View.VISIBLE);
        } else {
            game_new_text.setVisibility(View.GONE);
            game_new_view.setVisibility(View.GONE);
        }


        // The gift adapter starts filtered to gift type 1, the same type the game_type_text tab
        // selects; taps open GiftDetailActivity for the bag's packid and packname. With no gifts,
        // vvvvv is hidden instead.
        if (giftList != null && giftList.size() > 0) {
            giftAdapter = new GiftAdapter(mContext);
            giftAdapter.addData(giftList, 1);
            giftListContentParent.setAdapter(giftAdapter);
            StringUtil.setListViewHeightBasedOnChildren(giftListContentParent);
            giftListContentParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    GameDetailInfo.GameInfoBean.GiftBagListBean bean = ((GameDetailInfo.GameInfoBean.GiftBagListBean) giftAdapter.getItem(position));
                    GiftDetailActivity.startAction(mContext, bean.getPackid(), bean.getPackname(), false);
                }
            });
        } else {
            vvvvv.setVisibility(View.GONE);
        }


        //开服start///////////////////////////////////////
        List<GameDetailInfo.GameInfoBean.KaifuInfoBean> kaifuList = gameInfo.getKaifu_info();

        // The open-service badge shows the raw count; Collections.reverse then flips the list in
        // place, so the adapter and gameInfo both see the reversed order.
        if (!kaifuList.isEmpty()) {
            mTvOpenServiceCount.setVisibility(View.VISIBLE);
            mTvOpenServiceCount.setText("" + kaifuList.size());
        } else {
            mTvOpenServiceCount.setVisibility(View.GONE);
        }
        Collections.reverse(kaifuList);
        kaifuAdapter = new KaifuAdapter(mContext, kaifuList);
        gameKFListView.setAdapter(kaifuAdapter);
        StringUtil.setListViewHeightBasedOnChildren(gameKFListView);
        // These counts feed the played-count label here and the question screen opened by
        // bt_qingjiao; a missing played count shows "0".
        wanguo = gameInfo.getPlayed_count();
        wenti = gameInfo.getQuestion_count();
        huida = gameInfo.getAnswer_count();
        tv_rewshu.setText(StringUtil.isEmpty(wanguo) ? "0" : wanguo);

        tv_tongji.setText("快来加入《" + gameDetailInfo.getGame_info().getGame_name() + "》问答社区");

        // game_desc splits on '+', escaped because split takes a regex. Two or more parts, e.g.
        // "A+B+C+D", become one chip each, coloured color_ff5, color_ffa, color_00a and color_10
        // for the fourth onward. A single non-empty part becomes one chip with the text_yuan_lv
        // background. An empty desc splits into one empty part, so the introduction text is shown
        // instead when it has content.
        String welfare = gameInfo.getGame_desc();//游戏福利
        //填充游戏福利
        String[] ms = welfare.split("\\+");
        if (ms != null && ms.length > 1) {
            welfareParent.removeAllViews();

            for (int i = 0; i < ms.length; i++) {
                TextView tv = new TextView(mContext);
                LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tv.setPadding(DisplayUtil.dip2px(3f), DisplayUtil.dip2px(1f), DisplayUtil.dip2px(3f), DisplayUtil.dip2px(1f));
                tvLayoutParams.setMargins(0, 0, DisplayUtil.dip2px(2f), 0);
                tv.setLayoutParams(tvLayoutParams);
                tv.setSingleLine(true);
                // Sizes come from DisplayUtil.dip2px and the text size is set in raw pixels, so 12
                // dp is converted once and not scaled again as sp.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12f));
                tv.setText(ms[i]);


                if (i == 0) {
                    tv.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                } else if (i == 1) {
                    tv.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                } else if (i == 2) {
                    tv.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                } else {
                    tv.setTextColor(mContext.getResources().getColor(R.color.color_10));
                }

                welfareParent.addView(tv);
            }
        } else if (!StringUtil.isEmpty(welfare)) {
            TextView tv = new TextView(mContext);
            LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tv.setPadding(DisplayUtil.dip2px(5f), DisplayUtil.dip2px(3f), DisplayUtil.dip2px(5f), DisplayUtil.dip2px(3f));
            tv.setLayoutParams(tvLayoutParams);
            tv.setSingleLine(true);
            tv.setBackgroundResource(R.drawable.text_yuan_lv);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12f));


            tv.setText(welfare);
            tv.setBackgroundResource(R.drawable.text_yuan_lv);
            welfareParent.removeAllViews();

            welfareParent.addView(tv);

        } else if (!StringUtil.isEmpty(gameDetailInfo.getGame_info().getIntroduction())) {
            introText.setText(gameDetailInfo.getGame_info().getIntroduction());
            introText.setVisibility(View.VISIBLE);
            welfareParent.setVisibility(View.GONE);
        }

        //截图预览start//////////////////////////////////
        List<String> urlList = gameInfo.getGame_ur_list();

        // Screenshots get an adapter only when there are URLs; a tap opens PhotosShowActivity at
        // that position. The list is cast to ArrayList, so the bean must return an ArrayList at
        // runtime.
        if (urlList != null && urlList.size() > 0) {
            PicAdapter picAdapter = new PicAdapter(mContext, urlList);
            picsListView.setAdapter(133, picAdapter);

            picsListView.setOnItemClickListener(new OnNoDoubleItemClickListener() {
                @Override
                protected void onNoDoubleClick(AdapterView<?> parent, View view, int position, long id) {
                    PhotosShowActivity.startAction(mContext, (ArrayList<String>) urlList, position, gameDetailInfo.getGame_info().getGame_name());
                }
            });
        }


        //截图预览 end//////////////////////////////////////

        Djj_list();

        //预约抢号start//////////////////////////////////////
        if ("1".equals(gameDetailInfo.getGame_info().getIs_reserved())) {
            // is_reserved "1" shows the reserved look with tv_yytime hidden; anything else shows
            // the start time under the button. That hidden-or-shown state is what ll_yy and the
            // back handlers treat as the current reservation.
            tv_yy.setText(getString(R.string.yyqxtx));
            tv_yy.setTextSize(17f);

            tv_yytime.setVisibility(View.GONE);
        } else {
            tv_yy.setText(getString(R.string.yykqsftx));
            tv_yy.setTextSize(14f);
            tv_yytime.setVisibility(View.VISIBLE);
            tv_yytime.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHMS, Long.decode(gameDetailInfo.getGame_info().getStarting_time()) * 1000L) + getString(R.string.yyshoufa));
        }
        // yuyue keeps only the first loaded flag; later showView runs do not overwrite a non-empty
        // value, so it stays the baseline for the back-navigation comparison.
        if (TextUtils.isEmpty(yuyue)) {
            yuyue = gameDetailInfo.getGame_info().getIs_reserved();
        }


        // Feedback needs a login; without one the login screen opens instead.
        ll_fankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataUtil.isLogin(mContext))
                    FeedbackActivity.startAction(mContext, gameId, gameDetailInfo.getGame_info().getGame_name());
                else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        whatlike();

        // The feature list is read by position: 0 is the feature text, 1 the rebate text and 2 the
        // VIP activity content. With fewer than three entries get throws and the catch below logs
        // it, skipping the rest of this block, including the intro text and the activity list.
        try {
            String xingxiang = gameDetailInfo.getGame_info().getGame_feature_list().get(0).getContent();
            String gonglue = gameDetailInfo.getGame_info().getGame_feature_list().get(1).getContent();
            String activital = gameDetailInfo.getGame_info().getGame_feature_list().get(2).getContent();


            // tsjsParent is hidden only when both the feature and rebate texts are empty; each
            // text's own section is hidden separately below.
            if (StringUtil.isEmpty(xingxiang) && StringUtil.isEmpty(gonglue)) {
                tsjsParent.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(xingxiang)) {
                // Collapses double line breaks in one left-to-right pass: "a\r\n\r\nb" becomes
                // "a\r\nb", while three in a row leave two. Each text starts capped at four lines
                // until its expand button raises the limit.
                xingxiang = xingxiang.replace("\r\n\r\n", "\r\n");
                featureText.setText(xingxiang);
                featureText.setMaxLines(4);
            } else {
                featureParent.setVisibility(View.GONE);
            }


            if (!StringUtil.isEmpty(gonglue)) {
                gonglue = gonglue.replace("\r\n\r\n", "\r\n");
                fanliContentText.setText(gonglue);
                fanliContentText.setMaxLines(4);
            } else {
                fanliParent.setVisibility(View.GONE);
            }


            if (!StringUtil.isEmpty(gameDetailInfo.getGame_info().getGame_introduce_main())) {
                String gameIntro = gameDetailInfo.getGame_info().getGame_introduce_main();
                gameIntro = gameIntro.replace("\r\n\r\n", "\r\n");
                gameIntroContentText.setText(gameIntro);
                gameIntroContentText.setMaxLines(4);
            } else {
                gameIntroContentText.setVisibility(View.GONE);
                featureOpenParent2.setVisibility(View.GONE);
            }


            // The VIP entry is appended to the same list gameInfo holds, so it becomes part of the
            // detail data too. Its title joins the main game name with R.string.yykvipb, and
            // ll_viptable opens it in NewsDetailActivity with an empty news id.
            final List<GameDetailInfo.GameInfoBean.ActivityListBean> gameActivitiesList = gameDetailInfo.getGame_info().getGame_activity();

            final String title = "《" + gameDetailInfo.getGame_info().getGame_name_main() + "" + getString(R.string.yykvipb);
            final String content = activital;
            if (!StringUtil.isEmpty(activital)) {
                tv_vip_name.setText(title);

                GameDetailInfo.GameInfoBean.ActivityListBean actBean = new GameDetailInfo.GameInfoBean.ActivityListBean(title, "0", "", getString(R.string.yyvipb), content, 0);
                gameActivitiesList.add(actBean);


                ll_viptable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewsDetailActivity.startAction(mContext, "", title, content, false, false);
                    }
                });

            }

            // With any activities, the appended VIP entry included, the list gets an
            // ActivityAdapter whose taps open NewsDetailActivity; with none, the actTitle heading
            // is hidden.
            if (gameActivitiesList != null && gameActivitiesList.size() > 0) {
                final ActivityAdapter actAdapter = new ActivityAdapter(mContext, gameActivitiesList);
                gameActListView.setAdapter(actAdapter);
                StringUtil.setListViewHeightBasedOnChildren(gameActListView);
                gameActListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        GameDetailInfo.GameInfoBean.ActivityListBean item = (GameDetailInfo.GameInfoBean.ActivityListBean) actAdapter.getItem(position);
                        NewsDetailActivity.startAction(mContext, item.getNewid(), item.getTitle(), item.getContent(), false, false);
                    }
                });


            } else {
                actTitle.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }


        // Group and customer numbers are shown exactly as sent.
        grpupQq.setText(gameInfo.getGame_group());
        gameServiceQq.setText(gameInfo.getGame_customernum());


        // Species type 3 games are played on the web instead of downloaded: both clDownload and
        // downBtn open H5GameWebActivityLand when screen_orientation is 2 and H5GameWebActivity
        // otherwise, after a login check. The size labels are hidden and the buttons read
        // R.string.yybegin.
        if (gameDetailInfo.getGame_info().getGame_species_type() == 3) {
            downText.setText(getString(R.string.yybegin));
            downText1.setText(getString(R.string.yybegin));
            tv_size.setVisibility(View.GONE);
            tv_size1.setVisibility(View.GONE);


            clDownload.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        if (2 == gameDetailInfo.getGame_info().getScreen_orientation()) {
                            H5GameWebActivityLand.startAction(mContext, gameDetailInfo.getGame_info().getGame_url().getAndroid_url(), gameDetailInfo.getGame_info().getGame_id(), gameDetailInfo.getGame_info().getScreen_orientation());
                        } else {
                            H5GameWebActivity.startAction(mContext, gameDetailInfo.getGame_info().getGame_url().getAndroid_url(), gameDetailInfo.getGame_info().getGame_id(), gameDetailInfo.getGame_info().getScreen_orientation());
                        }
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });


            downBtn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        if (2 == gameDetailInfo.getGame_info().getScreen_orientation()) {
                            H5GameWebActivityLand.startAction(mContext, gameDetailInfo.getGame_info().getGame_url().getAndroid_url(), gameDetailInfo.getGame_info().getGame_id(), gameDetailInfo.getGame_info().getScreen_orientation());
                        } else {
                            H5GameWebActivity.startAction(mContext, gameDetailInfo.getGame_info().getGame_url().getAndroid_url(), gameDetailInfo.getGame_info().getGame_id(), gameDetailInfo.getGame_info().getScreen_orientation());
                        }
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });


        } else if (StringUtil.isEmpty(gameDetailInfo.getGame_info().getGame_url().getAndroid_url())) {
            // An empty android_url shows R.string.yyyugao on both buttons and installs no download
            // handler.
            downText.setText(getString(R.string.yyyugao));
            downText1.setText(getString(R.string.yyyugao));
        } else {
            // A size other than "0M" shows the download size on both labels; a null game_size or
            // "0M" hides ll_xiazai.
            if (gameDetailInfo.getGame_info().getGame_size() != null && !gameDetailInfo.getGame_info().getGame_size().getAndroid_size().equals("0M")) {
                ll_xiazai.setVisibility(View.VISIBLE);
                tv_size.setText(gameDetailInfo.getGame_info().getGame_size().getAndroid_size());
                tv_size1.setText(gameDetailInfo.getGame_info().getGame_size().getAndroid_size());
            } else {
                ll_xiazai.setVisibility(View.GONE);
            }

            // Download flow: with no login and SessionUtils.getDownLoadState() false, the login
            // screen opens. Otherwise the running-download limit below is checked, but only for a
            // game with no saved download record, then the click is logged, the task is created if
            // missing and its status decides the action.
            downBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DataUtil.isLogin(mContext) && !SessionUtils.getDownLoadState()) {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        List<Progress> downloadingList = DownloadManager.getInstance().getDownloading();
                        // at most three downloads may run at once
                        if (DownloadManager.getInstance().get(gameDetailInfo.getGame_info().getGame_id()) == null
                                && downloadingList.size() >= 3) {
                            Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Map<String, Object> map = new HashMap<String, Object>();//埋点
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                        MobclickAgent.onEventObject(mContext, "ClickToDownloadTheGame", map);

                        if (task == null) {
                            PostRequest request = OkGo.<File>post(gameDetailInfo.getGame_info().getGame_url().getAndroid_url())
                                    .headers("1", "1")
                                    .params("1", "1");


                            // Creates the task with the game id as its tag, the name and thumbnail
                            // as extras, save() to persist the record and "<game name>.apk" as the
                            // file name, then registers DesListener and the logging listener.
                            task = OkDownload.request(gameDetailInfo.getGame_info().getGame_id(), request)
                                    .extra1(gameDetailInfo.getGame_info().getGame_name())
                                    .extra2(gameDetailInfo.getGame_info().getGame_image().getThumb())
                                    .save()
                                    .fileName(gameDetailInfo.getGame_info().getGame_name() + ".apk")
                                    .register(new DesListener("DesListener"))
                                    .register(new LogDownloadListener());
                        }

                        // PAUSE, NONE and ERROR start the task when every permission is granted;
                        // otherwise permissions are requested and the task is not started on this
                        // tap. LOADING pauses. WAITING has no case, so a tap does nothing. FINISH
                        // launches the app when ApkUtils.isAvailable accepts the file, installs
                        // the apk when it is still under the install path, and downloads again
                        // when it is gone.
                        switch (task.progress.status) {
                            case Progress.PAUSE:
                            case Progress.NONE:
                            case Progress.ERROR:

                                if (PermissionUtils.isAllGranted(mContext)) {
                                    task.start();
                                } else {
                                    PermissionUtils.requestPermisson(mContext);
                                }

                                break;
                            case Progress.LOADING:
                                task.pause();
                                break;
                            case Progress.FINISH:
                                if (ApkUtils.isAvailable(GameDetailActivity.this, new File(task.progress.filePath))) {
                                    FileUtil.doStartApplicationWithPackageName(mContext, (ApkUtils.getPackageName(mContext, task.progress.filePath
                                    )), task.progress.filePath);
                                } else {
                                    if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + task.progress.fileName)) {
                                        File apkFile = new File(task.progress.filePath);
                                        ApkUtils.installApk(GameDetailActivity.this, apkFile);
                                    } else {
                                        task.start();
                                    }
                                }

                                break;
                        }
                    }
                }
            });
            // clDownload runs the same flow as downBtn above, sharing the same task and the same
            // running-download limit.
            clDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DataUtil.isLogin(mContext) && !SessionUtils.getDownLoadState()) {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        List<Progress> downloadingList = DownloadManager.getInstance().getDownloading();
                        if (DownloadManager.getInstance().get(gameDetailInfo.getGame_info().getGame_id()) == null
                                && downloadingList.size() >= 3) {
                            Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Map<String, Object> map = new HashMap<String, Object>();//埋点
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                        MobclickAgent.onEventObject(mContext, "ClickToDownloadTheGame", map);

                        if (task == null) {
                            PostRequest request = OkGo.<File>post(gameDetailInfo.getGame_info().getGame_url().getAndroid_url())
                                    .headers("1", "1")
                                    .params("1", "1");


                            task = OkDownload.request(gameDetailInfo.getGame_info().getGame_id(), request)
                                    .extra1(gameDetailInfo.getGame_info().getGame_name())
                                    .extra2(gameDetailInfo.getGame_info().getGame_image().getThumb())
                                    .save()
                                    .fileName(gameDetailInfo.getGame_info().getGame_name() + ".apk")
                                    .register(new DesListener("DesListener"))
                                    .register(new LogDownloadListener());
                        }

                        switch (task.progress.status) {
                            case Progress.PAUSE:
                            case Progress.NONE:
                            case Progress.ERROR:

                                if (PermissionUtils.isAllGranted(mContext)) {
                                    task.start();
                                } else {
                                    PermissionUtils.requestPermisson(mContext);
                                }

                                break;
                            case Progress.LOADING:
                                task.pause();
                                break;
                            case Progress.FINISH:
                                if (ApkUtils.isAvailable(GameDetailActivity.this, new File(task.progress.filePath))) {
                                    FileUtil.doStartApplicationWithPackageName(mContext, (ApkUtils.getPackageName(mContext, task.progress.filePath
                                    )), task.progress.filePath);
                                } else {
                                    if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + task.progress.fileName)) {
                                        File apkFile = new File(task.progress.filePath);
                                        ApkUtils.installApk(GameDetailActivity.this, apkFile);
                                    } else {
                                        task.start();
                                    }
                                }

                                break;
                        }
                    }


                }
            });

        }

        // The bottom bar becomes visible only once the data is in, with background #F6F7F9.
        ll_bottom.setVisibility(View.VISIBLE);
        ll_bottom.setBackgroundColor(Color.parseColor("#F6F7F9"));

        // Opens on the details tab, which also records "ClickTheGameDetailsTab" each time showView
        // runs.
        switchGameDetailUI();


        // The installed package decides the buttons: one specific package shows only cloud play.
        // Otherwise a specialized block with content shows only the welfare button labelled with
        // its button_name; is_support_android "1" shows cloud play and clDownload; anything else
        // shows only downBtn.
        if (getPackageName().equals("com.zhangjian.shenqibox")) {
            cloud_game.setVisibility(View.VISIBLE);
            clDownload.setVisibility(View.GONE);
            downBtn.setVisibility(View.GONE);
            get_fu_li.setVisibility(View.GONE);
        } else if (gameInfo.getSpecialized() != null && !TextUtils.isEmpty(gameInfo.getSpecialized().getContent())) {
            get_fu_li.setVisibility(View.VISIBLE);
            cloud_game.setVisibility(View.GONE);
            clDownload.setVisibility(View.GONE);
            downBtn.setVisibility(View.GONE);
            fuli_btn.setText(gameInfo.getSpecialized().getButton_name());
        } else if ("1".equals(gameInfo.getIs_support_android())) {
            cloud_game.setVisibility(View.VISIBLE);
            clDownload.setVisibility(View.VISIBLE);
            downBtn.setVisibility(View.GONE);
            get_fu_li.setVisibility(View.GONE);
        } else {
            cloud_game.setVisibility(View.GONE);
            clDownload.setVisibility(View.GONE);
            downBtn.setVisibility(View.VISIBLE);
            get_fu_li.setVisibility(View.GONE);
        }


        // resetDownloadStatus may override these choices later, when its request returns.
        resetDownloadStatus();
    }

    /**
     * 按远程配置决定下载区域的显示
     */
    private void resetDownloadStatus() {
        // Only one package asks a remote config about the download area, with the GET tagged by
        // this activity. An isShow of "1" shows only downBtn; any other value, an empty isShow or
        // a null parse result hides cloud play and both download buttons.
        if (getPackageName().equals("com.example.apphub")) {
            GetRequest<String> stringCallbackGetRequest = OkGo.<String>get("http://config.example/1.1/classes/621f88066f77474716d61193");
            stringCallbackGetRequest.tag(this);
            stringCallbackGetRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();

                    Log.e("lazy", body);
                    Gson gson = new Gson();
                    GameDetailDownloadStatusBean gameDetailDownloadStatusBean = gson.fromJson(body, GameDetailDownloadStatusBean.class);

                    if (gameDetailDownloadStatusBean != null && !TextUtils.isEmpty(gameDetailDownloadStatusBean.getIsShow())) {
                        if (gameDetailDownloadStatusBean.getIsShow().equals("1")) {
                            cloud_game.setVisibility(View.GONE);
                            clDownload.setVisibility(View.GONE);
                            downBtn.setVisibility(View.VISIBLE);
                        } else {
                            cloud_game.setVisibility(View.GONE);
                            clDownload.setVisibility(View.GONE);
                            downBtn.setVisibility(View.GONE);
                        }
                    } else {
                        cloud_game.setVisibility(View.GONE);
                        clDownload.setVisibility(View.GONE);
                        downBtn.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_daijinjuan.setLayoutManager(linearLayoutManager);
        detailDaijInAdapter = new GameDetailDaijInAdapter(this);
        recyclerView_daijinjuan.setAdapter(detailDaijInAdapter);
        recyclerView_daijinjuan.setFocusableInTouchMode(false);
        recyclerView_daijinjuan.setFocusable(false);
        detailDaijInAdapter.setStartClick(this);
        // tradeListView gets the article adapter and this activity as its item listener, so its
        // taps reach onItemClick.
        tradeListView.setOnItemClickListener(this);
        foreshowAdapter = new GameArticlesAdapter(mContext);
        tradeListView.setAdapter(foreshowAdapter);
    }


    /**
     * A non-empty list shows "共N张" (N in total) from voucher_info.num and "¥" plus the total
     * amount. An empty list hides the amount; species type 1 then shows "领取6元代金券" (claim a 6-yuan
     * voucher), and other types show "暂无代金券" (no vouchers yet) and disable ll_djj.
     */
    private void Djj_list() {
        detailDaijInAdapter.setAvaterData(gameDetailInfo.getVoucherslist());
        if (gameDetailInfo.getVoucherslist().size() > 0) {
            tv_jizhang.setText("共" + gameDetailInfo.getVoucher_info().getNum() + "张");
            tv_djj_zongjin.setText("¥" + gameDetailInfo.getVoucher_info().getAmount());
        } else {
            tv_djj_zongjin.setVisibility(View.GONE);
            if (gameDetailInfo.getGame_info().getGame_species_type() == 1) {
                tv_jizhang.setText("领取6元代金券");
            } else {
                tv_jizhang.setText("暂无代金券");
                ll_djj.setEnabled(false);
            }
        }


        // Each call replaces the earlier click listener. The dialog gets the game detail and
        // bottom, the half-screen height, and its selection callback only logs.
        ll_djj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showGameDetailDjjView(GameDetailActivity.this, gameDetailInfo, bottom, new Djj_ListCallBack() {
                    @Override
                    public void getCallBack(int voucher_id) {
                        Log.e(TAG, "getCallBack: ");
                    }
                });
            }


        });

    }

    /**
     * 刷新代金券列表的事件
     *
     * @param msg 事件内容
     */
    public void onEventMainThread(String msg) {
        // The method name follows the greenrobot EventBus convention, so String events posted
        // anywhere arrive here on the main thread. Only "刷新代金券列表" (refresh voucher list) is
        // handled: it logs "ClickToGetAReplacementCoupon" and rebuilds the voucher row from
        // gameDetailInfo, whose voucher list onActivityResult may have replaced.
        switch (msg) {
            case "刷新代金券列表":
                Map<String, Object> param = new HashMap<>();
                param.put("age1", String.valueOf(Constants.age));
                param.put("sex", Constants.sex);
                param.put("level", Constants.level);
                param.put("username", Constants.username);
                param.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                param.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                param.put("gameName", gameDetailInfo.getGame_info().getGame_name());


                MobclickAgent.onEventObject(mContext, "ClickToGetAReplacementCoupon", param);


                Djj_list();
                break;
            default:
                break;
        }
    }

    /**
     * Loads the recommendation grid for this game; tv_huanyihuan calls it again, and each callback
     * replaces the grid's adapter. A tapped entry opens GameDetailActivityNew rather than this
     * screen.
     */
    private void whatlike() {
        DataRequestUtil.getInstance(mContext).GameLike(gameDetailInfo.getGame_info().getGame_id(), new WhatLikeBack() {
            @Override
            public void getCallBack(WhatLikeBean data) {
                final GridWhatLikeAdapter gridFlViewAdapter = new GridWhatLikeAdapter(GameDetailActivity.this, data.getList());
                gridview.setAdapter(gridFlViewAdapter);
                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        WhatLikeBean.ListBean listData = (WhatLikeBean.ListBean) gridFlViewAdapter.getItem(position);
                        GameDetailActivityNew.startAction(mContext, listData.getGame_id(),
                                listData.getGame_name());

                    }
                });
            }
        });
    }

    /**
     * Builds a fresh controller with prepare, complete, error, title, control-bar and gesture
     * components, the prepare view showing video_img_url as its cover when present. The player
     * loops and starts right away, and the state listener applies the stored mute choice once play
     * state 1 is reported.
     */
    private void initViews(String videoUrl) {
        controller = new StandardVideoController(this);
        PrepareView prepareView = new PrepareView(this);//创建开始播放界面
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        if (gameDetailInfo.getGame_info().getVideo_img_url() != null) {
            ImageLoaderUtils.displayCornersnos(this, thumb, gameDetailInfo.getGame_info().getVideo_img_url());
        }

        controller.addControlComponent(prepareView);
        CompleteView completeView = new CompleteView(this);//自动完成播放界面
        controller.addControlComponent(completeView);
        ErrorView errorView = new ErrorView(this);//错误界面
        controller.addControlComponent(errorView);
        TitleView titleView = new TitleView(this);//标题栏
        controller.addControlComponent(titleView);
        vodControlView = new VodControlView(this);//点播控制条
        controller.addControlComponent(vodControlView);
        // The mute button toggles the player and stores the new choice so later playback starts
        // the same way: unmuting stores false and muting stores true.
        vodControlView.setOnItemClickLitener(new VodControlView.setOnItemClickListener() {
            @Override
            public void onItemClick(ImageView mute) {
                if (mVideoView.isMute()) {
                    mute.setImageResource(R.drawable.dkplayer_ic_action_volume_up);//设置图片
                    mVideoView.setMute(false);
                    SPUtils.setSharedBooleanData(mContext, "sp_key_first_new_gamemec", false);

                } else {
                    mute.setImageResource(R.drawable.dkplayer_ic_action_volume_off);
                    mVideoView.setMute(true);
                    SPUtils.setSharedBooleanData(mContext, "sp_key_first_new_gamemec", true);
                }
            }
        });
        GestureView gestureControlView = new GestureView(this);//滑动控制视图
        controller.addControlComponent(gestureControlView);

        //设置是否可以拖动加载
        controller.setCanChangePosition(true);
        //设置标题
        titleView.setTitle("");
        controller.setEnableInNormal(true);

        mVideoView.setVideoController(controller);//设置控制器
        mVideoView.setUrl(videoUrl); //设置视频地址
        mVideoView.addOnStateChangeListener(mOnStateChangeListener);
        mVideoView.setLooping(true);
        mVideoView.start();
    }

    /**
     * Sums measured heights of at most five gift rows: seven gifts measure five rows and three
     * gifts measure three, while false measures none and returns 0. measure(0, 0) passes
     * UNSPECIFIED specs, so each row reports its natural size. giftAdapter must exist when the
     * flag is true.
     */
    public int getHeight(boolean isscrollView) {
        int itemcount = 5;
        int totalHeight = 0;
        int listViewcount;
        if (isscrollView) {
            listViewcount = giftAdapter.getCount();
            if (giftAdapter.getCount() > itemcount) {
                listViewcount = itemcount;
            } else {
                listViewcount = giftAdapter.getCount();
            }
        } else {
            listViewcount = 0;
        }

        for (int i = 0; i < listViewcount; i++) {//累加各项的高度
            View listItem = giftAdapter.getView(i, null, giftListContentParent);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        return totalHeight;
    }

    //分享游戏

    private void search() {
        // Logs "ClickToShareGame" and opens WebViewActivity with argument 2 for logged-in users;
        // anyone else goes to the login screen.
        if (DataUtil.isLogin(mContext)) {
            Map<String, Object> param = new HashMap<>();
            param.put("age1", String.valueOf(Constants.age));
            param.put("sex", Constants.sex);
            param.put("level", Constants.level);
            param.put("username", Constants.username);
            param.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
            param.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
            param.put("gameName", gameDetailInfo.getGame_info().getGame_name());


            MobclickAgent.onEventObject(mContext, "ClickToShareGame", param);

            WebViewActivity.startAction(mContext, 2);
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    // Routes each tapped view to its action or panel switch
    @OnClick({R.id.rl_back, R.id.tv_huanyihuan, R.id.rl_backs, R.id.ll_activity, R.id.rl_search, R.id.game_service_btn, R.id.get_fu_li, R.id.add_comment_img, R.id.comment_more, R.id.grounp_qq_btn, R.id.cloud_game, R.id.apply_fanli_btn, R.id.ll_top, R.id.ll_zdfl, R.id.ll_yy, R.id.ll_gm, R.id.rl_searchs, R.id.gold_hint_img, R.id.ifv_1, R.id.ifv_2, R.id.ifv_3,
            R.id.game_info_parent, R.id.kaifu_info_parent, R.id.kf_parent, R.id.game_libao_parent, R.id.gift_parent,
            R.id.feature_close_parent, R.id.feature_open_parent, R.id.feature_open_parent1,R.id.feature_open_parent2,
            R.id.feature_close_parent1, R.id.feature_close_parent2, R.id.text_zhankai,R.id.game_type_text,R.id.game_rank_text,R.id.game_new_text,
            R.id.rl_mylibao,R.id.rl_lishihuodong,R.id.image_kefu})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_backs:
            case R.id.rl_back:
                // The refresh event is posted only when type is "1", yuyue is non-empty and the
                // reservation flag now differs from yuyue. In that case the screen that opened
                // this one gets a "GameDetailActivity" EventBus post before finishing. Every other
                // path just finishes. tv_yytime is read only when yuyue is non-empty.
                if (!TextUtils.isEmpty(type) && "1".equals(type)) {
                    if (!TextUtils.isEmpty(yuyue) ) {
                        if ("1".equals(yuyue) != (tv_yytime.getVisibility() == View.GONE)) {
                            EventBus.getDefault().post("GameDetailActivity");
                            finish();
                        }else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            // image_kefu, visible only on the comments tab, opens ServiceActivity.
            case R.id.image_kefu:
                startActivity(new Intent(mContext, ServiceActivity.class));
            break;
            // My-gifts needs a login; without one the login screen opens.
            case R.id.rl_mylibao:
                if (DataUtil.isLogin(mContext)) {
                    startActivity(MyGiftActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // Both the history row and ll_activity log "ClickToViewGameActivitys" without the
            // username and open articlesFragment.startAction with the current detail.
            case R.id.rl_lishihuodong:
            case R.id.ll_activity:
                gameDetailInfo.getGame_info().getGame_activity();
                Map<String, Object> map1 = new HashMap<>();
                map1.put("age1", String.valueOf(Constants.age));
                map1.put("sex", Constants.sex);
                map1.put("level", Constants.level);
                map1.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                map1.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                map1.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                MobclickAgent.onEventObject(mContext, "ClickToViewGameActivitys", map1);
                articlesFragment.startAction(mContext,gameDetailInfo);
                break;
            // Needs a login; asks the presenter for the user's XH entries for this game by
            // maiyou_gameid, one page of up to 100, and entries arriving in getXHListSuccess are
            // shown in a picker.
            case R.id.ll_gm:
                if (DataUtil.isLogin(mContext)){
                    mPresenter.getSelfXhUserNameList(false,gameDetailInfo.getGame_info().getMaiyou_gameid(),new Pagination(1,100));
                }else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.ll_yy:
                if (DataUtil.isLogin(mContext)){
                    // A hidden tv_yytime means the game is reserved, so the tap cancels; a visible
                    // one reserves. The success callbacks flip tv_yytime, keeping this toggle in
                    // step with the server.
                    if (tv_yytime.getVisibility() == View.GONE){
                        mPresenter.getcancelReserveGame(gameDetailInfo.getGame_info().getMaiyou_gameid(),"");
                    }else {
                        mPresenter.getreserveGame(gameDetailInfo.getGame_info().getMaiyou_gameid(),"");
                    }
                }else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.ll_zdfl:

                // Shows the explanation for allow_rebate: 1 says a rebate must be applied for in
                // the app and arrives within 24 hours of review; 0 says no application is needed
                // and it usually arrives automatically at 0:00 the next day. Other values show
                // nothing.
                if (gameDetailInfo.getGame_info().getAllow_rebate()==1){
                    DialogUtil.showfanliDialogView(mContext,"充值达到返利标准后，需要通过APP手动申请返利，提交审核后24小时内到账");
                }else if (gameDetailInfo.getGame_info().getAllow_rebate()==0){
                    DialogUtil.showfanliDialogView(mContext,"充值达到返利标准后，无须手动申请，游戏一般为次日0点会自动到账");
                }


                break;
            case R.id.rl_searchs:
            case R.id.rl_search:
                search();
                break;
            // Collects or uncollects by the favourite icon's selected state; the two success
            // callbacks set that state afterwards.
            case R.id.game_service_btn:
                if (DataUtil.isLogin(mContext)) {
                    if (!down_img.isSelected()) {
                        mPresenter.getCollectGame(gameDetailInfo.getGame_info().getMaiyou_gameid());
                    } else {
                        mPresenter.getCancelCollectGame(gameDetailInfo.getGame_info().getMaiyou_gameid());
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;

            // Cloud play starts with request code 500; onActivityResult answers result code 600 on
            // that request with the close-game explanation.
            case R.id.cloud_game:
                if (DataUtil.isLogin(mContext)) {
                    Intent intent = new Intent(this, CloudGameActivityPor.class);
                    intent.putExtra("packageName", gameDetailInfo.getGame_info().getPackage_name());
                    startActivityForResult(intent,500);
                } else {
                    LoginActivity.startAction(mContext);

                }
                break;
            // The welfare tip dialog's callback opens GameDownLoadDialog for the game info.
            case R.id.get_fu_li:
                Dialog dialog = DialogUtils.showFuLiGetTip(GameDetailActivity.this, gameDetailInfo.getGame_info().getSpecialized(),new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        gameDownLoadDialog = new GameDownLoadDialog(GameDetailActivity.this, gameDetailInfo.getGame_info());
                        gameDownLoadDialog.show();
                    }
                });
                dialog.show();
                break;
            //进群
            case R.id.grounp_qq_btn:
                // Joining the group needs the detail loaded, a specific app package installed and
                // a non-empty group key; each missing piece shows its own toast.
                if (gameDetailInfo != null) {
                    if (DeviceUtil.checkApkExist(mContext, "com.tencent.mobileqq")) {
                        if (StringUtil.isEmpty(gameDetailInfo.getGame_info().getGame_group_key())) {
                            showShortToast(getString(R.string.yywjljcawt));
                            return;
                        }
                        DeviceUtil.joinQQGroup(mContext, gameDetailInfo.getGame_info().getGame_group_key());
                    } else {
                        showShortToast(getString(R.string.yybjwazqq));
                    }
                }
                break;
            //添加评论
            case R.id.add_comment_img:
                // Needs a login and a loaded detail; logs the review event and passes 1000, the
                // request code onActivityResult answers by reloading comments.
                if (DataUtil.isLogin(mContext)) {
                    if (gameDetailInfo == null) return;
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                    map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                    map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                    MobclickAgent.onEventObject(mContext, "ClickToReviewTheGame", map);
                    GameCommentActivity.startAction(mContext, gameDetailInfo.getComment_topic_id(), gameDetailInfo.getGame_info().getGame_name(), 1000);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.comment_more:
                if (gameDetailInfo == null) return;
                CommentNewListActivity.startAction(mContext, gameDetailInfo.getComment_topic_id(), gameDetailInfo.getGame_info().getGame_name());
                break;
            case R.id.apply_fanli_btn:
                if (DataUtil.isLogin(mContext)) {
                    startActivity(new Intent(mContext, FlsqAlreadyActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            case R.id.tv_huanyihuan:
                whatlike();
                break;
            // ifv_1, ifv_2 and ifv_3 open the rebate list, the voucher list with request code 100
            // and the gift bag list with request code 101.
            case R.id.ifv_1:
                startRebateAc();
                break;
            //代金券
            case R.id.ifv_2:
                startVoucherListAc();
                break;
            case R.id.ifv_3:
                startGiftBoxListAc();
                break;
            // Tab ids map to panels: kf_parent to comments, kaifu_info_parent to server openings,
            // game_info_parent to details, game_libao_parent to gifts and gift_parent to trades.
            case R.id.kf_parent:
                switchCommentUI();
                break;
            case R.id.kaifu_info_parent:
                switchOpenServiceUI();
                break;
            case R.id.game_info_parent:
                switchGameDetailUI();
                break;
            case R.id.game_libao_parent:
                switchWelfareUI();
                break;
            case R.id.gift_parent:
                switchTradeUI();
                break;
            // Each expand/collapse pair raises its text's limit to 500 lines or returns it to 4,
            // and swaps which of its two buttons is visible.
            case R.id.feature_open_parent2:
                gameIntroContentText.setMaxLines(500);
                featureOpenParent2.setVisibility(View.GONE);
                featureCloseParent2.setVisibility(View.VISIBLE);
                break;
            case R.id.feature_close_parent2:
                gameIntroContentText.setMaxLines(4);
                featureOpenParent2.setVisibility(View.VISIBLE);
                featureCloseParent2.setVisibility(View.GONE);
                break;
            case R.id.feature_open_parent1:
                fanliContentText.setMaxLines(500);
                featureOpenParent1.setVisibility(View.GONE);
                featureCloseParent1.setVisibility(View.VISIBLE);
                break;
            case R.id.feature_close_parent1:
                fanliContentText.setMaxLines(4);
                featureOpenParent1.setVisibility(View.VISIBLE);
                featureCloseParent1.setVisibility(View.GONE);
                break;
            case R.id.feature_open_parent:
                featureText.setMaxLines(500);
                featureOpenParent.setVisibility(View.GONE);
                featureCloseParent.setVisibility(View.VISIBLE);
                break;
            case R.id.feature_close_parent:
                featureText.setMaxLines(4);
                featureOpenParent.setVisibility(View.VISIBLE);
                featureCloseParent.setVisibility(View.GONE);
                break;
            // Each gift-type tab highlights itself (color_28, orange underline, 17sp), resets the
            // other two (color_66, transparent underline, 14sp) and refilters giftList into
            // giftAdapter by its type: 1 here, 2 for game_rank_text and 3 for game_new_text. With
            // no gifts the title row is hidden.
            case R.id.game_type_text:
                game_type_text.setTextColor(getResources().getColor(R.color.color_28));
                game_type_view.setBackgroundColor(getResources().getColor(R.color.orange));
                game_type_text.setTextSize(17);

                game_rank_text.setTextColor(getResources().getColor(R.color.color_66));
                game_rank_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_rank_text.setTextSize(14);

                game_new_text.setTextColor(getResources().getColor(R.color.color_66));
                game_new_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_new_text.setTextSize(14);
                if (giftList != null && giftList.size()>0){
                    giftAdapter.clearData();
                    giftAdapter.addData(giftList,1);
                    ll_gift_title.setVisibility(View.VISIBLE);
                    StringUtil.setListViewHeightBasedOnChildren(giftListContentParent);
                }else {
                    ll_gift_title.setVisibility(View.GONE);
                }

                break;
            case R.id.game_rank_text:
                game_type_text.setTextColor(getResources().getColor(R.color.color_66));
                game_type_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_type_text.setTextSize(14);

                game_rank_text.setTextColor(getResources().getColor(R.color.color_28));
                game_rank_view.setBackgroundColor(getResources().getColor(R.color.orange));
                game_rank_text.setTextSize(17);

                game_new_text.setTextColor(getResources().getColor(R.color.color_66));
                game_new_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_new_text.setTextSize(14);
                if (giftList != null && giftList.size()>0){
                    giftAdapter.clearData();
                    giftAdapter.addData(giftList,2);
                    ll_gift_title.setVisibility(View.VISIBLE);
                    StringUtil.setListViewHeightBasedOnChildren(giftListContentParent);
                }else {
                    ll_gift_title.setVisibility(View.GONE);
                }
                break;
            case R.id.game_new_text:
                game_type_text.setTextColor(getResources().getColor(R.color.color_66));
                game_type_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_type_text.setTextSize(14);

                game_rank_text.setTextColor(getResources().getColor(R.color.color_66));
                game_rank_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_rank_text.setTextSize(14);

                game_new_text.setTextColor(getResources().getColor(R.color.color_28));
                game_new_view.setBackgroundColor(getResources().getColor(R.color.orange));
                game_new_text.setTextSize(17);
                if (giftList != null && giftList.size()>0){
                    giftAdapter.clearData();
                    giftAdapter.addData(giftList,3);
                    ll_gift_title.setVisibility(View.VISIBLE);
                    StringUtil.setListViewHeightBasedOnChildren(giftListContentParent);
                }else {
                    ll_gift_title.setVisibility(View.GONE);
                }
                break;
            // Stores false under "sp_key_first_open_game_detail" and hides the hint.
            case R.id.gold_hint_img:
                SPUtils.setSharedBooleanData(mContext, "sp_key_first_open_game_detail", false);
                goldHintParent.setVisibility(View.GONE);
                break;
            // Swaps between the first three active articles and all of them, setting the label to
            // 查看全部 (view all) or 收起 (collapse) and the matching icon.
            case R.id.text_zhankai:
                if (isZhanKai){
                    text_zhankai.setText("查看全部");
                    image_more.setImageResource(R.mipmap.image_zhankai);
                    foreshowAdapter.clearData();
                    foreshowAdapter.addData(threeInfos.getList());
                    isZhanKai = false;
                }else {
                    foreshowAdapter.clearData();
                    foreshowAdapter.addData(gameInfos.getList());
                    text_zhankai.setText("收起");
                    image_more.setImageResource(R.mipmap.image_shouqi);
                    isZhanKai =true;
                }
                break;

        }
    }

    /**
     * Logs "ClickToViewGameActivitys", the same event name the article history tap uses, and opens
     * the rebate list with the full detail.
     */
    private void startRebateAc() {
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
        MobclickAgent.onEventObject(mContext, "ClickToViewGameActivitys", map);
        RebateListActivity.startAction(this, gameDetailInfo);
    }

    /**
     * Request code 100 lets onActivityResult copy back the updated voucher list.
     */
    private void startVoucherListAc() {
        startActivityForResult(GameVoucherListActivity.generateIntent(this, gameDetailInfo), 100);
    }

    private void startGiftBoxListAc() {
        startActivityForResult(GameGiftBagListActivity.generateIntent(this, gameDetailInfo.getGame_info()), 101);
    }

    /**
     * Details tab. Every tab switch logs its tab event, shows only its own indicator, shows its
     * panel and hides the others, and styles its label color_28 at 17sp with the other labels
     * color_66 at 14sp. The comments, gifts and trades tabs also give their own count badge the
     * pressed background with white text; the details and server tabs leave all three badges
     * normal.
     */
    private void switchGameDetailUI() {
        // image_kefu is hidden on every tab except comments.
        image_kefu.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
        MobclickAgent.onEventObject(mContext, "ClickTheGameDetailsTab", map);
        chooseGameInfo.setVisibility(View.VISIBLE);
        chooseKaifu.setVisibility(View.INVISIBLE);
        chooseKf.setVisibility(View.INVISIBLE);
        choose_game_libao.setVisibility(View.INVISIBLE);
        chooseGift.setVisibility(View.INVISIBLE);
        chooseActivity.setVisibility(View.INVISIBLE);

        gameIntroContentParent.setVisibility(View.VISIBLE);

        gameKFListView.setVisibility(View.GONE);
        giftListContentParent.setVisibility(View.GONE);
        tv_libaots.setVisibility(View.GONE);
        tv_kfts.setVisibility(View.GONE);
        ll_gift_title.setVisibility(View.GONE);
        commentListParent.setVisibility(View.GONE);
        tradeListContentParent.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        noCommentDataView.setVisibility(View.GONE);

        gameInroText.setTextColor(getResources().getColor(R.color.color_28));
        kaifuText.setTextColor(getResources().getColor(R.color.color_66));
        giftText.setTextColor(getResources().getColor(R.color.color_66));
        kfText.setTextColor(getResources().getColor(R.color.color_66));
        game_libao_text.setTextColor(getResources().getColor(R.color.color_66));

        gameInroText.setTextSize(17);
        kaifuText.setTextSize(14);
        giftText.setTextSize(14);
        kfText.setTextSize(14);
        game_libao_text.setTextSize(14);

        commentNumText.setTextColor(Color.parseColor("#B5B7C3"));
        commentNumText.setBackgroundResource(R.mipmap.comment_normal_bg);

        libao_nums_text.setTextColor(Color.parseColor("#B5B7C3"));
        libao_nums_text.setBackgroundResource(R.mipmap.comment_normal_bg);

        tradeNumText.setTextColor(Color.parseColor("#B5B7C3"));
        tradeNumText.setBackgroundResource(R.mipmap.comment_normal_bg);

    }

    /**
     * Gifts tab. With a gift adapter, a non-empty list shows the list, ll_gift_title and
     * tv_libaots, and an empty one shows noDataView; without an adapter neither is changed here.
     * It also stores TimeUtil.getCurrentDay3() under "sp_key_libao_first_open".
     */
    private void switchWelfareUI() {
        image_kefu.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
        MobclickAgent.onEventObject(mContext, "ClickTheGamePackageTab", map);

        chooseGameInfo.setVisibility(View.INVISIBLE);
        choose_game_libao.setVisibility(View.VISIBLE);
        chooseKaifu.setVisibility(View.INVISIBLE);
        chooseKf.setVisibility(View.INVISIBLE);
        chooseGift.setVisibility(View.INVISIBLE);
        chooseActivity.setVisibility(View.INVISIBLE);

        gameIntroContentParent.setVisibility(View.GONE);
        tv_kfts.setVisibility(View.GONE);
        if (giftListContentParent.getAdapter() != null) {
            if (giftListContentParent.getAdapter().getCount() > 0) {
                ll_gift_title.setVisibility(View.VISIBLE);
                giftListContentParent.setVisibility(View.VISIBLE);
                tv_libaots.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }
        }

        commentListParent.setVisibility(View.GONE);
        gameKFListView.setVisibility(View.GONE);
        tradeListContentParent.setVisibility(View.GONE);
        noCommentDataView.setVisibility(View.GONE);

        commentNumText.setTextColor(Color.parseColor("#B5B7C3"));
        commentNumText.setBackgroundResource(R.mipmap.comment_normal_bg);

        libao_nums_text.setTextColor(Color.parseColor("#FFFFFF"));
        libao_nums_text.setBackgroundResource(R.mipmap.comment_press_bg);

        tradeNumText.setTextColor(Color.parseColor("#B5B7C3"));
        tradeNumText.setBackgroundResource(R.mipmap.comment_normal_bg);

        gameInroText.setTextColor(getResources().getColor(R.color.color_66));
        kaifuText.setTextColor(getResources().getColor(R.color.color_66));
        game_libao_text.setTextColor(getResources().getColor(R.color.color_28));
        giftText.setTextColor(getResources().getColor(R.color.color_66));
        kfText.setTextColor(getResources().getColor(R.color.color_66));

        gameInroText.setTextSize(14);
        kaifuText.setTextSize(14);
        giftText.setTextSize(14);
        kfText.setTextSize(14);
        game_libao_text.setTextSize(17);

        SPUtils.setSharedStringData(GameDetailActivity.this, "sp_key_libao_first_open", TimeUtil.getCurrentDay3());

    }


    /**
     * Server openings tab: a non-empty kaifu adapter shows the list and tv_kfts, otherwise
     * noDataView. The adapter is set in showView, so this needs the detail loaded.
     */
    private void switchOpenServiceUI() {
        image_kefu.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
        MobclickAgent.onEventObject(mContext, "ClickOnTheServerOpeningTimeTab", map);

        chooseGameInfo.setVisibility(View.INVISIBLE);
        chooseKaifu.setVisibility(View.VISIBLE);
        chooseKf.setVisibility(View.INVISIBLE);
        chooseGift.setVisibility(View.INVISIBLE);
        choose_game_libao.setVisibility(View.INVISIBLE);
        chooseActivity.setVisibility(View.INVISIBLE);

        gameIntroContentParent.setVisibility(View.GONE);
        giftListContentParent.setVisibility(View.GONE);
        tv_libaots.setVisibility(View.GONE);
        ll_gift_title.setVisibility(View.GONE);
        if (gameKFListView.getAdapter().getCount() > 0) {
            gameKFListView.setVisibility(View.VISIBLE);
            tv_kfts.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }
        commentListParent.setVisibility(View.GONE);
        tradeListContentParent.setVisibility(View.GONE);
        noCommentDataView.setVisibility(View.GONE);

        commentNumText.setTextColor(Color.parseColor("#B5B7C3"));
        commentNumText.setBackgroundResource(R.mipmap.comment_normal_bg);

        libao_nums_text.setTextColor(Color.parseColor("#B5B7C3"));
        libao_nums_text.setBackgroundResource(R.mipmap.comment_normal_bg);

        tradeNumText.setTextColor(Color.parseColor("#B5B7C3"));
        tradeNumText.setBackgroundResource(R.mipmap.comment_normal_bg);

        gameInroText.setTextColor(getResources().getColor(R.color.color_66));
        kaifuText.setTextColor(getResources().getColor(R.color.color_28));
        giftText.setTextColor(getResources().getColor(R.color.color_66));
        kfText.setTextColor(getResources().getColor(R.color.color_66));
        game_libao_text.setTextColor(getResources().getColor(R.color.color_66));

        gameInroText.setTextSize(14);
        kaifuText.setTextSize(17);
        giftText.setTextSize(14);
        kfText.setTextSize(14);
        game_libao_text.setTextSize(14);
    }

    /**
     * Comments tab, the only one that shows image_kefu. A group count of exactly 10 shows the More
     * link, 7 hides it, and 0 shows noCommentDataView instead.
     */
    private void switchCommentUI() {
        image_kefu.setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());

        MobclickAgent.onEventObject(mContext, "ClickTheGameCommentTab", map);

        chooseGameInfo.setVisibility(View.INVISIBLE);
        chooseKaifu.setVisibility(View.INVISIBLE);
        chooseKf.setVisibility(View.VISIBLE);
        chooseGift.setVisibility(View.INVISIBLE);
        chooseActivity.setVisibility(View.INVISIBLE);
        choose_game_libao.setVisibility(View.INVISIBLE);

        gameKFListView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(gameKFListView, View.GONE);
        tv_kfts.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tv_kfts, View.GONE);
        ll_gift_title.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(ll_gift_title, View.GONE);
        gameIntroContentParent.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(gameIntroContentParent, View.GONE);
        giftListContentParent.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(giftListContentParent, View.GONE);
        tv_libaots.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tv_libaots, View.GONE);

        commentListParent.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(commentListParent, View.VISIBLE);

        // "More" is only offered once a full first page of comments is shown
        if (adapter == null) {
            noCommentDataView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(noCommentDataView, View.VISIBLE);
            commentMore.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(commentMore, View.GONE);
        } else {
            int commentCount = adapter.getGroupCount();
            if (commentCount > 0) {
                if (commentCount >= 10) {
                    noCommentDataView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(noCommentDataView, View.GONE);
                    commentMore.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(commentMore, View.VISIBLE);
                } else {
                    noCommentDataView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(noCommentDataView, View.GONE);
                    commentMore.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(commentMore, View.GONE);
                }
            } else {
                noCommentDataView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(noCommentDataView, View.VISIBLE);
                commentMore.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(commentMore, View.GONE);
            }
        }

        tradeListContentParent.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tradeListContentParent, View.GONE);
        noDataView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(noDataView, View.GONE);

        commentNumText.setTextColor(Color.parseColor("#FFFFFF"));
        commentNumText.setBackgroundResource(R.mipmap.comment_press_bg);
        libao_nums_text.setTextColor(Color.parseColor("#B5B7C3"));
        libao_nums_text.setBackgroundResource(R.mipmap.comment_normal_bg);
        tradeNumText.setTextColor(Color.parseColor("#B5B7C3"));
        tradeNumText.setBackgroundResource(R.mipmap.comment_normal_bg);

        gameInroText.setTextColor(getResources().getColor(R.color.color_66));
        kaifuText.setTextColor(getResources().getColor(R.color.color_66));
        giftText.setTextColor(getResources().getColor(R.color.color_66));
        kfText.setTextColor(getResources().getColor(R.color.color_28));
        game_libao_text.setTextColor(getResources().getColor(R.color.color_66));


        gameInroText.setTextSize(14);
        kaifuText.setTextSize(14);
        giftText.setTextSize(14);
        kfText.setTextSize(17);
        game_libao_text.setTextSize(14);

    }


    /**
     * Trades tab. The list shows when tradeNumText is visible or the adapter already holds
     * listings; otherwise noDataView shows and the bottom bar ll_bottom is hidden too.
     */
    private void switchTradeUI() {
        image_kefu.setVisibility(View.GONE);

        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());

        MobclickAgent.onEventObject(mContext, "ClickTheGameTradingTab", map);

        chooseKaifu.setVisibility(View.INVISIBLE);
        chooseGameInfo.setVisibility(View.INVISIBLE);
        chooseKf.setVisibility(View.INVISIBLE);
        chooseGift.setVisibility(View.VISIBLE);
        chooseActivity.setVisibility(View.INVISIBLE);
        choose_game_libao.setVisibility(View.INVISIBLE);

        gameKFListView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(gameKFListView, View.GONE);
        tv_kfts.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tv_kfts, View.GONE);
        ll_gift_title.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(ll_gift_title, View.GONE);
        gameIntroContentParent.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(gameIntroContentParent, View.GONE);
        commentListParent.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(commentListParent, View.GONE);
        noCommentDataView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(noCommentDataView, View.GONE);
        giftListContentParent.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(giftListContentParent, View.GONE);
        tv_libaots.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tv_libaots, View.GONE);

        gameInroText.setTextColor(getResources().getColor(R.color.color_66));
        kaifuText.setTextColor(getResources().getColor(R.color.color_66));
        giftText.setTextColor(getResources().getColor(R.color.color_28));
        kfText.setTextColor(getResources().getColor(R.color.color_66));
        game_libao_text.setTextColor(getResources().getColor(R.color.color_66));

        commentNumText.setTextColor(Color.parseColor("#B5B7C3"));
        commentNumText.setBackgroundResource(R.mipmap.comment_normal_bg);

        libao_nums_text.setTextColor(Color.parseColor("#B5B7C3"));
        libao_nums_text.setBackgroundResource(R.mipmap.comment_normal_bg);

        tradeNumText.setTextColor(Color.parseColor("#FFFFFF"));
        tradeNumText.setBackgroundResource(R.mipmap.comment_press_bg);

        if (tradeNumText.getVisibility() == View.VISIBLE || tradeAdapter.getCount() != 0) {
            tradeListContentParent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tradeListContentParent, View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(noDataView, View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(noDataView, View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_bottom, View.GONE);
        }

        gameInroText.setTextSize(14);
        kaifuText.setTextSize(14);
        giftText.setTextSize(17);
        kfText.setTextSize(14);
        game_libao_text.setTextSize(14);

    }


    /**
     * Opens the picture dialog with a callback that ignores the chosen position.
     */
    private void showPictureView() {
        DialogUtil.showPictureDialogView(mContext, true, new PictureCallBack() {
            @Override
            public void getCallBack(int pos) {
            }
        });
    }

    /**
     * Marks the icon selected, logs "CollectionGame" and, when opened with type "11", posts "收藏刷新"
     * (refresh favourites) on EventBus.
     */
    @Override
    public void getCollectGameSuccess() {
        showShortToast(getString(R.string.yycollectioned));
        down_img.setSelected(true);

        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "CollectionGame", map);
        if ("11".equals(type)) {
            EventBus.getDefault().post("收藏刷新");
        }

    }

    /**
     * Mirror of collecting: clears the selected state and posts the same event for type "11".
     */
    @Override
    public void getCancelCollectGameSuccess() {
        showShortToast(getString(R.string.yyqxsc));
        down_img.setSelected(false);
        if ("11".equals(type)) {
            EventBus.getDefault().post("收藏刷新");
        }
    }

    /**
     * Pages comments only while the comment panel is visible; the page goes up before the request,
     * so getCommentListSuccess sees a page above 1 and appends instead of clearing.
     */
    @Override
    public void onLoadMore() {
        if (commentListParent.getVisibility() == View.VISIBLE) {
            commentPagination.page++;
            mPresenter.getCommentList(gameDetailInfo.getComment_topic_id(), commentPagination);
        }
    }


    /**
     * With isSkipMainActivity set, stores true under "sp_key_is_get_mission_first_open" and starts
     * MainActivity as this screen goes away. It then unregisters DesListener from the task by its
     * tag, removes the all-task-end listener, releases the player and unregisters from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getIntent().getBooleanExtra("isSkipMainActivity", false)) {
            SPUtils.setSharedBooleanData(GameDetailActivity.this, "sp_key_is_get_mission_first_open", true);
            startActivity(MainActivity.class);
        }
        if (task != null) task.unRegister("DesListener");
        if (okDownload != null) okDownload.removeOnAllTaskEndListener(this);
        shifoulingqu = "";
        if (mVideoView != null) {
            mVideoView.release();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Request 1000 with RESULT_OK reloads comments with the current commentPagination; request 500
     * with result 600 shows the "关闭游戏" (close game) explanation; request 100 with RESULT_OK copies
     * back a non-empty voucher list. The local gameDetailInfo shadows the field, hence
     * this.gameDetailInfo for the write.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            mPresenter.getCommentList(gameDetailInfo.getComment_topic_id(), commentPagination);
        } else if (requestCode == 500 && resultCode == 600) {
            DialogUtils.cloudCloseExplian(GameDetailActivity.this, "关闭游戏");
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            GameDetailInfo gameDetailInfo = (GameDetailInfo) data.getSerializableExtra("result_data");
            if (gameDetailInfo != null && gameDetailInfo.getVoucherslist() != null && !gameDetailInfo.getVoucherslist().isEmpty()) {
                this.gameDetailInfo.setVoucherslist(gameDetailInfo.getVoucherslist());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * For the back key with type "1", a reservation state that now differs from yuyue posts
     * "GameDetailActivity"; the other back paths call finish. Both volume keys unmute the video,
     * store false as the mute choice and set the static VodControlView.iv_yinliang icon to
     * volume-up. Every key then goes on to super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (!TextUtils.isEmpty(type) && "1".equals(type)) {
                    if (!TextUtils.isEmpty(yuyue)) {
                        if ("1".equals(yuyue) != (tv_yytime.getVisibility() == View.GONE)) {
                            EventBus.getDefault().post("GameDetailActivity");
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                SPUtils.setSharedBooleanData(mContext, "sp_key_first_new_gamemec", false);
                mVideoView.setMute(false);
                VodControlView.iv_yinliang.setImageResource(R.drawable.dkplayer_ic_action_volume_up);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                SPUtils.setSharedBooleanData(mContext, "sp_key_first_new_gamemec", false);
                mVideoView.setMute(false);
                VodControlView.iv_yinliang.setImageResource(R.drawable.dkplayer_ic_action_volume_up);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClickReceive(GameDetailInfo.VoucherslistBean bean, int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_game_detail;
    }

    @Override
    public void getGameDetailFail() {

    }

    @Override
    public void getreserveGameFail() {

    }

    @Override
    public void getcancelReserveGameFail() {

    }

    @Override
    public void getCommentListFail() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onAllTaskEnd() {

    }

    private void gearticlesFail() {

    }

    /**
     * Lists game activities. It keeps the caller's list itself, so removeItem, clearData and the
     * add methods also change the list held by gameDetailInfo.
     */
    public class ActivityAdapter extends BaseAdapter {
        private List<GameDetailInfo.GameInfoBean.ActivityListBean> modelList;

        public ActivityAdapter(Activity context, List<GameDetailInfo.GameInfoBean.ActivityListBean> list) {
            super(context);
            this.modelList = list;
            notifyDataSetChanged();
        }

        public void removeItem(int position) {
            super.removeItem(position);
            modelList.remove(position);
            notifyDataSetChanged();
        }

        @Override
        public void clearData() {
            super.clearData();
            modelList.clear();
            notifyDataSetChanged();
        }

        public void addData(List<GameDetailInfo.GameInfoBean.ActivityListBean> list) {
            modelList.addAll(list);
            notifyDataSetChanged();
        }

        public void addAllData(List<GameDetailInfo.GameInfoBean.ActivityListBean> list) {
            clearData();
            modelList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return modelList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return modelList.get(position);
        }

        /**
         * Reuses rows through the view holder tag. The hint falls back to R.string.yyhd, and the
         * date is set only when dateline is non-empty and not "0", as seconds times 1000 formatted
         * with dateFormatYMD.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            if (convertView == null) {
                holder = new Holder();
                convertView = layoutInflater.inflate(R.layout.item_game_activity, null);
                holder.initView(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            GameDetailInfo.GameInfoBean.ActivityListBean itemModel = modelList.get(position);
            if (!StringUtil.isEmpty(itemModel.getHint())) {
                holder.activity_hint.setText(itemModel.getHint());
            } else {
                holder.activity_hint.setText(getString(R.string.yyhd));
            }
            holder.activity_name.setText(itemModel.getTitle());
            if (!StringUtil.isEmpty(itemModel.getDateLine()) && !"0".equals(itemModel.getDateLine())) {
                holder.activity_date.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, (Long.decode(itemModel.getDateLine()) * 1000)));
            }
            return convertView;
        }

        class Holder {
            private TextView activity_hint, activity_name, activity_date;

            void initView(View view) {
                activity_hint = view.findViewById(R.id.activity_hint);
                activity_name = view.findViewById(R.id.activity_name);
                activity_date = view.findViewById(R.id.activity_date);
            }
        }
    }


    /**
     * Lists server openings in the order given, which showView has already reversed; the list is
     * kept by reference.
     */
    public class KaifuAdapter extends BaseAdapter {
        private List<GameDetailInfo.GameInfoBean.KaifuInfoBean> modelList;
        private List<GameDetailInfo.GameInfoBean.KaifuInfoBean> allList;
        private boolean isShowAll = false;

        public KaifuAdapter(Activity context, List<GameDetailInfo.GameInfoBean.KaifuInfoBean> list) {
            super(context);
            this.modelList = list;
            notifyDataSetChanged();
        }

        public void setShowAll(boolean b) {
            isShowAll = b;
            if (!b && allList != null && allList.size() > 2) {
                modelList = allList.subList(0, 2);
            } else {
                modelList = allList;
            }
            notifyDataSetChanged();
        }

        public void removeItem(int position) {
            super.removeItem(position);
            modelList.remove(position);
            notifyDataSetChanged();
        }

        @Override
        public void clearData() {
            super.clearData();
            modelList.clear();
            notifyDataSetChanged();
        }

        public void addData(List<GameDetailInfo.GameInfoBean.KaifuInfoBean> list) {
            modelList.addAll(list);
            notifyDataSetChanged();
        }

        public void addAllData(List<GameDetailInfo.GameInfoBean.KaifuInfoBean> list) {
            clearData();
            modelList.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * True as soon as any start time lies in the future: "1800" means 1,800,000 ms, compared
         * with the current time.
         */
        public boolean isNewKF() {
            boolean isNew = false;
            if (modelList != null && modelList.size() > 0) {
                for (int i = 0; i < modelList.size(); i++) {
                    if ((Long.decode(modelList.get(i).getStarttime()) * 1000) > System.currentTimeMillis()) {
                        isNew = true;
                        break;
                    }
                }
            }
            return isNew;
        }

        @Override
        public int getCount() {
            return modelList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return modelList.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            if (convertView == null) {
                holder = new Holder();
                convertView = layoutInflater.inflate(R.layout.item_game_new_kaifu, null);
                holder.initView(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            GameDetailInfo.GameInfoBean.KaifuInfoBean itemModel = modelList.get(position);
            holder.kf_name.setText(itemModel.getKaifuname());
            final Holder storeHolder = holder;
            // Start times are in seconds, so "1800" becomes 1,800,000 ms. Zero hides the reminder
            // button. A past time removes any local push for the kaifuid and shows a non-clickable
            // R.string.yyykf button; a future time shows a clickable button labelled by whether a
            // push is set for that kaifuid.
            final Long time = (Long.decode(itemModel.getStarttime()) * 1000);
            if (time != 0) {
                holder.kf_hint_btn.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.kf_hint_btn, View.VISIBLE);
                holder.kf_date.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHMD, time));
                if (time <= System.currentTimeMillis()) {
                    JpushUtil.removeLocalJush(mContext, itemModel.getKaifuid());
                    holder.kf_hint_btn.setText(getString(R.string.yyykf));
                    holder.kf_hint_btn.setClickable(false);
                    holder.kf_hint_btn.setBackgroundResource(R.drawable.botton_yuan_hui14);
                } else {
                    holder.kf_hint_btn.setClickable(true);
                    holder.kf_hint_btn.setBackgroundResource(R.drawable.botton_yuan_huang16);
                    if (JpushUtil.isSetPush(mContext, itemModel.getKaifuid())) {
                        holder.kf_hint_btn.setText(getString(R.string.yyqxtx));
                    } else {
                        holder.kf_hint_btn.setText(getString(R.string.yytx));
                    }
                    // The listener captures storeHolder so it updates this row's own button; a tap
                    // swaps the label between 取消提醒 (cancel reminder) and 提醒 (remind), comparing
                    // against that literal text.
                    holder.kf_hint_btn.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View view) {
                            if (storeHolder.kf_hint_btn.getText().equals("取消提醒")) {
                                storeHolder.kf_hint_btn.setText("提醒");
                            } else {
                                storeHolder.kf_hint_btn.setText("取消提醒");
                            }
                        }
                    });
                }
            } else {
                holder.kf_hint_btn.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.kf_hint_btn, View.GONE);
            }
            return convertView;
        }

        class Holder {
            private TextView kf_date, kf_name;
            private Button kf_hint_btn;

            void initView(View view) {
                kf_date = view.findViewById(R.id.kf_date);
                kf_name = view.findViewById(R.id.kf_name);
                kf_hint_btn = view.findViewById(R.id.kf_hint_btn);
            }
        }
    }

    /**
     * Lists the gift bags of one gift type at a time; clearData, removeItem and addAllData use
     * modelList, which addData creates.
     */
    public class GiftAdapter extends BaseAdapter {
        private List<GameDetailInfo.GameInfoBean.GiftBagListBean> modelList;
        private List<Boolean> isClicks;

        public GiftAdapter(Activity context) {
            super(context);
        }

        public void removeItem(int position) {
            super.removeItem(position);
            modelList.remove(position);
            notifyDataSetChanged();
        }

        @Override
        public void clearData() {
            super.clearData();
            modelList.clear();
            notifyDataSetChanged();
        }

        /**
         * Filters the full list by gift type and marks the first match with setFistShow(true),
         * changing that shared bean. isClicks gets true for the first three positions and false
         * after, so five matches give true, true, true, false, false.
         */
        public void addData(List<GameDetailInfo.GameInfoBean.GiftBagListBean> list, int type) {
            List<GameDetailInfo.GameInfoBean.GiftBagListBean> typeList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                GameDetailInfo.GameInfoBean.GiftBagListBean itemModel = list.get(i);
                if (type == list.get(i).getGift_type()) {
                    if (typeList.size() == 0) {
                        itemModel.setFistShow(true);
                    }
                    typeList.add(itemModel);
                }
            }
            isClicks = new ArrayList<>();
            for (int i = 0; i < typeList.size(); i++) {
                if (i > 2) {
                    isClicks.add(false);
                } else {
                    isClicks.add(true);
                }
            }
            // A new list each call means refiltering by another type never mixes in the previous
            // type's bags.
            modelList = new ArrayList<>();
            if (typeList.size() > 0) {
                modelList.addAll(typeList);
            }
            notifyDataSetChanged();
        }

        /**
         * Unlike addData it does not filter by type and expects modelList to exist already.
         */
        public void addAllData(List<GameDetailInfo.GameInfoBean.GiftBagListBean> list) {
            clearData();
            modelList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return modelList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return modelList.get(position);
        }

        /**
         * is_vip 2 shows the VIP image. An endtime that cannot be decoded leaves the deadline text
         * unchanged because the exception is swallowed. The receive button needs a login, sends
         * the packid and shows the returned message in a dialog with the R.string.yypaste button.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            if (convertView == null) {
                holder = new Holder();
                convertView = layoutInflater.inflate(R.layout.item_game_gift, null);
                holder.initView(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            final GameDetailInfo.GameInfoBean.GiftBagListBean itemModel = modelList.get(position);
            holder.game_name.setText(itemModel.getPackname());
            holder.gift_content.setText(itemModel.getPackcontent());
            if (itemModel.getIs_vip() == 2) {
                holder.image_vip.setVisibility(View.VISIBLE);
            } else {
                holder.image_vip.setVisibility(View.GONE);
            }
            try {
                holder.gift_deadline.setText(getString(R.string.yyyxqmh)
                        + TimeUtil.formatData(TimeUtil.dateFormatYMD, (Long.decode(itemModel.getEndtime()) * 1000)));
            } catch (Exception e) {

            }
            holder.receive_bar.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (DataUtil.isLogin(mContext)) {
                        DataRequestUtil.getInstance(mContext).receiveGift(itemModel.getPackid(), new GiftCallBack() {
                            @Override
                            public void getCallBack(String msg) {
                                DialogUtil.showEnsureDialogView(mContext, msg, getString(R.string.yypaste), new CommonCallBack() {
                                    @Override
                                    public void getCallBack() {

                                    }
                                });
                            }
                        });
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
            return convertView;
        }

        class Holder {
            private TextView game_name, gift_content, gift_deadline, receive_bar;
            private ImageView image_vip;

            void initView(View view) {
                game_name = view.findViewById(R.id.game_name);
                gift_content = view.findViewById(R.id.gift_content);
                gift_deadline = view.findViewById(R.id.gift_deadline);
                receive_bar = view.findViewById(R.id.receive_bar);
                image_vip = view.findViewById(R.id.image_vip);
            }
        }
    }

    /**
     * Screenshot thumbnails, kept by reference to the caller's URL list.
     */
    public class PicAdapter extends BaseAdapter {
        private List<String> modelList;

        public PicAdapter(Activity context, List<String> list) {
            super(context);
            this.modelList = list;
            notifyDataSetChanged();
        }

        public void removeItem(int position) {
            super.removeItem(position);
            modelList.remove(position);
            notifyDataSetChanged();
        }

        @Override
        public void clearData() {
            super.clearData();
            modelList.clear();
            notifyDataSetChanged();
        }

        public void addData(List<String> list) {
            modelList.addAll(list);
            notifyDataSetChanged();
        }

        public void addAllData(List<String> list) {
            clearData();
            modelList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return modelList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return modelList.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call without reusing convertView, loads the URL with the
            // game_photo placeholder and then sets CENTER_CROP as the scale type.
            Holder holder = new Holder();
            View view = layoutInflater.inflate(R.layout.item_cover, null);
            holder.initView(view);
            String picUrl = modelList.get(position);
            ImageLoaderUtils.displayFITXY(mContext, holder.imageView, picUrl, R.mipmap.game_photo);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return view;
        }

        class Holder {
            private ImageView imageView;
            private ImageView iv_bofang;

            void initView(View view) {
                imageView = view.findViewById(R.id.image_cover);
                iv_bofang = view.findViewById(R.id.iv_bofang);
            }
        }
    }
}
