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
import com.cyberia.common.base.BasefActivity;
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

/**
 * Detail screen for one game. The presenter is typed as GameDetailPresenter through BasefActivity,
 * and the class also serves as the refresh and load-more listener, the all-downloads-finished
 * listener, the voucher-favourite click target and an item click listener, so those callbacks all
 * arrive on this activity.
 */
public class GameDetailActivity extends BasefActivity<GameDetailPresenter> implements GameDetailContract.View, OnRefreshListener, OnLoadMoreListener, XExecutor.OnAllTaskEndListener, GameDetailDaijInAdapter.StartFavClick, AdapterView.OnItemClickListener {

    /**
     * Static, so the value is shared by every instance and survives after the activity closes; a
     * second detail screen overwrites what the first one set.
     */
    private static String gameId = "";
    /**
     * Static in the same way as gameId, so it is shared across instances rather than kept per
     * screen.
     */
    private static String maiyou_gameid = "";
    /**
     * Worked out once when the class loads, from the external storage root plus "/download/", so a
     * storage path that changes later is not picked up.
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

    ActivityInfo vouchersInfos;


    private GameDetailDaijInAdapter detailDaijInAdapter;// 代金券信息

    private GiftAdapter giftAdapter;
    List<GameDetailInfo.GameInfoBean.GiftBagListBean> giftList;
    GameArticlesAdapter foreshowAdapter;
    CommentExpandAdapter adapter;
    TradeAdapter tradeAdapter;
    KaifuAdapter kaifuAdapter;
    ArticlesPresenter mArticlesPresenter;
    GameDetailInfo gameDetailInfo;
    GameDownLoadDialog gameDownLoadDialog;

    Pagination pagination;
    Pagination commentPagination;
    Pagination tradePagination;
    private boolean isMoreComment;
    private boolean isMoreTrade;

    private NumberFormat numberFormat;
    private OkDownload okDownload;
    private DownloadTask task;

    boolean isLoadTradeList = false;
    private boolean ZhanAndShou = false;
    private boolean mianfei = false;
    private boolean chongzhi = false;
    private boolean xianshi = false;

    @BindView(R.id.tv_vip_name)
    TextView tv_vip_name;

    /**
     * Opens the detail screen with the "gameId" and "gameName" extras. NEW_TASK lets a
     * non-activity Context start it, and CLEAR_TOP removes any activities above an existing
     * instance in the task.
     */
    public static void startAction(Context context, String gameId, String gameName) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        context.startActivity(intent);
    }

    /**
     * Unlike the other overloads this one sets no flags, so it needs an activity Context. priZe is
     * accepted but never put into the intent.
     */
    public static void startAction(Context context, String gameId, String gameName, Double priZe) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument form, plus the "isSkipMainActivity" extra.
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
     * Same as the two-argument form, plus the "type" extra.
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
     * The only overload that also puts the "maiyou_gameid" extra. Both ids are strings, so
     * swapping the gameId and maiyou_gameid arguments will not be caught at compile time.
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

    String wenti;
    String huida;
    String wanguo;

    String shifoulingqu = "";
    String yuyue = "";
    /**
     * Starting value of 1080, used unless something reassigns it.
     */
    int bottom = 1080;
    private List<ActivityInfo.TopNewsListBeans> activityInfos = new ArrayList<>();
    private List<ActivityInfo.TopNewsListBeans> activityInfos01 = new ArrayList<>();
    ActivityInfo gameInfos = new ActivityInfo();
    ActivityInfo threeInfos = new ActivityInfo();
    /**
     * Reacts to video playback state. Play state 1 is the only state handled; there the player's
     * mute is set from the "sp_key_first_new_gamemec" preference, which defaults to true, so the
     * video stays muted when that preference has never been written.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            if (playState == 1) {
                // Mute is applied after the state change rather than once at setup, so it is set
                // again every time playback enters that state.
                mVideoView.setMute(SPUtils.getSharedBooleanData(mContext, "sp_key_first_new_gamemec", true));
            }
        }

        // Player state changes such as fullscreen are left unhandled on purpose.
        @Override
        public void onPlayerStateChanged(int playerState) {

        }
    };
    /**
     * Null until it is assigned, so any reader must check for null first.
     */
    List<XHUserNameInfo.XhListBean> xhList = null;


    private boolean isZhanKai = false;

    /**
     * Resumes the video that paused when the screen left the foreground, then clears notification
     * 111123.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers the case where view binding has not filled mVideoView yet.
        if (mVideoView != null) {
            mVideoView.resume();
        }
        // cancel() makes no difference if no notification with id 111123 is showing, so running
        // this on every resume is harmless. The id has to match the one used when that
        // notification is posted.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(111123);

    }

}
