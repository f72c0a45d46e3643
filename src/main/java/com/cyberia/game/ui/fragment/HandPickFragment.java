/*
 * Drives the home recommendation screen of the game client. After the view is bound, initView
 * registers for bus events, configures the top rotation banner and the notice marquee, and then
 * initDataBeforeLazyLoad asks HandPickPresenter for the home list and the notices. The presenter
 * answers through the HandPickContract.View callbacks. getHomeGameListSuccess fills the icon strip
 * from mDatas, refreshes the rotation banner and, through ShowView, rebuilds the shared data list
 * that BaseBinderAdapter renders by handing each section bean to one of the inner QuickItemBinder
 * classes. onResume refreshes the floating activity icons and, two seconds later, re-checks
 * notices and member state to drive the newcomer countdown, while one VideoView per video section
 * moves between item containers as pages are selected.
 */
package com.cyberia.game.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.transformer.ScaleInTransformer;

import com.binioter.guideview.GuideBuilder;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.cyberia.common.base.BaseVideoFragment;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.HomeBean;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.Model;
import com.cyberia.game.bean.NewBieWelfareEvent;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.bean.RecommendNoticeBean;
import com.cyberia.game.bean.RefreshHomeNewBieWelfareEvent;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GameInfoCallBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.NoticeCallBack;
import com.cyberia.game.ui.fragment.adapter.Game9917Adapter;
import com.cyberia.game.ui.fragment.adapter.RecyclerViewIndicator;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.home.bean.HomeListBeanNew;
import com.cyberia.game.ui.main.activity.ForeshowsActivity;
import com.cyberia.game.ui.main.activity.Guide1Activity;
import com.cyberia.game.ui.main.activity.HomeActivity;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomeTradeActivity;
import com.cyberia.game.ui.main.activity.NewGameStartActivity;
import com.cyberia.game.ui.main.activity.NewGameStartActivity1;
import com.cyberia.game.ui.main.activity.jifen.PointsMallActivity;
import com.cyberia.game.ui.main.activity.pay.ProjectListsSpeActivity;
import com.cyberia.game.ui.main.adapter.GridHhViewAdapter;
import com.cyberia.game.ui.main.adapter.HomeGridFlViewAdapter;
import com.cyberia.game.ui.main.adapter.HomeHotGameAdapter;
import com.cyberia.game.ui.main.adapter.HomeRotationAdapter;
import com.cyberia.game.ui.main.adapter.HotSaleAdapter;
import com.cyberia.game.ui.main.adapter.TheTopAdapter;
import com.cyberia.game.ui.main.adapter.TheYouLikeAdapter;
import com.cyberia.game.ui.main.adapter.TheyyAdapter;
import com.cyberia.game.ui.main.adapter.ToDayAdapter;
import com.cyberia.game.ui.main.adapter.ToVideosAdapter;
import com.cyberia.game.ui.main.adapter.YouLikeAdapter;
import com.cyberia.game.ui.main.contract.HandPickContract;
import com.cyberia.game.ui.main.guidance.SimpleComponent;
import com.cyberia.game.ui.main.guidance.SimpleComponent1;
import com.cyberia.game.ui.main.guidance.SimpleComponent2;
import com.cyberia.game.ui.main.popup.HomePageRotationHolder;
import com.cyberia.game.ui.main.presenter.HandPickPresenter;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.ErrorView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.main.videogame.newvideo.MyViewPagerLayoutManager;
import com.cyberia.game.ui.main.videogame.newvideo.OnViewPagerListener;
import com.cyberia.game.ui.main.videogame.newvideo.VideoUtils;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BoutActivity;
import com.cyberia.game.ui.manager.activity.BringStockCenterActivity;
import com.cyberia.game.ui.manager.activity.GiftCenterActivity;
import com.cyberia.game.ui.manager.activity.MsgPlatformDetailsActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.manager.activity.ProjectListsActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.AppUtils;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.ParamUtils;
import com.cyberia.game.util.RecyclerViewPageChangeListenerHelper;
import com.cyberia.game.widget.SmoothScrollLayoutManager;
import com.cyberia.game.xutils.AnimUtils;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.ContextUtil;
import com.zhpan.bannerview.BannerViewPager;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

/**
 * Besides acting as the contract view, the class is the BGABanner image adapter for
 * banner_main_zbtj through fillBannerItem. It is also the OkDownload all-tasks-ended listener
 * registered in initViewPage, and the StartFavClick target that Game9917Adapter calls through
 * onClickInfo when an icon in the top strip is tapped.
 */
public class HandPickFragment extends BaseVideoFragment<HandPickPresenter> implements BGABanner.Adapter<ImageView, String>, HandPickContract.View, XExecutor.OnAllTaskEndListener, Game9917Adapter.StartFavClick {
    /**
     * Static, so these lists belong to the class rather than to one fragment instance, and every
     * instance sees the same contents for as long as the process lives.
     */
    public static List<GameBannerInfo.AdListBean> gameBannerInfoList = new ArrayList<>();
    public static List<GameBannerInfo.AdListBean> gameDisBannerInfoList = new ArrayList<>();
    @BindView(R.id.banner_main_zbtj)
    BGABanner banner_main_zbtj;
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_intro)
    TextView gameIntro;
    @BindView(R.id.down_btn)
    RelativeLayout downBtn;
    @BindView(R.id.down_text)
    TextView down_text;
    @BindView(R.id.game_top_parent)
    LinearLayout game_top_parent;

    /**
     * Icon entries for the horizontal top strip. initViewDataHome rebuilds the list from scratch
     * on each successful home load, and it is read by index in onClickInfo and by the delayed hint
     * scroll in getHomeGameListSuccess.
     */
    private List<Model> mDatas;
    @BindView(R.id.viewpager)
    RecyclerView mPager;

    @BindView(R.id.hIndicator)
    RecyclerViewIndicator hIndicator;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    @BindView(R.id.tv_new_hd)
    TextView tv_new_hd;

    /**
     * Card around the notice marquee; it is shown only while the notice request returns a
     * non-empty list.
     */
    @BindView(R.id.cv_marquee_view)
    CardView cvMarqueeView;
    //公告
    @BindView(R.id.marquee_view_recommend)
    MarqueeView marqueeView;
    //详情
    @BindView(R.id.tv_details)
    TextView tvDetails;
    /**
     * Switched to its content state by getHomeGameListSuccess; no other method in this class
     * changes it.
     */
    @BindView(R.id.loading)
    LoadingLayout loadingLayout;
    /**
     * Floating first-charge icon. Its visibility and image follow the thumbnail URL that
     * DataUtil.getIsThumb returns, and clicks go through onViewClicked.
     */
    @BindView(R.id.sign_image)
    ImageView signImage;   //签到弹窗

    /**
     * Second floating activity icon, driven by DataUtil.getActivity2Thumb in the same way as
     * signImage.
     */
    @BindView(R.id.iv_djs)
    ImageView iv_djs;

    @BindView(R.id.iv_bga_one)
    ImageFilterView iv_bga_one;

    @BindView(R.id.iv_yingdi)
    ImageView iv_yingdi;
    @BindView(R.id.iv_yingdi02)
    ImageView iv_yingdi02;

    /**
     * Container for the featured area above the section list. ShowView hides it only when there is
     * neither a recommend_top card nor any activity_top entries.
     */
    @BindView(R.id.rl_zbtj)
    RelativeLayout rl_zbtj;
    /**
     * Block around the newcomer countdown; it is hidden when member info reports that the welfare
     * offer is not shown.
     */
    @BindView(R.id.rl_flk)
    RelativeLayout rl_flk;
    @BindView(R.id.tv_zbname)
    TextView tv_zbname;

    /**
     * Shared by XYYYBinder, JRSFBinder and KNXHBinder. Each bind overwrites it with that section's
     * inner list, so it refers to whichever of those sections was bound last.
     */
    RecyclerView item_recyclerView;

    /**
     * Recreated in initViewPagerList on every successful load, with this fragment registered as
     * its StartFavClick target.
     */
    private Game9917Adapter game9917Adapter;
    private OkDownload okDownload;
    /**
     * Read only once, when initViewPage builds HomeHotGameAdapter during initView. A value set
     * through setGameClassifyType after that point does not reach the adapter.
     */
    private int gameClassifyType = 1;
    private ArrayList<RecommendNoticeBean> noticeList = new ArrayList<>();
    /**
     * Section adapters held as fields. Each binder's convert replaces the matching field with a
     * new instance, so a field points at the adapter of the most recently bound section of that
     * kind.
     */
    HomeHotGameAdapter gameHotAdapter;
    HotSaleAdapter hotSaleAdapter;
    TheYouLikeAdapter youLikeAdapter;
    ToVideosAdapter toVideoAdapter;

    LinearLayoutManager video_layoutManager;
    TheyyAdapter theyyAdapter;
    ToDayAdapter toDayAdapter;
    HomeGridFlViewAdapter gridFlViewAdapter;
    GridHhViewAdapter gridHhViewAdapter;
    TheTopAdapter theTopAdapter;
    /**
     * Host activity, cast in initView. The scroll listener uses it to move the title bar, and
     * getHomeGameListSuccess uses it to refresh the top labels, the latter only when it is not
     * null.
     */
    HomeActivity mainActivity;
    /**
     * Copied from member info in the delayed onResume block and reset by showShouChongView. It is
     * one of the conditions that decide whether the first-charge step runs.
     */
    boolean isFinishNewtask;
    /**
     * Display width in pixels, taken in initRv. KNXHBinder overwrites it with the width minus 50dp
     * before it sizes its items.
     */
    int right;
    /**
     * Top rotation banner. It is looked up in initView rather than bound, configured once by
     * setHomeViewPager, and refilled through refreshData on each home load.
     */
    BannerViewPager<HomeListBean.BannerBean.BannerListBean, HomePageRotationHolder> rotation_home;

    @BindView(R.id.ll_xinyou)
    LinearLayout ll_xinyou;
    @BindView(R.id.ll_biaoqian)
    LinearLayout ll_biaoqian;
    @BindView(R.id.zhjy)
    LinearLayout zhjy;
    @BindView(R.id.ll_ljzx)
    LinearLayout ll_ljzx;

    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    @BindView(R.id.ll_zk)
    LinearLayout ll_zk;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;

    /**
     * Footer container from the inflated bottom layout; ShowView makes it visible again after
     * every load.
     */
    LinearLayout ll_bottom;

    /**
     * Player and controller shared by the video section. SPBinder replaces both on each bind,
     * startPlay moves mVideoView into the selected item, and the lifecycle methods pause, resume
     * and release it.
     */
    StandardVideoController mController;
    VideoView mVideoView;
    @BindView(R.id.rl_quanbu)
    RelativeLayout rl_quanbu;

    /**
     * Renders the main section list: each entry of data goes to the binder registered for its
     * class in initRv.
     */
    private BaseBinderAdapter adapter = new BaseBinderAdapter();
    HomeListBean.ListBeanX homeListBeans = new HomeListBean.ListBeanX();
    /**
     * Section beans in display order. ShowView clears and rebuilds the list before handing it to
     * adapter.setList.
     */
    List<Object> data = new ArrayList<>();
    /**
     * Raw bean of the video section found by ShowView; when the response holds several video
     * sections, the last one wins.
     */
    HomeListBean.ListBeanX videoListlistBeans;
    /**
     * Adapter position of the video item that currently holds mVideoView, or -1 when none does.
     * When the player goes idle, mLastPos receives the previous value.
     */
    protected int mCurPos = -1;
    protected int mLastPos = -1;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment. Its only job is to schedule timeRunnable.
     */
    Handler handler = new Handler() {

    };
    /**
     * Seconds left on the newcomer countdown. It is loaded from member info in onResume, and
     * timeRunnable takes one off per tick.
     */
    int min = 0;
    /**
     * Self-rescheduling countdown. While min is positive, each run removes one second, writes the
     * remaining time into tv_time and re-posts itself one second later. The chain stops once min
     * is zero, and any exception in the body also stops it, because the re-post is then skipped.
     */
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (min > 0) {
                    // The decrement comes before the formatting, so the text shows what remains
                    // after this tick. With min = 1 the tick displays zero time, and the next run
                    // ends the chain.
                    min--;
                    // Splits the seconds into units. With min = 90061 after the decrement: day =
                    // 1, hour = (90061 - 86400) / 3600 = 1, minute = (3661 - 3600) / 60 = 1,
                    // second = 1.
                    int day = min / 60 / 60 / 24;
                    int hour = (min - day * 24 * 60 * 60) / 60 / 60;
                    int minute = (min - day * 24 * 60 * 60 - hour * 60 * 60) / 60;
                    int second = min - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;
                    // The branch depends on whether a whole day remains. For min = 3724: day = 0,
                    // hour = 1, minute = 2 and second = 4, so the first format is used; any day
                    // count of one or more uses the second format, which drops the seconds.
                    if ((day == 0)) {
                        //小时:分钟:秒
                        String timenum = DeviceUtil.frontCompWithZore(2, hour) + ":" + DeviceUtil.frontCompWithZore(2, minute) + ":" + DeviceUtil.frontCompWithZore(2, second);
                        tv_time.setText(timenum);
                    } else {
                        //天数 小时:分钟
                        String timenum = day + "天 " + DeviceUtil.frontCompWithZore(2, hour) + ":" + DeviceUtil.frontCompWithZore(2, minute);
                        tv_time.setText(timenum);
                    }

                    // Re-posts through the same handler that onResume clears with removeCallbacks
                    // before it restarts the countdown, so no more than one tick is ever pending.
                    handler.postDelayed(timeRunnable, 1000);
                }
            } catch (Exception e) {
            }

        }
    };
    @BindView(R.id.tv_time)
    TextView tv_time;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initData() {

    }

    /**
     * Must be called before initView, because initViewPage reads gameClassifyType only once, when
     * it builds HomeHotGameAdapter.
     */
    public void setGameClassifyType(int gameClassifyType) {
        this.gameClassifyType = gameClassifyType;
    }

    /**
     * The order of setup matters. The bus registration comes first so that events posted while
     * loading are received, the rotation banner is configured before any home data can arrive, and
     * the data loads start last. The cast requires the host activity to be a HomeActivity; any
     * other host throws ClassCastException.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        mainActivity = (HomeActivity) getActivity();
        rotation_home = getView().findViewById(R.id.rotation_home);
        setHomeViewPager();
        // The marquee item tap and the details text both lead to handlerClickMarquee: one passes
        // the tapped index, the other the marquee's current position.
        marqueeView.setOnItemClickListener((position, textView) -> {
            handlerClickMarquee(position);
        });
        tvDetails.setOnClickListener(v -> {
            handlerClickMarquee(marqueeView.getPosition());
        });
        initDataBeforeLazyLoad();
    }

    /**
     * Builds the horizontal icon strip from mDatas, so it must run after initViewDataHome. A new
     * adapter is attached on every call, and the indicator is bound to the pager again starting at
     * position 0.
     */
    private void initViewPagerList(HomeListBean homeListBean) {
        SmoothScrollLayoutManager linearLayoutManager = new SmoothScrollLayoutManager(getActivity());
        mPager.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        game9917Adapter = new Game9917Adapter(getActivity());
        mPager.setAdapter(game9917Adapter);
        game9917Adapter.setStartClick(this);
        LogUtils.loge("mDatas==" + mDatas.size());
        game9917Adapter.setData(mDatas);
        hIndicator.setWithRecyclerView(mPager, 0);
    }

    /**
     * Runs once, from initView. It calls onResume directly, so the floating icons and the
     * two-second delayed block are set up here as well. It then prepares the notice dialog, the
     * hot-game adapter, the download state and the section list, starts both presenter requests,
     * records an appearance event and wires pull-to-refresh.
     */
    private void initDataBeforeLazyLoad() {
        onResume();
        initViewPage();
        initRv();
        // Both requests answer asynchronously through getHomeGameListSuccess or
        // getHomeGameListFail and getHomeNoticeListSuccess or getHomeNoticeListFail.
        mPresenter.getHomeGameList();
        mPresenter.getHomeNoticeList();
        // Analytics payload repeated throughout this class: age1 as a string, plus sex, level and
        // username taken from Constants.
        Map<String, Object> shuchu = new HashMap<>();
        shuchu.put("age1", String.valueOf(Constants.age));
        shuchu.put("sex", Constants.sex);
        shuchu.put("level", Constants.level);
        shuchu.put("username", Constants.username);
        MobclickAgent.onEventObject(getActivity(), "HomeViewAppear", shuchu);

        ToRefresh();

    }

    /**
     * Besides the lifecycle call, initDataBeforeLazyLoad calls this method directly, so the body
     * can run twice during startup. The icon updates happen at once; everything else is deferred
     * by two seconds on a new handler.
     */
    @Override
    public void onResume() {
        super.onResume();

        DataUtil.getMemberInfo(mContext);
        // The sign image is shown with a shake animation only when a thumbnail URL is stored.
        // Otherwise it is hidden and its drawable is replaced with transparent, so no earlier
        // image remains. The same rule follows for iv_djs.
        if (!StringUtil.isEmpty(DataUtil.getIsThumb(getActivity()))) {
            signImage.setVisibility(View.VISIBLE);
            signImage.setAnimation(AnimUtils.shakeAnimation(2));
            ImageLoaderUtils.displayCorners(mContext, signImage, DataUtil.getIsThumb(getActivity()), R.mipmap.shouchong_icon);
        } else {
            signImage.setVisibility(View.GONE);
            signImage.setImageResource(R.color.transparent);
        }
        if (!StringUtil.isEmpty(DataUtil.getActivity2Thumb(getActivity()))) {
            iv_djs.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayCorners(mContext, iv_djs, DataUtil.getActivity2Thumb(getActivity()), R.mipmap.fjhd);
        } else {
            iv_djs.setVisibility(View.GONE);
            iv_djs.setImageResource(R.color.transparent);
        }
        // A fresh handler is created on each call. The delayed block ends by clearing every
        // pending message on whichever handler the field holds at that moment, so a block posted
        // by a later onResume within the same two seconds is removed before it runs.
        handlers = new Handler();
        handlers.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Loads every stored download record back into OkDownload as tasks.
                List<DownloadTask> task = OkDownload.restore(DownloadManager.getInstance().getAll());
                if (task != null) {
                    task.size();
                }

                // For a signed-out user, the first-charge step runs unless today's date string
                // from TimeUtil.getCurrentDay3 already equals the value stored under
                // sp_key_first_open; type is set to true alongside it.
                if (!DataUtil.isLogin(mContext) && !TimeUtil.getCurrentDay3().equals(SPUtils.getSharedStringData(mContext, "sp_key_first_open"))) {
                    type = true;
                    showShouChongView();
                }
                // Resumes the player that onPause paused, two seconds after the fragment resumes.
                if (mVideoView != null) {
                    mVideoView.resume();
                }
                if (gameHotAdapter != null) {
                    gameHotAdapter.updateData(HomeHotGameAdapter.TYPE_ALL);
                }
                // The new-game badge shows on any day other than the one stored under
                // sp_key_newgame_first_open. The null checks cover the case where the bound view
                // is absent when the delayed block runs.
                if (!TimeUtil.getCurrentDay3().equals((SPUtils.getSharedStringData(mContext, "sp_key_newgame_first_open")))) {
                    if (tv_new_hd != null) {
                        tv_new_hd.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tv_new_hd != null) {
                        tv_new_hd.setVisibility(View.GONE);
                    }
                }
                //浏览专区页埋点
                DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "gm");

                //请求公告
                DataRequestUtil.getInstance(mContext).getNoticInfo(new NoticeCallBack() {
                    @Override
                    public void getCallBack(NoticeInfo noticeInfo) {
                        // The notice result sets type, which allows or blocks the first-charge
                        // step. A reject notice clears it. Otherwise, when DataUtil.getIsActivity
                        // is false, a regular notice clears it and the absence of one sets it.
                        // When getIsActivity is true and there is no reject notice, type keeps its
                        // earlier value.
                        if (noticeInfo.getReject().getContent() != null) {
                            type = false;
                        } else if (!DataUtil.getIsActivity(getActivity())) {
                            if (noticeInfo.getNotice().getContent() != null) {
                                type = false;
                            } else {
                                type = true;
                            }
                        }
                        //弹窗广告展示埋点
                        if (SPUtils.getSharedBooleanData(mContext, "sp_key_is_get_activity_first_open", true)) {
                            Map<String, Object> shuchu01 = new HashMap<>();
                            shuchu01.put("age1", String.valueOf(Constants.age));
                            shuchu01.put("sex", Constants.sex);
                            shuchu01.put("level", Constants.level);
                            shuchu01.put("username", Constants.username);
                            MobclickAgent.onEventObject(mContext, "ShowPop-upAds", shuchu01);
                        }

                        //获取用户数据，同步新人礼信息
                        if (DataUtil.isLogin(mContext)) {
                            // Signed-in users only. Member info decides whether the newcomer
                            // countdown runs and whether the first-charge step is taken.
                            DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                                @Override
                                public void getCallBack(MemberInfo memberInfo) {
                                    // Any exception inside the member callback is swallowed, and
                                    // the remaining steps of the callback are skipped.
                                    try {
                                        // A value of 1 starts the countdown. min takes the expiry
                                        // seconds, any pending tick is removed, and the runnable
                                        // is called directly so tv_time updates at once instead of
                                        // one second later.
                                        if (memberInfo.getNovice_fuli_show() == 1) {
                                            //新人弹窗展示埋点
                                            Map<String, Object> shuchu01 = new HashMap<>();
                                            shuchu01.put("age1", String.valueOf(Constants.age));
                                            shuchu01.put("sex", Constants.sex);
                                            shuchu01.put("level", Constants.level);
                                            shuchu01.put("username", Constants.username);
                                            MobclickAgent.onEventObject(getActivity(), "ShowNewPeopleWelfare", shuchu01);
                                            min = memberInfo.getNovice_fuli_expire_time();
                                            handler.removeCallbacks(timeRunnable);

                                            timeRunnable.run();

                                        } else {
                                            // Without the newcomer offer, the countdown block is
                                            // hidden; min keeps whatever value it had before.
                                            rl_flk.setVisibility(View.GONE);
                                        }
                                        isFinishNewtask = memberInfo.getIs_finish_newtask();
                                        //不显示新人礼时显示首充
                                        if ((memberInfo.getNovice_fuli_show() != 1 || min == 0 || TimeUtil.getCurrentDay3().equals((SPUtils.getSharedStringData(mContext, "sp_key_first_newfl_open_day"))))
                                                && type && !isFinishNewtask && !TimeUtil.getCurrentDay3().equals((SPUtils.getSharedStringData(mContext, "sp_key_first_open")))) {
                                            // Reached when the newcomer offer does not stand in
                                            // the way (it is not shown, the countdown is at zero,
                                            // or today matches sp_key_first_newfl_open_day), type
                                            // is set, the new-user task is unfinished, and today
                                            // is not the stored first-open day.
                                            showShouChongView();
                                        }
                                    } catch (Exception e) {

                                    }


                                }
                            });
                        }
                    }
                });
                handlers.removeCallbacksAndMessages(null);
            }
        }, 2000);


    }

    //回到顶部
    public void Istop() {
        // Scrolls the NestedScrollView to its top. ShowView and every section binder call this
        // after binding, so each rebind moves the page back up.
        scrollView.fullScroll(View.FOCUS_UP);
    }

    ///刷新
    public void Refresh() {
        // Issues both presenter requests again; their success callbacks rebuild the page.
        mPresenter.getHomeGameList();
        mPresenter.getHomeNoticeList();
    }

    /**
     * Gate for the first-charge step. The signed-out check and the notice callback in onResume
     * write it, and the member callback reads it.
     */
    private boolean type = true;

    /**
     * Only resets isFinishNewtask; the callers in onResume use it as the first-charge step.
     */
    private void showShouChongView() {
        isFinishNewtask = false;
    }

    /**
     * EventBus 2 calls methods named onEventMainThread on the main thread for events of the
     * parameter type; initView registers this fragment. The dialog appears two seconds later,
     * posted through recyclerview.
     */
    public void onEventMainThread(NewBieWelfareEvent newBieWelfareEvent) {

        recyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                showNewbieWelfareDialog();
            }
        }, 2000);
    }

    /**
     * Refreshes both floating icons from the stored thumbnails without waiting for the next
     * resume, using the same rules as the start of onResume.
     */
    public void onEventMainThread(RefreshHomeNewBieWelfareEvent newBieWelfareEvent) {
        if (!StringUtil.isEmpty(DataUtil.getActivity2Thumb(getActivity()))) {
            iv_djs.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayCorners(mContext, iv_djs, DataUtil.getActivity2Thumb(getActivity()), R.mipmap.fjhd);
        } else {
            iv_djs.setVisibility(View.GONE);
            iv_djs.setImageResource(R.color.transparent);
        }
        if (!StringUtil.isEmpty(DataUtil.getIsThumb(getActivity()))) {
            signImage.setVisibility(View.VISIBLE);
            signImage.setAnimation(AnimUtils.shakeAnimation(2));
            ImageLoaderUtils.displayCorners(mContext, signImage, DataUtil.getIsThumb(getActivity()), R.mipmap.shouchong_icon);
        } else {
            signImage.setVisibility(View.GONE);
            signImage.setImageResource(R.color.transparent);
        }
    }

    /**
     * 显示新手引导
     */
    private void showNewbieGuide(long delay) {
        recyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                SPUtils.setSharedBooleanData(mContext, "sp_newbie_guide", false);
                Intent intent = new Intent(mContext, Guide1Activity.class);
                intent.putExtra("is_first_install", true);
                startActivity(intent);
            }
        }, 2000);
    }

    /**
     * Lets the welfare dialog appear at most once per fragment instance; nothing in this class
     * sets the flag back to false.
     */
    private boolean isShowNewBieDialog = false;

    /**
     * On confirm, users accepted by DataUtil.getIsUser or DataUtil.isLogin have the click recorded
     * twice, once as an analytics event and once through statisticsAdv, and then get the activity
     * web page. Anyone else is sent to login.
     */
    private void showNewbieWelfareDialog() {

        if (isShowNewBieDialog) {

            return;
        }

        isShowNewBieDialog = true;
        DialogUtil.showWuYiActivityView(mContext, new CommonCallBack() {
            @Override
            public void getCallBack() {

                Log.e("lazy", "show activityDialog");
                if (DataUtil.getIsUser(mContext) || DataUtil.isLogin(mContext)) {
                    //活动广告点击埋点
                    Map<String, Object> shuchu01 = new HashMap<>();
                    shuchu01.put("age1", String.valueOf(Constants.age));
                    shuchu01.put("sex", Constants.sex);
                    shuchu01.put("level", Constants.level);
                    shuchu01.put("username", Constants.username);
                    MobclickAgent.onEventObject(mContext, "ClickPop-upAds", shuchu01);
                    DataRequestUtil.getInstance(mContext).statisticsAdv("activity.alert");
                    //空不加载
                    AdWebViewActivity.startAction(mContext, "nulls");
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

            }
        });

    }

    /**
     * BGABanner item callback. model is one of the image URLs that ShowView collected; it is drawn
     * with fit-xy scaling and banner_photo as the placeholder.
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        ImageLoaderUtils.displayFITXY(mContext, itemView, model, R.mipmap.banner_photo);

    }

    /**
     * Prepares the parts that do not depend on the home list: the notice dialog, the hot-game
     * adapter and its click handler, the download manager, and the title-bar scroll sync.
     */
    private void initViewPage() {


        //请求公告
        DataRequestUtil.getInstance(mContext).getNoticInfo(new NoticeCallBack() {
            @Override
            public void getCallBack(NoticeInfo noticeInfo) {

                // A reject notice takes priority and is shown whenever its content is non-null.
                // The regular notice is shown only when there is no reject notice and
                // DataUtil.getIsActivity reports false.
                if (noticeInfo.getReject().getContent() != null) {
                    DialogUtil.showNoticeViews(mContext, noticeInfo.getReject());
                } else if (!DataUtil.getIsActivity(getActivity())) {
                    if (noticeInfo.getNotice().getContent() != null) {
                        DialogUtil.showNoticeView(mContext, noticeInfo.getNotice());
                    }
                }
            }
        });


        gameHotAdapter = new HomeHotGameAdapter(mContext, true, gameClassifyType);
        gameHotAdapter.updateData(HomeHotGameAdapter.TYPE_ALL);

        // A null game bean from the adapter is ignored; any other bean opens the game detail
        // screen with its id and name.
        gameHotAdapter.setGameInfoCallBack(new GameInfoCallBack() {
            @Override
            public void getCallBack(GameInfo.GameListBean gameListBean) {
                if (gameListBean != null) {
                    GameDetailActivityNew.startAction(mContext, gameListBean.getGame_id(), gameListBean.getGame_name());
                }
            }
        });
        //初始化下载任务
        okDownload = OkDownload.getInstance();
        //设置监听，在任务都停止的时候回调
        okDownload.addOnAllTaskEndListener(this);
        // Registers this fragment for the all-tasks-ended callback, then pauses every download
        // before the page loads.
        okDownload.pauseAll();//初始化时暂停所有任务
        //初始化ScrollView的滚动监听
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener exists only from API 23, hence the version guard; on
            // older devices the title bar does not follow the scroll.
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Maps the scroll offset to the title bar in bands measured in dp. Up to 75,
                    // the bar moves up with the content in state 0. Between 75 and 170 it holds at
                    // -75 in state 1. From 170 to 245 it slides back: at 200 it sits at -(245 -
                    // 200) = -45. At 170 both neighbouring bands give -75, so the bar does not
                    // jump.
                    if (scrollY <= DisplayUtil.dip2px(75)) {
                        mainActivity.setTitleBarPosition(-scrollY, 0);
                    } else if (DisplayUtil.dip2px(75) < scrollY && scrollY < DisplayUtil.dip2px(170)) {
                        mainActivity.setTitleBarPosition(-DisplayUtil.dip2px(75), 1);

                    } else if (DisplayUtil.dip2px(170) <= scrollY && scrollY < DisplayUtil.dip2px(245)) {
                        mainActivity.setTitleBarPosition(-(DisplayUtil.dip2px(245) - scrollY), 1);

                    } else if (scrollY >= DisplayUtil.dip2px(245) && oldScrollY < DisplayUtil.dip2px(245)) {

                        // Beyond 245dp, only the event that crosses that line sets the bar to 0;
                        // further scrolling leaves the bar where it is.
                        mainActivity.setTitleBarPosition(0, 1);
                    }
                }
            });
        }
    }

    @Override
    public void onAllTaskEnd() {

    }

    //自定义点击事件@OnClick方式
    @OnClick({R.id.sign_image, R.id.iv_djs, R.id.ll_zk, R.id.zhjy, R.id.ll_ljzx, R.id.ll_xinyou, R.id.ll_vip, R.id.rl_quanbu})
    public void onViewClicked(View view) {
        // ButterKnife routes clicks on the listed ids here. Each branch records an analytics
        // event, checks login, or both, before it opens the matching screen.
        switch (view.getId()) {
            case R.id.sign_image:
                // When activity data exists, the activity opens either directly or behind a
                // confirmation dialog, the dialog being used when an activity image is stored.
                // Without activity data, signed-in users trigger an integer 11 event on the bus
                // and signed-out users go to login. The statisticsAdv call after the branch runs
                // in every case.
                if (DataUtil.isActivityData(getActivity())) {
                    if (!StringUtil.isEmpty(DataUtil.getIsImg(getActivity()))) {
                        DialogUtil.showWuYiActivityView(mContext, new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                openActivityOne();
                            }
                        });
                    } else {
                        openActivityOne();
                    }
                } else {
                    if (DataUtil.isLogin(mContext)) {
                        //活动广告点击埋点
                        Map<String, Object> shuchu01 = new HashMap<>();
                        shuchu01.put("age1", String.valueOf(Constants.age));
                        shuchu01.put("sex", Constants.sex);
                        shuchu01.put("level", Constants.level);
                        shuchu01.put("username", Constants.username);
                        LogUtils.loge("getIsActivity==4444444");
                        MobclickAgent.onEventObject(mContext, "ClickFloatingWindowAd", shuchu01);
                        EventBus.getDefault().post(11);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                //活动广告点击埋点
                DataRequestUtil.getInstance(mContext).statisticsAdv("activity.tips");
                break;

            case R.id.iv_djs:
                // Same pattern for the second activity: openActivityTwo runs directly or behind
                // its own dialog. Without activity data, signed-in users get a web page whose URL
                // is the pay_server string resource followed by home/NewPerson2.
                if (DataUtil.isActivity(getActivity())) {
                    if (!StringUtil.isEmpty(DataUtil.getActivity2Img(getActivity()))) {
                        DialogUtil.showWuYiActivityView2(mContext, new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                openActivityTwo();
                            }
                        });
                    } else {
                        openActivityTwo();
                    }
                } else {
                    if (DataUtil.isLogin(mContext)) {
                        //活动广告点击埋点
                        Map<String, Object> shuchu01 = new HashMap<>();
                        shuchu01.put("age1", String.valueOf(Constants.age));
                        shuchu01.put("sex", Constants.sex);
                        shuchu01.put("level", Constants.level);
                        shuchu01.put("username", Constants.username);
                        LogUtils.loge("getIsActivity==3333333");
                        MobclickAgent.onEventObject(mContext, "ClickPop-upAds", shuchu01);
                        AdWebViewActivity.startAction(mContext, mContext.getString(R.string.pay_server) + "home/NewPerson2", "新人");

                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }

                }
                break;
            case R.id.ll_zk:
                Map<String, Object> shuchu = new HashMap<>();
                shuchu.put("age1", String.valueOf(Constants.age));
                shuchu.put("sex", Constants.sex);
                shuchu.put("level", Constants.level);
                shuchu.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "ClickIcon_OpenServiceToday", shuchu);
                HomeKFActivity.startAction(getActivity());
                break;
            case R.id.ll_vip:
                // Member benefits require login; PayWebActivity opens with the argument 4.
                if (DataUtil.isLogin(mContext)) {
                    Map<String, Object> shuchu01 = new HashMap<>();
                    shuchu01.put("age1", String.valueOf(Constants.age));
                    shuchu01.put("sex", Constants.sex);
                    shuchu01.put("level", Constants.level);
                    shuchu01.put("username", Constants.username);
                    MobclickAgent.onEventObject(getActivity(), "ClickIcon_MemberBenefits", shuchu01);
                    PayWebActivity.startAction(mContext, 4);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_xinyou:
                Map<String, Object> shuju01 = new HashMap<>();
                shuju01.put("age1", String.valueOf(Constants.age));
                shuju01.put("sex", Constants.sex);
                shuju01.put("level", Constants.level);
                shuju01.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "ClickIcon_NewGameFirstRelease", shuju01);
                startActivity(NewGameStartActivity.class);
                break;
            case R.id.ll_ljzx:
                Map<String, Object> shuju02 = new HashMap<>();
                shuju02.put("age1", String.valueOf(Constants.age));
                shuju02.put("sex", Constants.sex);
                shuju02.put("level", Constants.level);
                shuju02.put("username", Constants.username);
                //领券埋点
                MobclickAgent.onEventObject(getActivity(), "ClickIcon_CouponCenter", shuju02);
                BringStockCenterActivity.startAction(getActivity());
                break;
            case R.id.zhjy:
                Map<String, Object> shixu = new HashMap<>();
                shixu.put("age1", String.valueOf(Constants.age));
                shixu.put("sex", Constants.sex);
                shixu.put("level", Constants.level);
                shixu.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "ClickIcon_AccountTransaction", shixu);
                startActivity(HomeTradeActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Unlike openActivityOne, this accepts only signed-in users. It records the same event name as
     * the iv_djs fallback before it opens the activity web page.
     */
    private void openActivityTwo() {
        if (DataUtil.isLogin(mContext)) {
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(mContext, "ClickPop-upAds", map);
            //空不加载
            AdWebViewActivity.startAction(mContext, "nulls2");
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Accepts users for whom either DataUtil.getIsUser or DataUtil.isLogin is true, records the
     * pop-down ad event and opens the activity web page; anyone else goes to login.
     */
    private void openActivityOne() {
        if (DataUtil.getIsUser(mContext) || DataUtil.isLogin(mContext)) {

            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(mContext, "ClickPop-downAds", map);
            //空不加载
            AdWebViewActivity.startAction(mContext, "nulls");
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Configures pull-to-refresh only, with load-more kept off. The spinner closes right after
     * Refresh starts the requests, so it does not wait for the new data.
     */
    public void ToRefresh() {
        //关闭上拉加载
        refreshLayout.setEnableLoadMore(false);
        //开启自动加载功能
        refreshLayout.setEnableAutoLoadMore(true);
        //下拉刷新事件回调
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Refresh();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Builds the main section list. Each HomeBean section class is paired with one binder, and
     * BaseBinderAdapter picks the binder from the class of each entry in data, so a bean whose
     * class has no registered binder cannot be shown. A header and a footer containing ll_bottom
     * are added, and right records the display width.
     */
    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        adapter
                .addItemBinder(HomeBean.JPHYBean.class, new JPHYBinder())
                .addItemBinder(HomeBean.BannerBean.class, new BannerBinder())
                .addItemBinder(HomeBean.KNXHBean.class, new KNXHBinder())
                .addItemBinder(HomeBean.RMTJBean.class, new RMTJBinder())
                .addItemBinder(HomeBean.ZTBean.class, new ZTBinder())
                .addItemBinder(HomeBean.XYYYBean.class, new XYYYBinder())
                .addItemBinder(HomeBean.JRSFBean.class, new JRSFBinder())
                .addItemBinder(HomeBean.SPBean.class, new SPBinder())
                .addItemBinder(HomeBean.RMFLBean.class, new RMFLBinder())
                .addItemBinder(HomeBean.HHBean.class, new HHBinder());
        View view = getLayoutInflater().inflate(R.layout.item_game_view, null, false);
        View view1 = getLayoutInflater().inflate(R.layout.activity_bottom_home, null, false);
        ll_bottom = view1.findViewById(R.id.ll_bottom);
        ll_bottom.setVisibility(View.VISIBLE);
        TextView tv_bottom = view1.findViewById(R.id.tv_bottom);
        tv_bottom.setText("更多游戏请到游戏大厅中查看");
        adapter.setHeaderView(view);
        adapter.setFooterView(view1);
        Rect rect = new Rect();
        // getRectSize gives the display area in pixels with its top-left corner at zero, so
        // rect.right is the width.
        getActivity().getWindowManager().getDefaultDisplay().getRectSize(rect);
        right = rect.right;
        // Replaces the manager set at the start of the method; a LinearLayoutManager built this
        // way is vertical as well.
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
    }

    /**
     * Main success path. The icon list must be built before initViewPagerList reads mDatas. After
     * that, the rotation banner gets the new banner list, ShowView rebuilds the sections, and the
     * host activity's top labels are refreshed.
     */
    @Override
    public void getHomeGameListSuccess(HomeListBean homeListBean) {


        // The content state is shown before the page is filled; the failure path does not touch
        // the loading layout.
        loadingLayout.showContent();
        LogUtils.loge("homeListBean   " + homeListBean.getTopList().size());
        initViewDataHome(homeListBean.getTopList());
        initViewPagerList(homeListBean);
        // rotation_home was already configured in setHomeViewPager, so only the new banner data is
        // pushed here.
        rotation_home.refreshData(homeListBean.getBanner().getBanner_list_new());
        ShowView(homeListBean, false);
        LogUtils.loge("labelList" +
                "" + homeListBean.getTopLabelList());

        if (mainActivity != null) {
            mainActivity.refreshTopOptionData(homeListBean.getTopLabelList());
        }
        // Hint animation for the icon strip: 1.8 s after the load it scrolls to its last item, and
        // 1.2 s after that it scrolls back to the first.
        mPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPager.smoothScrollToPosition(mDatas.size() - 1);
                mPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        mPager.smoothScrollToPosition(0);
                    }
                }, 1200);
            }
        }, 1800);
    }

    /**
     * Turns each top entry into a Model, then drops the entries that remote switches turn off: the
     * one named by R.string.yydiscount, "H5" and "GM". After a removal the index steps back so
     * that the element shifted into that slot is checked. For [A, GM, B] with GM off, i = 1
     * removes GM and becomes 0, and the loop then checks B at index 1.
     */
    private void initViewDataHome(List<HomeListBean.TopList> topLists) {

        mDatas = new ArrayList<>();
        List<Model> newlist = new ArrayList<>();
        for (int i = 0; i < topLists.size(); i++) {

            getResources().getIdentifier("ic_category_" + i, "mipmap", ContextUtil.getPackageName());
            newlist.add(new Model(topLists.get(i).getName(), topLists.get(i).getIcon(), topLists.get(i).getType(), topLists.get(i).getParam(), topLists.get(i).getSpecialList()));
        }
        for (int i = 0; i < newlist.size(); i++) {

            if (getString(R.string.yydiscount).equals(newlist.get(i).getName())) {
                if (!DataUtil.getIsOpenDis(mContext)) {
                    //是否开启显示  true  开启  false 不显示

                    newlist.remove(i);
                    i--;
                    continue;
                }
            }
            if (("H5").equals(newlist.get(i).getName())) {
                if (!DataUtil.getIsOpenH5(mContext)) {
                    //是否开启显示  true  开启  false 不显示

                    newlist.remove(i);
                    i--;
                    continue;
                }
            }
            if (("GM").equals(newlist.get(i).getName())) {
                if (!DataUtil.getIsOpenGm(mContext)) {
                    //是否开启显示  true  开启  false 不显示

                    newlist.remove(i);
                    i--;
                }
            }
        }
        mDatas.addAll(newlist);
    }

    /**
     * Records a featured-banner display event, then either rebuilds the whole section list (type
     * false) or pushes fresh data into existing adapters (type true). After either path it sets up
     * the featured area above the list and scrolls to the top.
     */
    private void ShowView(HomeListBean homeListBean, boolean type) {
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        // Reads the featured banner's game info; a null banner or game info throws here, before
        // anything is rebuilt.
        map.put("game_species_type1", String.valueOf(homeListBean.getBanner().getBanner_list().getGameinfo().getGame_species_type()));
        map.put("game_classify_names", homeListBean.getBanner().getBanner_list().getGameinfo().getGame_classify_type());
        map.put("gameName", homeListBean.getBanner().getBanner_list().getGameinfo().getGame_name());
        MobclickAgent.onEventObject(getActivity(), "ShowHomeFeaturedBanner", map);
        if (!type) {
            if (data.size() > 0) {
                data.clear();
            }

            for (int j = 0; j < 30; j++) {

            }

            // Sections are sorted by ascending sort value from the server before mapping, so the
            // on-screen order follows that value and not the order of the response.
            Collections.sort(homeListBean.getList(), new Comparator<HomeListBean.ListBeanX>() {
                @Override
                public int compare(HomeListBean.ListBeanX o1, HomeListBean.ListBeanX o2) {
                    return o1.getSort() - o2.getSort();
                }
            });
            // Each server section is matched by tag. A matching section whose list is null or
            // empty is skipped, and sections with other tags add nothing. Each match wraps its
            // title and list in the HomeBean class whose binder renders it.
            for (int i = 0; i < homeListBean.getList().size(); i++) {
                //推荐游戏
                if ("recommendGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getRecommendGameslist() != null && homeListBean.getList().get(i).getRecommendGameslist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(6);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        HomeBean.JPHYBean jphyBean = new HomeBean.JPHYBean();
                        jphyBean.setTitle(homeListBean.getList().get(i).getTitle());
                        jphyBean.setList(homeListBean.getList().get(i).getRecommendGameslist());
                        data.add(jphyBean);
                    }
                }
                //猜你喜欢
                if ("youLikeGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getYouLikeGameslist() != null && homeListBean.getList().get(i).getYouLikeGameslist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(13);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        HomeBean.KNXHBean knxhBean = new HomeBean.KNXHBean();
                        knxhBean.setTitle(homeListBean.getList().get(i).getTitle());
                        knxhBean.setList(homeListBean.getList().get(i).getYouLikeGameslist());
                        data.add(knxhBean);
                    }
                }
                //热门推荐
                if ("hotGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getHotGameslist() != null && homeListBean.getList().get(i).getHotGameslist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(7);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        HomeBean.RMTJBean rmtjBean = new HomeBean.RMTJBean();
                        rmtjBean.setTitle(homeListBean.getList().get(i).getTitle());
                        rmtjBean.setList(homeListBean.getList().get(i).getHotGameslist());
                        data.add(rmtjBean);
                    }
                }
                //专场推荐
                if ("specialBanner".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getSpecialBannerlist() != null && homeListBean.getList().get(i).getSpecialBannerlist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(8);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        HomeBean.BannerBean banner = new HomeBean.BannerBean();
                        banner.setTitle(homeListBean.getList().get(i).getTitle());
                        banner.setSpecialBannerlist(homeListBean.getList().get(i).getSpecialBannerlist());
                        data.add(banner);
                    }
                }
                //专题推荐
                if ("projectGames".equals(homeListBean.getList().get(i).getTag())) {

                    if (homeListBean.getList().get(i).getProjectGameslist() != null && homeListBean.getList().get(i).getProjectGameslist().size() > 0) {
                        HomeBean.ZTBean ztBean = new HomeBean.ZTBean();
                        // Topic sections of type "1" to "5" differ only in the item type stored on
                        // the server bean; any other type adds nothing. Each kept topic is added
                        // both to data and to zhuantiList.
                        switch (homeListBean.getList().get(i).getType()) {
                            case "1":
                                homeListBean.getList().get(i).setItemType(1);
                                homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                                ztBean.setTitle(homeListBean.getList().get(i).getTitle());
                                ztBean.setListBeanX(homeListBean.getList().get(i));
                                ztBean.setList(homeListBean.getList().get(i).getProjectGameslist());
                                data.add(ztBean);
                                zhuantiList.add(ztBean);
                                break;
                            case "2":
                                homeListBean.getList().get(i).setItemType(2);
                                homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                                ztBean.setTitle(homeListBean.getList().get(i).getTitle());
                                ztBean.setListBeanX(homeListBean.getList().get(i));
                                ztBean.setList(homeListBean.getList().get(i).getProjectGameslist());
                                data.add(ztBean);
                                zhuantiList.add(ztBean);
                                break;
                            case "3":
                                homeListBean.getList().get(i).setItemType(3);
                                homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                                ztBean.setTitle(homeListBean.getList().get(i).getTitle());
                                ztBean.setListBeanX(homeListBean.getList().get(i));
                                ztBean.setList(homeListBean.getList().get(i).getProjectGameslist());
                                data.add(ztBean);
                                zhuantiList.add(ztBean);
                                break;
                            case "4":
                                homeListBean.getList().get(i).setItemType(4);
                                homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                                ztBean.setTitle(homeListBean.getList().get(i).getTitle());
                                ztBean.setListBeanX(homeListBean.getList().get(i));
                                ztBean.setList(homeListBean.getList().get(i).getProjectGameslist());
                                data.add(ztBean);
                                zhuantiList.add(ztBean);
                                break;
                            case "5":
                                homeListBean.getList().get(i).setItemType(5);
                                homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                                ztBean.setTitle(homeListBean.getList().get(i).getTitle());
                                ztBean.setListBeanX(homeListBean.getList().get(i));
                                ztBean.setList(homeListBean.getList().get(i).getProjectGameslist());
                                data.add(ztBean);
                                zhuantiList.add(ztBean);
                                break;

                        }

                    }
                }
                //预约游戏
                if ("reserverGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getReserverGameslist() != null && homeListBean.getList().get(i).getReserverGameslist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(9);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        HomeBean.XYYYBean xyyyBean = new HomeBean.XYYYBean();
                        xyyyBean.setTitle(homeListBean.getList().get(i).getTitle());
                        xyyyBean.setListBeanX(homeListBean.getList().get(i));
                        xyyyBean.setList(homeListBean.getList().get(i).getReserverGameslist());
                        data.add(xyyyBean);
                    }
                }
                //今日首发
                if ("startingGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getStartingGameslist() != null && homeListBean.getList().get(i).getStartingGameslist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(10);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        HomeBean.JRSFBean jrsfBean = new HomeBean.JRSFBean();
                        jrsfBean.setTitle(homeListBean.getList().get(i).getTitle());
                        jrsfBean.setListBeanX(homeListBean.getList().get(i));
                        jrsfBean.setList(homeListBean.getList().get(i).getStartingGameslist());
                        data.add(jrsfBean);
                    }
                }
                //视频推荐
                if ("videoList".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getVideoListlist() != null && homeListBean.getList().get(i).getVideoListlist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(11);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        videoListlistBeans = homeListBean.getList().get(i);
                        HomeBean.SPBean spBean = new HomeBean.SPBean();
                        spBean.setTitle(homeListBean.getList().get(i).getTitle());
                        spBean.setListBeanX(homeListBean.getList().get(i));
                        spBean.setList(homeListBean.getList().get(i).getVideoListlist());
                        data.add(spBean);
                    }
                }
                //热门分类
                if ("hotCategory".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getHotCategorylist() != null && homeListBean.getList().get(i).getHotCategorylist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(12);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        HomeBean.RMFLBean rmflBean = new HomeBean.RMFLBean();
                        rmflBean.setTitle(homeListBean.getList().get(i).getTitle());
                        rmflBean.setListBeanX(homeListBean.getList().get(i));
                        rmflBean.setList(homeListBean.getList().get(i).getHotCategorylist());
                        data.add(rmflBean);
                    }
                }
                //自定义类型
                if ("diycategory".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getDiycategorylist() != null && homeListBean.getList().get(i).getDiycategorylist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(13);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        HomeBean.HHBean hhBean = new HomeBean.HHBean();
                        hhBean.setTitle(homeListBean.getList().get(i).getTitle());
                        hhBean.setListBeanX(homeListBean.getList().get(i));
                        hhBean.setList(homeListBean.getList().get(i).getDiycategorylist());
                        data.add(hhBean);
                    }
                }
            }

            // Removes any entry equal to the string "1" before the list reaches the adapter.
            Iterator<Object> iterator = data.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().equals("1")) {
                    iterator.remove();
                }
            }
            // Hands the rebuilt sections to the adapter, which binds each one through its
            // registered binder.
            adapter.setList(data);
        } else {
            //如果是改变的,只重新设置有更新的adapter的数据
            for (int i = 0; i < homeListBean.getList().size(); i++) {
                //推荐游戏
                if ("recommendGames".equals(homeListBean.getList().get(i).getTag())) {
                    // Update path: only the recommended and you-like sections are refreshed,
                    // through the adapters stored by the binders, and only when those adapters
                    // exist. Sections with other tags are left as they are.
                    if (homeListBean.getList().get(i).getRecommendGameslist() != null && homeListBean.getList().get(i).getRecommendGameslist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(6);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        if (theTopAdapter != null) {
                            theTopAdapter.addData(homeListBean.getList().get(i).getRecommendGameslist(), homeListBean.getList().get(i).getTitle());
                        }
                    }
                }
                //猜你喜欢
                if ("youLikeGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getYouLikeGameslist() != null && homeListBean.getList().get(i).getYouLikeGameslist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(14);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        if (youLikeAdapter != null) {
                            youLikeAdapter.addData(homeListBean.getList().get(i).getYouLikeGameslist(), homeListBean.getList().get(i).getTitle());
                        }
                    }
                }
            }
        }
        // Featured area above the list. A recommend_top card takes priority; otherwise the
        // activity_top entries decide between a single image and a carousel, and the area is
        // hidden when that list is null or empty.
        if (homeListBean.getPopularGame().getRecommend_top() != null) {
            rl_zbtj.setVisibility(View.VISIBLE);
            // Card mode hides the carousel and shows the labels row; the activity modes below hide
            // the card and the labels instead.
            banner_main_zbtj.setVisibility(View.GONE);
            game_top_parent.setVisibility(View.VISIBLE);
            ll_biaoqian.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayCorners(mContext, gameIcon, homeListBean.getPopularGame().getRecommend_top().getImg(), R.mipmap.game_icon);
            gameName.setText(homeListBean.getPopularGame().getRecommend_top().getTitle());
            gameIntro.setText(homeListBean.getPopularGame().getRecommend_top().getInfo());
            down_text.setText(homeListBean.getPopularGame().getRecommend_top().getBtn());
            tv_zbname.setText(homeListBean.getPopularGame().getRecommend_top().getName());
            //根据跳转类型
            switch (homeListBean.getPopularGame().getRecommend_top().getType()) {
                case "game_info":
                    // The button and the whole card open the same target: the game detail screen
                    // for game_info, or the news page for news_info. For any other type neither
                    // listener is replaced, so listeners set by an earlier load stay in place.
                    downBtn.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            GameDetailActivityNew.startAction(mContext, homeListBean.getPopularGame().getRecommend_top().getValue(), homeListBean.getPopularGame().getRecommend_top().getTitle());
                        }
                    });
                    game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            GameDetailActivityNew.startAction(mContext, homeListBean.getPopularGame().getRecommend_top().getValue(), homeListBean.getPopularGame().getRecommend_top().getTitle());
                        }
                    });
                    break;
                case "news_info":
                    downBtn.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            NewsDetailActivity.startAction(mContext,
                                    homeListBean.getPopularGame().getRecommend_top().getValue(), homeListBean.getPopularGame().getRecommend_top().getTitle(), homeListBean.getPopularGame().getRecommend_top().getInfo(), false, false);

                        }
                    });

                    game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            NewsDetailActivity.startAction(mContext,
                                    homeListBean.getPopularGame().getRecommend_top().getValue(), homeListBean.getPopularGame().getRecommend_top().getTitle(), homeListBean.getPopularGame().getRecommend_top().getInfo(), false, false);

                        }
                    });
                    break;

            }
        } else {
            // The activity-banner display event is recorded on each load that has activity
            // entries.
            if (homeListBean.getPopularGame().getActivity_top() != null && homeListBean.getPopularGame().getActivity_top().size() > 0) {
                Map<String, Object> map01 = new HashMap<>();
                map01.put("age1", String.valueOf(Constants.age));
                map01.put("sex", Constants.sex);
                map01.put("level", Constants.level);
                map01.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "ShowHomePageActivityBanner", map01);
                rl_zbtj.setVisibility(View.VISIBLE);
                ll_biaoqian.setVisibility(View.GONE);
                game_top_parent.setVisibility(View.GONE);
                // A single entry is shown as one image instead of a one-page carousel.
                if (homeListBean.getPopularGame().getActivity_top().size() == 1) {
                    iv_bga_one.setVisibility(View.VISIBLE);
                    banner_main_zbtj.setVisibility(View.GONE);
                    LogUtils.loge("新用户 UM getImg:00   " + homeListBean.getPopularGame().getActivity_top().get(0).getImg());
                    ImageLoaderUtils.displayCorners(mContext, iv_bga_one, homeListBean.getPopularGame().getActivity_top().get(0).getImg(), R.color.white);
                    iv_bga_one.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            String bigbanner_id = homeListBean.getPopularGame().getActivity_top().get(0).getValue();
                            Map<String, Object> shuchu01 = new HashMap<>();
                            shuchu01.put("age1", String.valueOf(Constants.age));
                            shuchu01.put("sex", Constants.sex);
                            shuchu01.put("level", Constants.level);
                            shuchu01.put("username", Constants.username);
                            shuchu01.put("type", homeListBean.getPopularGame().getActivity_top().get(0).getType());
                            shuchu01.put("id", bigbanner_id);
                            MobclickAgent.onEventObject(getActivity(), "ClickHomePageActivityBanners", shuchu01);

                            String type_name = homeListBean.getPopularGame().getActivity_top().get(0).getType();
                            // The ad statistics key joins the type and the value; for example,
                            // type game_info with value 42 gives activity.game_info42.
                            DataRequestUtil.getInstance(mContext).statisticsAdv("activity." + type_name + bigbanner_id);
                            // Routing by type: game_info and news_info open their detail screens,
                            // inner_web requires login and opens the in-app web view, and
                            // outer_web passes the value as a URI to an ACTION_VIEW intent. Any
                            // other type only records the click.
                            switch (type_name) {
                                case "game_info":
                                    GameDetailActivityNew.startAction(mContext, bigbanner_id, "");
                                    break;
                                case "news_info":
                                    NewsDetailActivity.startAction(mContext, "" + bigbanner_id, "", "", false, false);
                                    break;
                                case "inner_web":
                                    if (DataUtil.isLogin(mContext)) {
                                        //空不加载
                                        AdWebViewActivity.startAction(mContext, bigbanner_id);
                                    } else {
                                        startActivity(LoginActivity.class);

                                    }
                                    break;
                                case "outer_web":

                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(bigbanner_id);
                                    intent.setData(content_url);
                                    startActivity(intent);

                                    break;
                            }
                        }
                    });

                } else {
                    // Carousel mode: the single image is hidden, and the banner receives the image
                    // URLs in list order with a scale-in page transformer.
                    iv_bga_one.setVisibility(View.GONE);
                    banner_main_zbtj.setVisibility(View.VISIBLE);
                    List<String> homeBannerTitles = new ArrayList<>();
                    for (int i = 0; i < homeListBean.getPopularGame().getActivity_top().size(); i++) {
                        LogUtils.loge("新用户 UM getImg: " + homeListBean.getPopularGame().getActivity_top().get(i).getImg());
                        homeBannerTitles.add(homeListBean.getPopularGame().getActivity_top().get(i).getImg());
                    }

                    // This fragment serves as the image adapter through fillBannerItem; the URLs
                    // are the data models, and no tip texts are passed.
                    banner_main_zbtj.setAdapter(this);
                    banner_main_zbtj.setData(homeBannerTitles, null);
                    banner_main_zbtj.setPageTransformer(new ScaleInTransformer());
                    banner_main_zbtj.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                        @Override
                        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                            // The analytics payload uses the type and value of the first entry,
                            // while the ad statistics and the navigation below use the clicked
                            // position.
                            Map<String, Object> shuchu01 = new HashMap<>();
                            shuchu01.put("age1", String.valueOf(Constants.age));
                            shuchu01.put("sex", Constants.sex);
                            shuchu01.put("level", Constants.level);
                            shuchu01.put("username", Constants.username);
                            shuchu01.put("type", homeListBean.getPopularGame().getActivity_top().get(0).getType());
                            shuchu01.put("id", homeListBean.getPopularGame().getActivity_top().get(0).getValue());
                            MobclickAgent.onEventObject(getActivity(), "ClickHomePageActivitys", shuchu01);

                            String type_name = homeListBean.getPopularGame().getActivity_top().get(position).getType();
                            DataRequestUtil.getInstance(mContext).statisticsAdv("activity." + type_name + homeListBean.getPopularGame().getActivity_top().get(position).getValue());

                            switch (type_name) {
                                case "game_info":
                                    GameDetailActivityNew.startAction(mContext, homeListBean.getPopularGame().getActivity_top().get(position).getValue(), "");
                                    break;
                                case "news_info":
                                    // Unlike the single-image path, news opened from the carousel
                                    // passes true as the fourth argument.
                                    NewsDetailActivity.startAction(mContext, homeListBean.getPopularGame().getActivity_top().get(position).getValue(), "", "", true, false);
                                    break;
                                case "inner_web":
                                    if (DataUtil.isLogin(mContext)) {
                                        //空不加载
                                        AdWebViewActivity.startAction(mContext, homeListBean.getPopularGame().getActivity_top().get(position).getValue());
                                    } else {
                                        startActivity(LoginActivity.class);

                                    }
                                    break;
                                case "outer_web":

                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(homeListBean.getPopularGame().getActivity_top().get(position).getValue());
                                    intent.setData(content_url);
                                    startActivity(intent);

                                    break;
                            }
                        }
                    });
                }
            } else {
                rl_zbtj.setVisibility(View.GONE);
            }

        }

        ll_bottom.setVisibility(View.VISIBLE);

        // When the stored interest-selection flag is false (it defaults to true), integer 16 is
        // posted on the bus; getHomeGameListFail posts the same value.
        boolean isitemShow = SPUtils.getSharedBooleanData(mContext, "sp_xingqu_xuanze", true);
        if (!isitemShow) {
            EventBus.getDefault().post(16);
        }


        Istop();

    }

    /**
     * rotation_home资讯
     */

    private void setHomeViewPager() {
        // Fluent configuration: auto-play every 6000 ms with a 700 ms page animation, 8dp rounded
        // corners, indicator styling and margins, and the fragment lifecycle so the banner follows
        // it. create() builds the banner and must come last; the data arrives later through
        // refreshData.
        rotation_home
                //自动播放
                .setAutoPlay(true)

                //图片圆角
                .setRoundCorner(DisplayUtil.dip2px(8f))

                //滚动时间
                .setScrollDuration(700)

                //indicator样式
                .setIndicatorStyle(0)

                //indicator滚动模式
                .setIndicatorSlideMode(3)

                //设置生命周期
                .setLifecycleRegistry(getLifecycle())

                //页面方向
                .setOrientation(0)

                //滚动间隔
                .setInterval(6000)

                //indicator位置
                .setIndicatorGravity(0)

                //indicator边距
                .setIndicatorMargin(0, 0, 8, AppUtils.dp2px(getActivity(), 15f))

                //indicator圆角半径
                .setIndicatorSliderRadius(getResources().getDimensionPixelSize(R.dimen.dp_3))

                //indicator状态颜色
                .setIndicatorSliderColor(AppUtils.getColor(getActivity(), R.color.color_99), AppUtils.getColor(getActivity(), R.color.white))

                //设置适配器
                .setAdapter(new HomeRotationAdapter())

                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        // Page taps require login. The click is recorded as "banner." followed by
                        // the URL type and value. insideUrl and externalUrl open a web view,
                        // skipped when the value is empty, and any other type records a
                        // featured-banner event and opens the game detail screen when the game id
                        // is not empty.
                        if (DataUtil.isLogin(mContext)) {
                            List<HomeListBean.BannerBean.BannerListBean> list = rotation_home.getData();
                            String str = "banner." + list.get(position).getUrl_type() + list.get(position).getUrl_val();//统计广告Url参数
                            DataRequestUtil.getInstance(mContext).statisticsAdv(str);
                            if (list.get(position).getUrl_type().equals("insideUrl")) {
                                if (!TextUtils.isEmpty(list.get(position).getUrl_val())) {
                                    AdWebViewActivity.startAction(mContext, list.get(position).getUrl_val(), "outer_web", list.get(position).getText());
                                }
                                //外链
                            } else if (list.get(position).getUrl_type().equals("externalUrl")) {
                                if (!TextUtils.isEmpty(list.get(position).getUrl_val())) {
                                    List<ParamUtils.NameValue> params = ParamUtils.build()
                                            .put("url", list.get(position).getUrl_val())
                                            .put("title", list.get(position).getText())
                                            .create();
                                    IntentUtils.startAty(mContext, AdWebViewActivity.class, params);

                                }
                            } else {
                                Map<String, Object> shuchu = new HashMap<>();
                                shuchu.put("age1", String.valueOf(Constants.age));
                                shuchu.put("sex", Constants.sex);
                                shuchu.put("level", Constants.level);
                                shuchu.put("username", Constants.username);
                                shuchu.put("game_species_type1", String.valueOf(list.get(position).getGameinfo().getGame_species_type()));
                                shuchu.put("game_classify_names", list.get(position).getGameinfo().getGame_classify_type());
                                shuchu.put("gameName", list.get(position).getGameinfo().getGame_name());
                                MobclickAgent.onEventObject(getActivity(), "ClickHomeFeaturedBanner", shuchu);
                                if (!TextUtils.isEmpty(list.get(position).getGameinfo().getGame_id())) {

                                    GameDetailActivityNew.startAction(getActivity(), list.get(position).getGameinfo().getGame_id(), list.get(position).getGameinfo().getGame_name());
                                }
                            }
                        } else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                        }

                    }
                })
                .create();
    }

    /**
     * On failure, the same integer 16 event is posted as in ShowView.
     */
    @Override
    public void getHomeGameListFail() {
        Log.e("dasdascd", "getHomeGameListFail: ");
        EventBus.getDefault().post(16);

    }

    private Handler handlers;

    @Override
    public void getHomeNoticeListSuccess(RecommendNoticeBean recommendNoticeBean) {
        // The notice card is shown, and flipping started, only for a non-empty list.
        // handlerClickMarquee later casts the marquee messages back to NoticeListDTO, so the list
        // must hold that type.
        if (recommendNoticeBean.getNotice_list() != null && !recommendNoticeBean.getNotice_list().isEmpty()) {
            //公告
            cvMarqueeView.setVisibility(View.VISIBLE);
            marqueeView.startWithList(recommendNoticeBean.getNotice_list());
            marqueeView.startFlipping();
        } else {
            cvMarqueeView.setVisibility(View.GONE);
        }

    }

    @Override
    public void getHomeNoticeListFail() {

        // A failed notice request hides the card, just as an empty list does.
        cvMarqueeView.setVisibility(View.GONE);
    }

    /**
     * Opens the platform message detail for the chosen notice by id; position indexes the
     * marquee's own message list.
     */
    private void handlerClickMarquee(int position) {
        RecommendNoticeBean.NoticeListDTO entity = (RecommendNoticeBean.NoticeListDTO) marqueeView.getMessages().get(position);

        MsgPlatformDetailsActivity.startAc(getContext(), entity.getId());
    }

    /**
     * Page offset for icon lookups. It stays 0 in this class, so curIndex * 5 + position equals
     * position.
     */
    private int curIndex = 0;

    /**
     * Called by Game9917Adapter with the tapped model and its position. The click is recorded as
     * "nav." followed by the type and param, and the type then picks the screen; the points mall,
     * H5 games and the gift center require login. The log line reads mDatas at the computed index
     * first, so a position outside mDatas throws before any navigation happens.
     */
    @Override
    public void onClickInfo(Model model, int position) {

        DataRequestUtil.getInstance(mContext).statisticsAdv("nav." + model.type + model.param);
        Log.e("onItemClick", "mDatas.get(position).type===" + mDatas.get(curIndex * 5 + position).type);
        if (model.type.equals("newGame")) {//新游
            Map<String, Object> shuchu02 = new HashMap<>();
            shuchu02.put("age1", String.valueOf(Constants.age));
            shuchu02.put("sex", Constants.sex);
            shuchu02.put("level", Constants.level);
            shuchu02.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "ClickIcon_NewGameFirstRelease", shuchu02);
            startActivity(NewGameStartActivity1.class);
        } else if (model.type.equals("couponCore")) {//领券中心
            Map<String, Object> shuchu01 = new HashMap<>();
            shuchu01.put("age1", String.valueOf(Constants.age));
            shuchu01.put("sex", Constants.sex);
            shuchu01.put("level", Constants.level);
            shuchu01.put("username", Constants.username);
            //领券埋点
            MobclickAgent.onEventObject(getActivity(), "ClickIcon_CouponCenter", shuchu01);
            BringStockCenterActivity.startAction(getActivity());
        } else if (model.type.equals("btSpecial")) {//专题
            Map<String, Object> shuchu01 = new HashMap<>();
            shuchu01.put("age1", String.valueOf(Constants.age));
            shuchu01.put("sex", Constants.sex);
            shuchu01.put("level", Constants.level);
            shuchu01.put("title", model.getHomeListBean01().getTitle());
            shuchu01.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "ClickTheTopicToSeeMore", shuchu01);
            Log.e("adasdddsx", "onNoDoubleClick: " + (HomeListBean.ListBeanX) SPUtils.getSharedObjectData(mContext, "sp_key_project"));
            ProjectListsSpeActivity.startAction(mContext,
                    mDatas.get(position + curIndex * 5).getHomeListBean01());

        } else if (mDatas.get(curIndex * 5 + position).type.equals("integral")) {
            if (DataUtil.isLogin(mContext)) {

                startActivity(PointsMallActivity.class);

            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        } else if (model.type.equals("accountTransaction")) {//账号交易
            Map<String, Object> shuchu01 = new HashMap<>();
            shuchu01.put("age1", String.valueOf(Constants.age));
            shuchu01.put("sex", Constants.sex);
            shuchu01.put("level", Constants.level);
            shuchu01.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "ClickIcon_AccountTransaction", shuchu01);
            startActivity(HomeTradeActivity.class);

        } else if (model.type.equals("todayKaifu")) {//今日开服
            Map<String, Object> shuchu01 = new HashMap<>();
            shuchu01.put("age1", String.valueOf(Constants.age));
            shuchu01.put("sex", Constants.sex);
            shuchu01.put("level", Constants.level);
            shuchu01.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "ClickIcon_OpenServiceToday", shuchu01);
            HomeKFActivity.startAction(getActivity());
        } else if (model.type.equals("h5")) {//h5游戏
            if (DataUtil.isLogin(mContext)) {

                // The H5 URL and title come from mDatas at position rather than from model.
                AdWebViewActivity.startAction(mContext, mDatas.get(position).param, mDatas.get(position).name);
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        } else if (model.type.trim().equals("giftCenter")) {//礼包领取中心
            if (DataUtil.isLogin(mContext)) {
                startActivity(GiftCenterActivity.class);
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        } else if (model.type.trim().equals("rebate")) {
        }
    }


    //切换状态
    private void releaseVideoView() {
        // Releases the player and marks no item as playing, so the next startPlay for any position
        // is not skipped.
        mVideoView.release();
        mCurPos = -1;
    }

    /**
     * Moves the single player into the item at position. A repeated call for the current item
     * returns early, and a call for a different item first releases the player. If the item view
     * is not laid out yet, the method returns with only the URL set and mCurPos unchanged, so a
     * later call can try again.
     */
    private void startPlay(int position, String videoPlayUrl) {
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }
        mVideoView.setUrl(videoPlayUrl);
        View itemView = video_layoutManager.findViewByPosition(position);
        if (itemView == null) return;
        // The item view's tag must hold the ToVideosAdapter holder; any other tag makes the cast
        // fail.
        ToVideosAdapter.TypeHolder holder = (ToVideosAdapter.TypeHolder) itemView.getTag();

        //把列表中预置的PrepareView添加到控制器中，注意isPrivate此处只能为true。
        mController.addControlComponent(holder.mTikTokView, true);
        // A view can have only one parent, so the player is detached from its previous container
        // before it is added at index 0 of the new one.
        VideoUtils.removeViewFormParent(mVideoView);
        holder.mPlayerContainer.addView(mVideoView, 0);
        //注册到VideoViewManager
        VideoViewManager.instance().add(mVideoView, "list");
        // Playback loops without sound; mute is applied right after start.
        mVideoView.setLooping(true);
        mVideoView.start();
        mVideoView.setMute(true);
        //将列表的播放位置设为当前位置
        mCurPos = position;

    }

    @Override
    public void onPause() {

        // Pauses the player; the delayed block in onResume resumes it two seconds after the next
        // resume.
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {

        // Teardown order: the marquee stops flipping (errors there are only printed), the player
        // is released, and the bus registration made in initView is removed.
        super.onDestroy();
        if (marqueeView != null) {
            try {
                marqueeView.stopFlipping();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        if (mVideoView != null) {
            mVideoView.release();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * First of three chained guide overlays. Dismissing it shows showGuideView1 on zhjy, and
     * dismissing that one shows showGuideView2 on ll_ljzx. Each overlay dims the screen with alpha
     * 150 around its target view.
     */
    public void showGuideView() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(ll_xinyou)
                .setAlpha(150)
                .setHighTargetGraphStyle(1);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                showGuideView1();
            }
        });
        builder.addComponent(new SimpleComponent());
        // The first overlay is shown on mContext; the next two use getActivity().
        builder.createGuide().show(mContext);
    }

    public void showGuideView1() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(zhjy)
                .setAlpha(150)
                .setHighTargetGraphStyle(1);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                showGuideView2();
            }
        });
        builder.addComponent(new SimpleComponent1());
        builder.createGuide().show(getActivity());
    }

    public void showGuideView2() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(ll_ljzx)
                .setAlpha(150)
                .setHighTargetGraphStyle(1);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {

            }
        });
        builder.addComponent(new SimpleComponent2());
        builder.createGuide().show(getActivity());
    }

    /**
     * Collects topic section beans from each full rebuild in ShowView; this class appends to it
     * and does not remove entries.
     */
    List<HomeBean.ZTBean> zhuantiList = new ArrayList<>();

    @Override
    public void getHomeGameListNewSuccess(HomeListBeanNew resultBean) {

    }

    @Override
    public void getHomeGameListNewFail() {

    }

    /**
     * Recommended-games section: a grid of up to six games. Each bind stores a new TheTopAdapter
     * in the field so that ShowView's update path can add data to it. subList returns a view of
     * the first six entries, not a copy.
     */
    private class JPHYBinder extends QuickItemBinder<HomeBean.JPHYBean> {

        @Override
        public void convert(BaseViewHolder holder, HomeBean.JPHYBean data) {
            holder.setText(R.id.tv_rm_name, data.getTitle());
            TextView tv_rm_name = holder.getView(R.id.tv_rm_name);
            // The title font is loaded from assets on every bind; every section binder does the
            // same.
            tv_rm_name.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "second_title.ttf"));
            GridView gridview = (GridView) holder.getView(R.id.gridview);
            theTopAdapter = new TheTopAdapter(getActivity());
            gridview.setAdapter(theTopAdapter);
            if (data.getList().size() > 6) {
                theTopAdapter.addData(data.getList().subList(0, 6), data.getTitle());
            } else {
                theTopAdapter.addData(data.getList(), data.getTitle());
            }
            Istop();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_jphy_nh;
        }


        @Override
        public void onClick(BaseViewHolder holder, View view, HomeBean.JPHYBean data, int position) {
        }
    }

    /**
     * Special banner section with two images. The second image is shown only when the list has at
     * least two entries.
     */
    private class BannerBinder extends QuickItemBinder<HomeBean.BannerBean> {

        @Override
        public void convert(BaseViewHolder holder, HomeBean.BannerBean data) {
            holder.setText(R.id.tv_rm_name, data.getTitle());
            TextView tv_rm_name = holder.getView(R.id.tv_rm_name);
            tv_rm_name.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "second_title.ttf"));
            if (data.getSpecialBannerlist() != null && data.getSpecialBannerlist().size() > 0) {
                //多个banner
                LogUtils.loge("");
                holder.getView(R.id.ll_yiyuan).setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayCorners(getActivity(), (ImageView) holder.getView(R.id.banner01_img), data.getSpecialBannerlist().get(0).getBanner_img(), R.mipmap.banner_photo);
                if (data.getSpecialBannerlist().size() > 1) {
                    holder.getView(R.id.banner02_img).setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayCorners(getActivity(), (ImageView) holder.getView(R.id.banner02_img), data.getSpecialBannerlist().get(1).getBanner_img(), R.mipmap.banner_photo);
                } else {
                    holder.getView(R.id.banner02_img).setVisibility(View.INVISIBLE);
                }

            } else {

                holder.getView(R.id.ll_yiyuan).setVisibility(View.GONE);
            }
            // Both click listeners are set on every bind. Login is checked at tap time, and the
            // entry then opens a project list for type btSpecial, or the web view with the entry's
            // param for any other type.
            holder.getView(R.id.banner02_img).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (!DataUtil.isLogin(mContext)) {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        if (data.getSpecialBannerlist().get(1).getType().equals("btSpecial")) {
                            ProjectListsActivity.startAction(mContext, data.getSpecialBannerlist().get(1).getSpecialList());
                        } else {
                            AdWebViewActivity.startAction(mContext, data.getSpecialBannerlist().get(1).getParam());
                        }
                    }
                }
            });
            holder.getView(R.id.banner01_img).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (!DataUtil.isLogin(mContext)) {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        if (data.getSpecialBannerlist().get(0).getType().equals("btSpecial")) {
                            ProjectListsActivity.startAction(mContext, data.getSpecialBannerlist().get(0).getSpecialList());
                        } else {
                            AdWebViewActivity.startAction(mContext, data.getSpecialBannerlist().get(0).getParam());
                        }
                    }
                }
            });
            Istop();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_zt7;
        }


        @Override
        public void onClick(BaseViewHolder holder, View view, HomeBean.BannerBean data, int position) {
        }
    }

    /**
     * Hot-recommend section shown as a paged ViewPager with a circle indicator. The data is added
     * before indicator.setViewPager so the indicator counts the pages, and the indicator's
     * observer is registered so later data changes redraw it.
     */
    private class RMTJBinder extends QuickItemBinder<HomeBean.RMTJBean> {

        @Override
        public void convert(BaseViewHolder holder, HomeBean.RMTJBean data) {
            holder.setText(R.id.tv_rm_name, data.getTitle());
            TextView tv_rm_name = holder.getView(R.id.tv_rm_name);
            tv_rm_name.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "second_title.ttf"));
            ViewPager viewpager1 = holder.getView(R.id.viewpager1);
            CircleIndicator indicator = holder.getView(R.id.indicator);

            hotSaleAdapter = new HotSaleAdapter(getActivity());
            // Keeps two pages alive on each side of the current one.
            viewpager1.setOffscreenPageLimit(2);
            viewpager1.setAdapter(hotSaleAdapter);
            hotSaleAdapter.addData(data.getList(), data.getTitle());
            indicator.setViewPager(viewpager1);
            hotSaleAdapter.registerDataSetObserver(indicator.getDataSetObserver());
            Istop();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_jphy;
        }


        @Override
        public void onClick(BaseViewHolder holder, View view, HomeBean.RMTJBean data, int position) {
        }
    }

    /**
     * Topic section with a header image from the section bean's top_image. Tapping the header row
     * records a see-more event and opens ProjectListsActivity; tapping the image opens the same
     * screen without the event.
     */
    private class ZTBinder extends QuickItemBinder<HomeBean.ZTBean> {

        @Override
        public void convert(BaseViewHolder holder, HomeBean.ZTBean data) {
            holder.setText(R.id.tv_rm_name, data.getTitle());
            TextView tv_rm_name = holder.getView(R.id.tv_rm_name);
            tv_rm_name.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "second_title.ttf"));
            holder.getView(R.id.ll_yiyuan).setVisibility(View.GONE);
            ImageLoaderUtils.displayCorners(getActivity(), (ImageView) holder.getView(R.id.banner_img), data.getListBeanX().getTop_image(), R.mipmap.banner_photo);

            holder.getView(R.id.rl_rm).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Map<String, Object> shuju02 = new HashMap<>();
                    shuju02.put("age1", String.valueOf(Constants.age));
                    shuju02.put("sex", Constants.sex);
                    shuju02.put("level", Constants.level);
                    shuju02.put("title", data.getTitle());
                    shuju02.put("username", Constants.username);
                    MobclickAgent.onEventObject(getActivity(), "ClickTheTopicToSeeMore", shuju02);
                    ProjectListsActivity.startAction(mContext, data.getListBeanX());
                }
            });
            holder.getView(R.id.banner_img).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    ProjectListsActivity.startAction(mContext, data.getListBeanX());
                }
            });
            Istop();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_zt3;
        }


        @Override
        public void onClick(BaseViewHolder holder, View view, HomeBean.ZTBean data, int position) {
        }
    }

    /**
     * Reservation section as a paged horizontal list. The first page keeps a 14dp left padding and
     * later pages drop it, so the first card is inset while later cards reach the edge. The header
     * row records a see-more event and opens ForeshowsActivity.
     */
    private class XYYYBinder extends QuickItemBinder<HomeBean.XYYYBean> {

        @Override
        public void convert(BaseViewHolder holder, HomeBean.XYYYBean data) {
            holder.setText(R.id.tv_rm_name, data.getTitle());
            TextView tv_rm_name = holder.getView(R.id.tv_rm_name);
            tv_rm_name.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "second_title.ttf"));
            item_recyclerView = holder.getView(R.id.rv_off);
            final MyViewPagerLayoutManager myViewPagerLayoutManager = new MyViewPagerLayoutManager(getActivity(), RecyclerView.HORIZONTAL);
            item_recyclerView.setLayoutManager(myViewPagerLayoutManager);
            theyyAdapter = new TheyyAdapter(getActivity());
            theyyAdapter.addData(data.getList(), data.getTitle());
            item_recyclerView.setPadding(DisplayUtil.dip2px(14), 0, 0, 0);
            item_recyclerView.setAdapter(theyyAdapter);
            myViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                @Override
                public void onInitComplete() {

                }

                @Override
                public void onPageRelease(boolean isNext, int position) {
                }

                @Override
                public void onPageSelected(int position, boolean isBottom) {
                    if (position == 0) {
                        item_recyclerView.setPadding(DisplayUtil.dip2px(14), 0, 0, 0);
                    } else {
                        item_recyclerView.setPadding(0, 0, 0, 0);
                    }
                }
            });
            holder.getView(R.id.rl_rm).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Map<String, Object> shuju02 = new HashMap<>();
                    shuju02.put("age1", String.valueOf(Constants.age));
                    shuju02.put("sex", Constants.sex);
                    shuju02.put("level", Constants.level);
                    shuju02.put("title", data.getTitle());
                    shuju02.put("username", Constants.username);
                    MobclickAgent.onEventObject(getActivity(), "ClickTheTopicToSeeMore", shuju02);
                    ForeshowsActivity.startAction(mContext);
                }
            });
            Istop();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_jphygd;
        }


        @Override
        public void onClick(BaseViewHolder holder, View view, HomeBean.XYYYBean data, int position) {
        }
    }

    /**
     * Today's-launch section: a plain horizontal list with a new ToDayAdapter per bind. The header
     * row records a see-more event and opens NewGameStartActivity.
     */
    private class JRSFBinder extends QuickItemBinder<HomeBean.JRSFBean> {

        @Override
        public void convert(BaseViewHolder holder, HomeBean.JRSFBean data) {
            holder.setText(R.id.tv_rm_name, data.getTitle());
            TextView tv_rm_name = holder.getView(R.id.tv_rm_name);
            tv_rm_name.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "second_title.ttf"));
            item_recyclerView = holder.getView(R.id.rv_off);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            item_recyclerView.setLayoutManager(linearLayoutManager);
            toDayAdapter = new ToDayAdapter(getActivity());
            item_recyclerView.setAdapter(toDayAdapter);
            toDayAdapter.addData(data.getList(), data.getTitle());
            holder.getView(R.id.rl_rm).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("title", data.getTitle());
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(getActivity(), "ClickTheTopicToSeeMore", map);
                    startActivity(NewGameStartActivity.class);
                }
            });
            Istop();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_jrsfs;
        }


        @Override
        public void onClick(BaseViewHolder holder, View view, HomeBean.JRSFBean data, int position) {
        }
    }

    /**
     * You-like section showing up to three games, each sized to a third of the usable width.
     */
    private class KNXHBinder extends QuickItemBinder<HomeBean.KNXHBean> {

        @Override
        public void convert(BaseViewHolder holder, HomeBean.KNXHBean data) {
            Rect rect = new Rect();
            getActivity().getWindowManager().getDefaultDisplay().getRectSize(rect);
            // right becomes the display width minus 50dp. Because right / 3 is integer division,
            // Math.round receives an already truncated value: with a 1000 px display and 50dp
            // equal to 150 px, right is 850 and each item gets 283.
            right = rect.right - DisplayUtil.dip2px(50);
            holder.setText(R.id.tv_rm_name, data.getTitle());
            TextView tv_rm_name = holder.getView(R.id.tv_rm_name);
            tv_rm_name.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "second_title.ttf"));
            item_recyclerView = holder.getView(R.id.rv_off);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            item_recyclerView.setLayoutManager(linearLayoutManager);
            YouLikeAdapter likeAdapter = new YouLikeAdapter(getActivity(), Math.round(right / 3));
            item_recyclerView.setAdapter(likeAdapter);
            if (data.getList().size() > 3) {
                likeAdapter.addData(data.getList().subList(0, 3), data.getTitle());
            } else {
                likeAdapter.addData(data.getList(), data.getTitle());
            }
            Istop();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_you_like;
        }


        @Override
        public void onClick(BaseViewHolder holder, View view, HomeBean.KNXHBean data, int position) {
        }
    }

    /**
     * Hot-category grid. A tap records the category title, stores its id in Constants.ClassId,
     * posts integer 14, and then posts a SubClassifyListBean carrying the id and name.
     */
    private class RMFLBinder extends QuickItemBinder<HomeBean.RMFLBean> {

        @Override
        public void convert(BaseViewHolder holder, HomeBean.RMFLBean data) {
            holder.setText(R.id.tv_rm_name, data.getTitle());
            TextView rm_name = holder.getView(R.id.tv_rm_name);
            rm_name.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "second_title.ttf"));
            GridView gridview = (GridView) holder.getView(R.id.gridview1);
            gridFlViewAdapter = new HomeGridFlViewAdapter(getActivity());
            gridview.setAdapter(gridFlViewAdapter);
            gridFlViewAdapter.addData(data.getList());
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    HomeListBean.ListBeanX.HotCategorylistBean hotCategorylistBean = (HomeListBean.ListBeanX.HotCategorylistBean) gridFlViewAdapter.getItem(position);
                    Map<String, Object> shuchu01 = new HashMap<>();
                    shuchu01.put("age1", String.valueOf(Constants.age));
                    shuchu01.put("sex", Constants.sex);
                    shuchu01.put("level", Constants.level);
                    shuchu01.put("title", hotCategorylistBean.getGame_classify_name());
                    shuchu01.put("username", Constants.username);
                    MobclickAgent.onEventObject(getActivity(), "ClickThePopularCategories", shuchu01);
                    // Constants.ClassId is a static value written before either bus event is
                    // posted, so a subscriber that reads it sees the chosen category.
                    Constants.ClassId = hotCategorylistBean.getGame_classify_id();
                    EventBus.getDefault().post(14);

                    Log.e("lazy", "home fragment 精选分类");
                    ClassifyInfo.GameClassifyListBean.SubClassifyListBean subClassifyListBean = new ClassifyInfo.GameClassifyListBean.SubClassifyListBean();
                    subClassifyListBean.setGame_classify_id(hotCategorylistBean.getGame_classify_id());
                    subClassifyListBean.setGame_classify_name(hotCategorylistBean.getGame_classify_name());
                    EventBus.getDefault().post(subClassifyListBean);

                }
            });
            Istop();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fl;
        }


        @Override
        public void onClick(BaseViewHolder holder, View view, HomeBean.RMFLBean data, int position) {
        }
    }

    /**
     * Video section. Every bind releases any existing player and builds a new VideoView and
     * controller, so the fragment holds one player at a time. The horizontal list snaps one page
     * at a time, selecting a page plays that item's video, and an item scrolled off screen
     * releases the player unless it is full screen.
     */
    private class SPBinder extends QuickItemBinder<HomeBean.SPBean> {


        @Override
        public void convert(BaseViewHolder holder, HomeBean.SPBean data) {
            holder.setText(R.id.tv_rm_name, data.getTitle());
            TextView tv_rm_name = holder.getView(R.id.tv_rm_name);
            tv_rm_name.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "second_title.ttf"));
            RecyclerView recyclerView = holder.getView(R.id.rl_video);
            if (mVideoView != null) {
                releaseVideoView();
            }
            mVideoView = new VideoView(getActivity());
            mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    //监听VideoViewManager释放，重置状态
                    if (playState == VideoView.STATE_IDLE) {
                        VideoUtils.removeViewFormParent(mVideoView);
                        mLastPos = mCurPos;
                        mCurPos = -1;
                    }
                }
            });
            mController = new StandardVideoController(getActivity());
            // The controller has gestures turned off and an ErrorView component added before it is
            // handed to the player.
            mController.setGestureEnabled(false);
            ErrorView errorView = new ErrorView(getActivity());
            mController.addControlComponent(errorView);
            mVideoView.setVideoController(mController);

            toVideoAdapter = new ToVideosAdapter(getActivity());
            toVideoAdapter.addData(data.getList(), 0, data.getTitle());
            recyclerView.setPadding(DisplayUtil.dip2px(14), 0, 0, 0);
            video_layoutManager = new LinearLayoutManager(getActivity());
            video_layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(video_layoutManager);
            // attachToRecyclerView throws IllegalStateException when an OnFlingListener is already
            // set, which happens when an earlier bind snapped this same list; clearing the
            // listener first lets the new helper attach.
            recyclerView.setOnFlingListener(null);
            //按页对齐滑动
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(toVideoAdapter);
            // Posted so that the first video starts after layout, when findViewByPosition(0) can
            // return the item. ShowView adds this section only with a non-empty list, so index 0
            // exists.
            recyclerView.post(() -> startPlay(0, data.getList().get(0).getVideo_url()));
            recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    // Releases the player when the detached item's container holds it as its first
                    // child and it is not full screen, so playback does not continue off screen.
                    FrameLayout playerContainer = view.findViewById(R.id.layout_top);
                    if (playerContainer != null) {
                        View v = playerContainer.getChildAt(0);
                        if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                            releaseVideoView();
                        }
                    }
                }
            });
            // RecyclerViewPageChangeListenerHelper reports the snapped page. The padding follows
            // the same rule as the reservation section, and playback follows the selected page.
            recyclerView.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(pagerSnapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    //选中第一页的时候，将左边的padding设置给第一个item显示
                    if (position == 0) {
                        recyclerView.setPadding(DisplayUtil.dip2px(14), 0, 0, 0);
                    }
                    //其他的页需要将左边的padding设置为0,为了让第二页左边的向前移动
                    else {
                        recyclerView.setPadding(0, 0, 0, 0);
                    }
                    //当前播放的位置
                    startPlay(position, data.getList().get(position).getVideo_url());
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                }
            }));

            Istop();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_videos;
        }

        @Override
        public void onClick(BaseViewHolder holder, View view, HomeBean.SPBean data, int position) {
        }
    }

    /**
     * Custom-category section: up to six entries in a grid. The header row records a see-more
     * event. Target type "2" sets Constants.ClassId from target_game_cate and posts integer 14
     * plus a SubClassifyListBean with an empty id and the section title; any other target opens
     * BoutActivity with the section bean.
     */
    private class HHBinder extends QuickItemBinder<HomeBean.HHBean> {

        @Override
        public void convert(BaseViewHolder holder, HomeBean.HHBean data) {
            holder.setText(R.id.tv_rm_name, data.getTitle());
            TextView rm_name = holder.getView(R.id.tv_rm_name);
            rm_name.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "second_title.ttf"));
            GridView gridview = (GridView) holder.getView(R.id.gridview2);
            gridHhViewAdapter = new GridHhViewAdapter(getActivity());
            gridview.setAdapter(gridHhViewAdapter);
            List<HomeListBean.ListBeanX.DiycategorylistBean> diycategorylist = data.getList();
            // subList keeps a view over the server list, and a null list reaches addData
            // unchanged.
            if (diycategorylist != null && diycategorylist.size() > 6) {
                diycategorylist = diycategorylist.subList(0, 6);
            }
            gridHhViewAdapter.addData(diycategorylist);
            holder.getView(R.id.rl_rm).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Map<String, Object> shuju02 = new HashMap<>();
                    shuju02.put("age1", String.valueOf(Constants.age));
                    shuju02.put("sex", Constants.sex);
                    shuju02.put("level", Constants.level);
                    shuju02.put("title", data.getTitle());
                    shuju02.put("username", Constants.username);
                    MobclickAgent.onEventObject(getActivity(), "ClickTheTopicToSeeMore", shuju02);
                    if (data.getListBeanX().getTarget_type().equals("2")) {
                        Constants.ClassId = data.getListBeanX().getTarget_game_cate();
                        EventBus.getDefault().post(14);

                        ClassifyInfo.GameClassifyListBean.SubClassifyListBean subClassifyListBean = new ClassifyInfo.GameClassifyListBean.SubClassifyListBean();
                        subClassifyListBean.setGame_classify_id("");
                        subClassifyListBean.setGame_classify_name(data.getListBeanX().getTitle());
                        EventBus.getDefault().post(subClassifyListBean);

                    } else {
                        BoutActivity.startAction(mContext, data.getListBeanX());
                    }
                }
            });
            Istop();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_hh;
        }


        @Override
        public void onClick(BaseViewHolder holder, View view, HomeBean.HHBean data, int position) {
        }
    }
}
