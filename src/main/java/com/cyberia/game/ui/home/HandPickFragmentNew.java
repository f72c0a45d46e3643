/*
 * Drives the featured-games home tab. On creation it sets up the top banner, asks the presenter
 * for the home list and notices, and wires pull-to-refresh. When getHomeGameListNewSuccess
 * delivers a HomeListBeanNew, the fragment fills the horizontal entrance strip, the rotating
 * banner, the capsule area, a closable ad and the recommendation list, then scrolls back to the
 * top. Taps on banners, capsules, the ad and entrances are routed by a type string to browser
 * intents, in-app web views, game detail, news or special-list screens; when a check flag equals
 * "1", most of these routes first require a login. Every resume schedules a two-second task that
 * reloads notices and member info and may restart a per-second countdown kept in the min field and
 * driven by handler. The EventBus registration made in initView is undone in onDestroy.
 */
package com.cyberia.game.ui.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.transformer.ScaleInTransformer;

import com.dueeeke.videoplayer.player.VideoView;
import com.cyberia.common.base.BaseVideoFragment;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.NewBieWelfareEvent;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.bean.RecommendNoticeBean;
import com.cyberia.game.bean.RefreshHomeNewBieWelfareEvent;
import com.cyberia.game.bean.WyActivityInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GameInfoCallBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.NoticeCallBack;
import com.cyberia.game.ui.fragment.adapter.RecyclerViewIndicator;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.home.adapter.FirstEntranceAdapter;
import com.cyberia.game.ui.home.adapter.FirstRemAdapter;
import com.cyberia.game.ui.home.adapter.GameEntranceAdapter;
import com.cyberia.game.ui.home.adapter.HomeRotationAdapterNew;
import com.cyberia.game.ui.home.bean.HomeAdBean;
import com.cyberia.game.ui.home.bean.HomeBannerBean;
import com.cyberia.game.ui.home.bean.HomeCapsuleBean;
import com.cyberia.game.ui.home.bean.HomeEntranceBean;
import com.cyberia.game.ui.home.bean.HomeListBeanNew;
import com.cyberia.game.ui.home.bean.HomeListTypeBean;
import com.cyberia.game.ui.home.holder.HomePageRotationHolderNew;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomeTradeActivity;
import com.cyberia.game.ui.main.activity.NewGameStartActivity1;
import com.cyberia.game.ui.main.activity.jifen.PointsMallActivity;
import com.cyberia.game.ui.main.adapter.HomeHotGameAdapter;
import com.cyberia.game.ui.main.contract.HandPickContract;
import com.cyberia.game.ui.main.presenter.HandPickPresenter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BringStockCenterActivity;
import com.cyberia.game.ui.manager.activity.GiftCenterActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.AppUtils;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.ParamUtils;
import com.cyberia.game.util.SessionUtils;
import com.cyberia.game.util.UiUtils;
import com.cyberia.game.widget.SmoothScrollLayoutManager;
import com.cyberia.game.xutils.AnimUtils;
import com.cyberia.game.xutils.x;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhpan.bannerview.BannerViewPager;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：首页模块：精选游戏tab页面<br>
 */
public class HandPickFragmentNew extends BaseVideoFragment<HandPickPresenter>
        implements BGABanner.Adapter<ImageView, String>, HandPickContract.View, XExecutor.OnAllTaskEndListener, GameEntranceAdapter.StartFavClick {

    /**
     * Log tag used only by the success callback for the new home list.
     */
    private static final String TAG = "getHomeGameListNewSu";
    /**
     * Static and public, so one list is shared by every instance of this fragment and outlives any
     * single view.
     */
    public static List<GameBannerInfo.AdListBean> gameBannerInfoList = new ArrayList<>();
    public static List<GameBannerInfo.AdListBean> gameDisBannerInfoList = new ArrayList<>();

    /**
     * The ButterKnife-bound views below are only usable after binding, so every method that
     * touches them must run after the view exists.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.sign_image)
    ImageView signImage;
    @BindView(R.id.adv_image)
    ImageView adv_image;
    @BindView(R.id.adv_close)
    ImageView adv_close;
    @BindView(R.id.adv_layout)
    RelativeLayout adv_layout;
    @BindView(R.id.banner_main_zbtj)
    BGABanner banner_main_zbtj;
    @BindView(R.id.iv_bga_one)
    ImageFilterView iv_bga_one;
    @BindView(R.id.rl_zbtj)
    RelativeLayout rl_zbtj;
    @BindView(R.id.iv_djs)
    ImageView iv_djs;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rl_quanbu)
    RelativeLayout rl_quanbu;
    @BindView(R.id.rl_flk)
    RelativeLayout rl_flk;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.hIndicator)
    RecyclerViewIndicator hIndicator;
    @BindView(R.id.viewpager)
    RecyclerView mPager;
    private GameEntranceAdapter game9917Adapter;
    /**
     * Created in initViewPage and told to reload all entries on each resume tick, so it must be
     * non-null before onResume's delayed task runs; that task checks for null.
     */
    HomeHotGameAdapter gameHotAdapter;
    /**
     * Not bound through ButterKnife; initView looks it up with findViewById and configures it
     * before any data arrives.
     */
    BannerViewPager<HomeBannerBean, HomePageRotationHolderNew> rotation_home;
    @BindView(R.id.loading)
    LoadingLayout loadingLayout;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    /**
     * Entrance list from the latest home response; onClickInfo and the scroll-preview runnables
     * index into it, so it stays null until the first successful load.
     */
    private List<HomeEntranceBean> mDatas;
    LinearLayout ll_bottom;

    VideoView mVideoView;

    /**
     * Shared download manager instance; this fragment registers itself as an all-tasks-end
     * listener in initViewPage and removes itself in onDestroy.
     */
    private OkDownload okDownload;
    /**
     * Recreated on every onResume; the delayed task clears all of its own callbacks once it has
     * run.
     */
    private Handler handlers;

    /**
     * Passed to HomeHotGameAdapter when initViewPage builds it, so a new value only takes effect
     * if the setter is called before initView runs.
     */
    private int gameClassifyType = 1;
    /**
     * Gate for the second showShouChongView call inside the member-info callback: set to true by
     * the not-logged-in check, and set to false whenever the notice response carries a reject or
     * notice dialog.
     */
    private boolean type = true;
    /**
     * Host activity cast in initView; the scroll listener and the home-list callback use it to
     * move the title bar and refresh its top options.
     */
    HomeActivityNew mainActivity;

    protected int mCurPos = -1;
    /**
     * Handler on the main looper; it drives timeRunnable, and removeCallbacks on it is what keeps
     * the countdown to a single chain.
     */
    Handler handler = new Handler() {

    };

    /**
     * Remaining countdown in seconds, loaded from the member's novice expire time and decremented
     * once per timeRunnable tick.
     */
    int min = 0;
    /**
     * Never reassigned in the code here, so the logged index in onClickInfo is just position.
     */
    private int curIndex = 0;

    /**
     * Must be called before initView to affect the hot-game adapter, which reads the value only
     * once when it is built.
     */
    public void setGameClassifyType(int gameClassifyType) {
        this.gameClassifyType = gameClassifyType;
    }

    /**
     * Layout inflated by the base fragment; every ButterKnife id bound above must exist in it.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recommend_new;
    }

    /**
     * Left empty; all loading starts from initView through initDataBeforeLazyLoad.
     */
    @Override
    protected void initData() {

    }

    /**
     * Order matters here: the EventBus registration and the host cast come first, and the banner
     * must be configured by setHomeViewPager before initDataBeforeLazyLoad starts requests whose
     * success callback calls rotation_home.refreshData.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // HomeActivityNew.
        mainActivity = (HomeActivityNew) getActivity();
        rotation_home = getView().findViewById(R.id.rotation_home);
        setHomeViewPager();
        initDataBeforeLazyLoad();
    }

    /**
     * Builds the horizontal entrance strip from the response: it uses a smooth-scrolling
     * horizontal layout manager, optionally drops one entrance, then attaches the adapter and the
     * indicator.
     */
    private void initViewPagerList(HomeListBeanNew hlbn) {
        SmoothScrollLayoutManager manager = new SmoothScrollLayoutManager(getActivity());
        mPager.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        List<HomeEntranceBean> entrance = hlbn.getEntrance();
        // When UiUtils.getJiaoYiState reports false for the app's channel, the first entrance
        // whose trimmed name equals the literal below is removed; the break stops the loop right
        // after the removal, so the index shift caused by remove is never seen and at most one
        // entry is dropped.
        if (!UiUtils.getJiaoYiState(DeviceUtil.getChannel(x.app()))) {
            for (int i = 0; i < entrance.size(); i++) {
                HomeEntranceBean homeEntranceBean = entrance.get(i);
                if (homeEntranceBean.getName().trim().equals("账号交易")) {
                    entrance.remove(i);
                    break;
                }
            }
        }
        // The adapter receives the possibly trimmed list, so the positions it reports match that
        // list rather than the raw response.
        FirstEntranceAdapter adapter = new FirstEntranceAdapter(entrance, getActivity());
        mPager.setAdapter(adapter);

        // Binds the indicator to the pager so it follows the horizontal scroll; it must come after
        // the adapter is set.
        hIndicator.setWithRecyclerView(mPager, 0);
    }

    /**
     * Called once from initView. It runs onResume's work directly, builds the notice dialog, hot
     * adapter and scroll listener, then fires the two presenter requests whose results return
     * through the HandPickContract.View callbacks.
     */
    private void initDataBeforeLazyLoad() {
        // Invoking onResume by hand shows the icons and schedules the delayed notice/member task
        // right away, in addition to the framework's own call.
        onResume();
        initViewPage();
        mPresenter.getHomeGameListNew();
        mPresenter.getHomeNoticeList();
        // Analytics payload repeated throughout this class: age (as a string), sex, level and
        // username read from the static Constants fields.
        Map<String, Object> maps = new HashMap<>();
        maps.put("age1", String.valueOf(Constants.age));
        maps.put("sex", Constants.sex);
        maps.put("level", Constants.level);
        maps.put("username", Constants.username);
        MobclickAgent.onEventObject(getActivity(), "HomeViewAppear", maps);
        // Registers the pull-to-refresh listener; until it runs, pulling does not reload data.
        ToRefresh();
    }

    /**
     * Each resume refreshes the two floating icons from DataUtil and then schedules a two-second
     * task. That task checks the login and first-open state, resumes any video, reloads the hot
     * list, records a browse task and fetches notice info, then member info when the user is
     * logged in.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A non-empty thumb URL shows the shaking sign icon; an empty one hides it and clears the
        // image to transparent so an old picture is not left behind.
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
        // A fresh Handler per resume means several resumes within two seconds each schedule their
        // own task.
        handlers = new Handler();
        handlers.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Restores the persisted download tasks through OkDownload; the returned list is
                // not used beyond the null check.
                List<DownloadTask> downloadTasksData = OkDownload.restore(DownloadManager.getInstance().getAll());
                if (downloadTasksData != null) {
                    downloadTasksData.size();
                }
                // For a logged-out user whose stored first-open day differs from today, the popup
                // gate is reopened; for example, a stored day from a previous date and no login
                // reaches showShouChongView.
                if (!DataUtil.isLogin(mContext) && !TimeUtil.getCurrentDay3().equals(SPUtils.getSharedStringData(mContext, "sp_key_first_open"))) {
                    type = true;
                    showShouChongView();
                }
                if (mVideoView != null) {
                    mVideoView.resume();
                }

                if (gameHotAdapter != null) {
                    gameHotAdapter.updateData(HomeHotGameAdapter.TYPE_ALL);
                }
                DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "gm");
                // Reject content wins: when present, type becomes false. Otherwise type is
                // recomputed from notice content only if DataUtil.getIsActivity is false, so with
                // an active activity type keeps its previous value.
                DataRequestUtil.getInstance(mContext).getNoticInfo(new NoticeCallBack() {
                    @Override
                    public void getCallBack(NoticeInfo noticeInfo) {
                        if (noticeInfo.getReject().getContent() != null) {
                            type = false;
                        } else {
                            if (!DataUtil.getIsActivity(getActivity())) {
                                if (noticeInfo.getNotice().getContent() != null) {
                                    type = false;
                                } else {
                                    type = true;
                                }
                            }
                        }
                        // The preference defaults to true, so the popup-ads analytics event fires
                        // until something stores false under this key.
                        if (SPUtils.getSharedBooleanData(mContext, "sp_key_is_get_activity_first_open", true)) {
                            Map<String, Object> maps = new HashMap<>();
                            maps.put("age1", String.valueOf(Constants.age));
                            maps.put("sex", Constants.sex);
                            maps.put("level", Constants.level);
                            maps.put("username", Constants.username);
                            MobclickAgent.onEventObject(mContext, "ShowPop-upAds", maps);
                        }
                        // Member details are fetched only for logged-in users, so the countdown
                        // and the second popup check never run for guests.
                        if (DataUtil.isLogin(mContext)) {
                            DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                                @Override
                                public void getCallBack(MemberInfo memberInfo) {
                                    try {
                                        // A show flag of 1 loads the expire time into min and
                                        // restarts the ticking; any other value hides the
                                        // countdown row.
                                        if (memberInfo.getNovice_fuli_show() == 1) {
                                            Map<String, Object> maps = new HashMap<>();
                                            maps.put("age1", String.valueOf(Constants.age));
                                            maps.put("sex", Constants.sex);
                                            maps.put("level", Constants.level);
                                            maps.put("username", Constants.username);
                                            MobclickAgent.onEventObject(getActivity(), "ShowNewPeopleWelfare", maps);
                                            min = memberInfo.getNovice_fuli_expire_time();
                                            // Restart the countdown so repeated resumes don't stack ticks
                                            handler.removeCallbacks(timeRunnable);
                                            // Calling run directly paints the first value at once
                                            // instead of waiting a second, and schedules the next
                                            // tick itself.
                                            timeRunnable.run();
                                        } else {
                                            rl_flk.setVisibility(View.GONE);
                                        }
                                        isFinishNewtask = memberInfo.getIs_finish_newtask();
                                        // The popup path is considered when no countdown is active
                                        // (no show flag, or min already 0) or when today's date
                                        // matches the stored novice-popup day; it then also needs
                                        // type true, no finished new-user task, and a first-open
                                        // day that is not today.
                                        if (memberInfo.getNovice_fuli_show() != 1 || min == 0 || TimeUtil.getCurrentDay3().equals(SPUtils.getSharedStringData(mContext, "sp_key_first_newfl_open_day"))) {
                                            if (type) {
                                                if (isFinishNewtask) {
                                                } else if (TimeUtil.getCurrentDay3().equals(SPUtils.getSharedStringData(mContext, "sp_key_first_open"))) {
                                                } else {
                                                    showShouChongView();
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        }
                    }
                });
                // Clears every callback on this per-resume handler, which at this point is only
                // the task that is already running.
                handlers.removeCallbacksAndMessages(null);
            }
        }, 2000);
    }

    /**
     * Jumps the nested scroll view to its top; ShowView calls this after each data load.
     */
    public void Istop() {
        scrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Re-issues the two presenter requests; the results come back through the same callbacks as
     * the first load.
     */
    public void Refresh() {
        mPresenter.getHomeGameListNew();
        mPresenter.getHomeNoticeList();
    }

    /**
     * Countdown tick: while min is positive it decrements, splits the remaining seconds into days,
     * hours, minutes and seconds, and reposts itself after 1000 ms; once min reaches 0 it stops
     * posting. For example, min 90061 becomes 90060, giving h=1 (days), m=1, s=1, su=0, shown as
     * "1天 01:01"; at min 3662 it becomes 3661, giving h=0, shown as 01:01:01.
     */
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (min > 0) {
                    min = min - 1;
                    // h counts whole days (86400 seconds each); m holds the leftover hours, s the
                    // leftover minutes and su the leftover seconds.
                    int h = min / 24 / 3600;
                    int m = (min - h * 24 * 3600) / 3600;
                    int s = (min - h * 24 * 3600 - m * 3600) / 60;
                    int su = min - h * 24 * 3600 - m * 3600 - s * 60;
                    // Under one day the text shows hours, minutes and seconds; from one day upward
                    // it shows the day count with the literal suffix and drops the seconds.
                    if (h == 0) {
                        // Each field goes through DeviceUtil.frontCompWithZore with a width
                        // argument of 2.
                        tv_time.setText(DeviceUtil.frontCompWithZore(2, m) + ":" + DeviceUtil.frontCompWithZore(2, s) + ":" + DeviceUtil.frontCompWithZore(2, su));
                    } else {
                        tv_time.setText(h + "天 " + DeviceUtil.frontCompWithZore(2, m) + ":" + DeviceUtil.frontCompWithZore(2, s));
                    }
                    handler.postDelayed(timeRunnable, 1000);
                }
            } catch (Exception e) {

            }
        }
    };
    /**
     * Set from member info (whether the new-user task is finished); a true value skips the popup
     * in the resume task.
     */
    boolean isFinishNewtask;

    /**
     * Its only effect is to clear isFinishNewtask.
     */
    private void showShouChongView() {

        isFinishNewtask = false;


    }

    /**
     * EventBus 2 delivers events to methods named onEventMainThread on the main thread; this one
     * waits two seconds through the list view's message queue before trying to show the welfare
     * dialog.
     */
    public void onEventMainThread(NewBieWelfareEvent event) {

        recyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                showNewbieWelfareDialog();
            }
        }, 2000);

    }

    /**
     * Repeats onResume's icon refresh so the two floating icons follow new activity data without
     * waiting for a resume.
     */
    public void onEventMainThread(RefreshHomeNewBieWelfareEvent event) {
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
     * One-shot guard: once the welfare dialog has been requested, later events are ignored for the
     * life of this fragment instance, because nothing resets the flag.
     */
    private boolean isShowNewBieDialog = false;
    /**
     * Shows the activity dialog through DialogUtil; the callback opens the first activity using
     * the activity data currently stored in DataUtil.
     */
    private void showNewbieWelfareDialog(){

        if(isShowNewBieDialog){
            return;
        }

        isShowNewBieDialog = true;

        DialogUtil.showWuYiActivityView(mContext, new CommonCallBack() {
            @Override
            public void getCallBack() {
                Log.e("lazy","show activityDialog");
                openActivityOne(DataUtil.getActivityData(mContext));
            }
        });
    }

    /**
     * Runs once during setup. It fetches notice info and shows a reject dialog or, when no
     * activity is flagged, a notice dialog; it then builds the hot-game adapter with its click
     * handler, hooks into the shared downloader and installs the title-bar scroll tracker.
     */
    private void initViewPage() {
        DataRequestUtil.getInstance(mContext).getNoticInfo(new NoticeCallBack() {
            @Override
            public void getCallBack(NoticeInfo noticeInfo) {
                //公告弹框
                if (noticeInfo.getReject().getContent() != null) {
                    // A reject notice takes priority; the ordinary notice is only shown when there
                    // is no reject content and DataUtil.getIsActivity is false.
                    DialogUtil.showNoticeViews(mContext, noticeInfo.getReject());
                } else {
                    if (!DataUtil.getIsActivity(getActivity())) {
                        if (noticeInfo.getNotice().getContent() != null) {
                            DialogUtil.showNoticeView(mContext, noticeInfo.getNotice());
                        }
                    }
                }
            }
        });

        // The adapter is built here but not attached to any view in this class; it is kept so
        // onResume can reload it.
        gameHotAdapter = new HomeHotGameAdapter(mContext, true, gameClassifyType);

        gameHotAdapter.updateData(HomeHotGameAdapter.TYPE_ALL);
        gameHotAdapter.setGameInfoCallBack(new GameInfoCallBack() {
            @Override
            public void getCallBack(GameInfo.GameListBean gameInfo) {
                // A null game from the adapter is ignored; otherwise the detail screen opens with
                // its id and name.
                if (gameInfo != null) {
                    GameDetailActivityNew.startAction(mContext, gameInfo.getGame_id(), gameInfo.getGame_name());
                }
            }
        });

        okDownload = OkDownload.getInstance();
        // Registering the fragment as listener pairs with the removal in onDestroy; onAllTaskEnd
        // itself does nothing.
        okDownload.addOnAllTaskEndListener(this);
        // Pauses every task in the shared downloader whenever this page is set up.
        okDownload.pauseAll();
        // View.setOnScrollChangeListener exists only from API 23, so older devices get no
        // title-bar tracking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Four scroll bands, written here in dp: 0–75 moves the bar up by the scroll
                    // amount in mode 0; 75–170 holds it at -75 in mode 1; 170–245 returns it as
                    // -(245 - scrollY), for example -45 at 200; crossing 245 from below sets it to
                    // 0 once. Beyond 245 nothing further is sent.
                    if (scrollY <= DisplayUtil.dip2px(75)) {
                        mainActivity.setTitleBarPosition(-scrollY, 0);
                    } else if (DisplayUtil.dip2px(75) < scrollY && scrollY < DisplayUtil.dip2px(170)) {
                        mainActivity.setTitleBarPosition(-DisplayUtil.dip2px(75), 1);
                    } else if (DisplayUtil.dip2px(170) <= scrollY && scrollY < DisplayUtil.dip2px(245)) {
                        mainActivity.setTitleBarPosition(-(DisplayUtil.dip2px(245) - (scrollY)), 1);
                    } else if (scrollY >= DisplayUtil.dip2px(245) && oldScrollY < DisplayUtil.dip2px(245)) {
                        mainActivity.setTitleBarPosition(0, 1);
                    }
                }
            });
        }
    }

    /**
     * BGABanner callback used by the capsule carousel in ShowView; each model is an image URL
     * loaded with a placeholder.
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        ImageLoaderUtils.displayFITXY(mContext, itemView, model, R.mipmap.banner_photo);
    }

    /**
     * Ad from the latest home response; the ad image click passes it to advJump, which returns
     * early while it is null.
     */
    HomeAdBean ad;

    /**
     * Click router for the floating icons and the ad.
     */
    @OnClick({R.id.sign_image, R.id.iv_djs, R.id.rl_quanbu, R.id.adv_close, R.id.adv_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.adv_close:
                adv_layout.setVisibility(View.GONE);
                // Persists the closed state through SessionUtils, so ShowView keeps the ad hidden
                // on later loads until the tag is set to true again.
                SessionUtils.putAdvTag(false);
                break;
            case R.id.adv_image:
                advJump(ad);
                break;
            case R.id.iv_djs:
                // If an activity is flagged, a non-empty image first shows a dialog whose confirm
                // opens activity two, and an empty image opens it directly; otherwise a logged-in
                // user goes to the web page built from the pay_server string resource plus a fixed
                // path, and a guest goes to login.
                if (DataUtil.isActivity(getActivity())) {
                    if (!StringUtil.isEmpty(DataUtil.getActivity2Img(getActivity()))) {
                        DialogUtil.showWuYiActivityView2(mContext, new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                openActivityTwo(DataUtil.getActivityData2(getActivity()));
                            }
                        });
                    } else {
                        openActivityTwo(DataUtil.getActivityData2(getActivity()));
                    }

                } else {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("age1", String.valueOf(Constants.age));
                        maps.put("sex", Constants.sex);
                        maps.put("level", Constants.level);
                        maps.put("username", Constants.username);
                        MobclickAgent.onEventObject(mContext, "ClickPop-upAds", maps);
                        LogUtils.loge("getIsActivity==3333333");
                        AdWebViewActivity.startAction(mContext, mContext.getString(R.string.pay_server) + "home/NewPerson2", "新人");
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
                break;
            case R.id.sign_image:
                // Same pattern for the sign icon with activity one; the non-activity branch posts
                // the integer 11 on EventBus for whichever subscriber handles it.
                boolean activityData = DataUtil.isActivityData(getActivity());
                if (activityData) {
                    if (!StringUtil.isEmpty(DataUtil.getIsImg(getActivity()))) {
                        DialogUtil.showWuYiActivityView(mContext, new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                openActivityOne(DataUtil.getActivityData(getActivity()));
                            }
                        });
                    } else {
                        openActivityOne(DataUtil.getActivityData(getActivity()));
                    }

                } else {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("age1", String.valueOf(Constants.age));
                        maps.put("sex", Constants.sex);
                        maps.put("level", Constants.level);
                        maps.put("username", Constants.username);
                        LogUtils.loge("getIsActivity==4444444");
                        MobclickAgent.onEventObject(mContext, "ClickFloatingWindowAd", maps);
                        EventBus.getDefault().post(11);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                // Runs after either branch, so every sign-icon tap is counted even when it leads
                // to login.
                DataRequestUtil.getInstance(mContext).statisticsAdv("activity.tips");
                break;
        }
    }


    /**
     * Login is required only when DataUtil.getActivity2User is true. A "game_newinfo" type passes
     * the activity URL as the gameId extra; "outer_h5" opens the web view with a fixed string; any
     * other type only records the analytics event.
     */
    private void openActivityTwo(WyActivityInfo data2) {
        if (DataUtil.getActivity2User(mContext)) {
            if (DataUtil.isLogin(mContext)) {
                Map<String, Object> maps = new HashMap<>();
                maps.put("age1", String.valueOf(Constants.age));
                maps.put("sex", Constants.sex);
                maps.put("level", Constants.level);
                maps.put("username", Constants.username);
                MobclickAgent.onEventObject(mContext, "ClickPop-upAds", maps);
                if ("game_newinfo".equals(data2.getType())) {
                    IntentUtils.startAty(getActivity(), GameDetailActivityNew.class, "gameId", data2.getUrl());
                } else if ("outer_h5".equals(data2.getType())) {
                    AdWebViewActivity.startAction(mContext, "nulls2");
                }
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        } else {
            Map<String, Object> maps = new HashMap<>();
            maps.put("age1", String.valueOf(Constants.age));
            maps.put("sex", Constants.sex);
            maps.put("level", Constants.level);
            maps.put("username", Constants.username);
            MobclickAgent.onEventObject(mContext, "ClickPop-upAds", maps);
            if ("game_newinfo".equals(data2.getType())) {
                IntentUtils.startAty(getActivity(), GameDetailActivityNew.class, "gameId", data2.getUrl());
            } else if ("outer_h5".equals(data2.getType())) {
                AdWebViewActivity.startAction(mContext, "nulls2");
            }
        }
    }

    /**
     * Mirror of openActivityTwo for activity one, using DataUtil.getIsUser as the login gate, a
     * different analytics event name and a different fixed web-view argument.
     */
    private void openActivityOne(WyActivityInfo data) {
        if (DataUtil.getIsUser(mContext)) {
            if (DataUtil.isLogin(mContext)) {
                Map<String, Object> maps = new HashMap<>();
                maps.put("age1", String.valueOf(Constants.age));
                maps.put("sex", Constants.sex);
                maps.put("level", Constants.level);
                maps.put("username", Constants.username);
                MobclickAgent.onEventObject(mContext, "ClickPop-downAds", maps);
                if ("game_newinfo".equals(data.getType())) {
                    IntentUtils.startAty(getActivity(), GameDetailActivityNew.class, "gameId", data.getUrl());
                } else if ("outer_h5".equals(data.getType())) {
                    AdWebViewActivity.startAction(mContext, "nulls");
                }
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        } else {
            Map<String, Object> maps = new HashMap<>();
            maps.put("age1", String.valueOf(Constants.age));
            maps.put("sex", Constants.sex);
            maps.put("level", Constants.level);
            maps.put("username", Constants.username);
            MobclickAgent.onEventObject(mContext, "ClickPop-downAds", maps);
            if ("game_newinfo".equals(data.getType())) {
                IntentUtils.startAty(getActivity(), GameDetailActivityNew.class, "gameId", data.getUrl());
            } else if ("outer_h5".equals(data.getType())) {
                AdWebViewActivity.startAction(mContext, "nulls");
            }
        }
    }

    /**
     * Load-more is switched off, so only pull-to-refresh does anything.
     */
    public void ToRefresh() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Refresh();
                // The spinner is closed right away; the presenter requests are still in flight and
                // their results arrive later through the view callbacks.
                refreshlayout.finishRefresh();
            }
        });
    }

    /**
     * Drops an entry only when all three hold: type "1", empty details and ob_type "3"; anything
     * else is kept. For example, an entry with type "1", no details and ob_type "2" stays. A null
     * type, details list or ob_type throws NullPointerException here.
     */
    public List<HomeListTypeBean> getList(List<HomeListTypeBean> homeListBean) {
        List<HomeListTypeBean> homeListTypeBeans = new ArrayList<>();
        for (int i = 0; i < homeListBean.size(); i++) {
            if (!homeListBean.get(i).getType().equals("1") || !homeListBean.get(i).getDetails().isEmpty() || !homeListBean.get(i).getOb_type().equals("3")) {
                homeListTypeBeans.add(homeListBean.get(i));
            }
        }
        return homeListTypeBeans;
    }

    /**
     * Fills the non-banner parts from one home response: the recommendation list, the capsule area
     * (one image, a carousel, or hidden), and the ad. It then may post 16 on EventBus and scrolls
     * to the top. The sp_tag argument is not read.
     */
    private void ShowView(final HomeListBeanNew dataBean, boolean sp_tag) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("age1", String.valueOf(Constants.age));
        maps.put("sex", Constants.sex);
        maps.put("level", Constants.level);
        maps.put("username", Constants.username);
        MobclickAgent.onEventObject(getActivity(), "ShowHomeFeaturedBanner", maps);
        recyclerview.setAdapter(new FirstRemAdapter(getList(dataBean.getList()), getActivity(), dataBean.getItemize()));
        // With exactly one capsule a static image replaces the carousel and its click records
        // analytics before jumping.
        if (dataBean.getCapsule().size() == 1) {
            iv_bga_one.setVisibility(View.VISIBLE);
            banner_main_zbtj.setVisibility(View.GONE);
            LogUtils.loge("新用户 UM getImg:00   " + dataBean.getCapsule().get(0).getImg());
            ImageLoaderUtils.displayCorners(mContext, iv_bga_one, dataBean.getCapsule().get(0).getImg(), R.color.white);
            iv_bga_one.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    String param = dataBean.getCapsule().get(0).getParam();
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("age1", String.valueOf(Constants.age));
                    maps.put("sex", Constants.sex);
                    maps.put("level", Constants.level);
                    maps.put("username", Constants.username);
                    maps.put("type", dataBean.getCapsule().get(0).getType());
                    maps.put("id", param);
                    MobclickAgent.onEventObject(getActivity(), "ClickHomePageActivityBanners", maps);

                    String type = dataBean.getCapsule().get(0).getType();
                    // The statistics key is "activity." plus type plus param with no separator,
                    // for example type "special" and param "12" give "activity.special12".
                    DataRequestUtil.getInstance(mContext).statisticsAdv("activity." + type + param);
                    capsuleJump(dataBean.getCapsule().get(0));
                }
            });
        } else {
            if (dataBean.getCapsule().size() > 1) {
                iv_bga_one.setVisibility(View.GONE);
                banner_main_zbtj.setVisibility(View.VISIBLE);
                List<String> imgList = new ArrayList<>();
                for (int i = 0; i < dataBean.getCapsule().size(); i++) {
                    imgList.add(dataBean.getCapsule().get(i).getImg());
                }
                // The fragment itself is the BGABanner adapter, so fillBannerItem loads each
                // image.
                banner_main_zbtj.setAdapter(this);
                banner_main_zbtj.setData(imgList, null);
                banner_main_zbtj.setPageTransformer(new ScaleInTransformer());
                banner_main_zbtj.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("age1", String.valueOf(Constants.age));
                        maps.put("sex", Constants.sex);
                        maps.put("level", Constants.level);
                        maps.put("username", Constants.username);
                        maps.put("type", dataBean.getCapsule().get(position).getType());
                        maps.put("id", dataBean.getCapsule().get(position).getParam());
                        MobclickAgent.onEventObject(getActivity(), "ClickHomePageActivitys", maps);
                        String type = dataBean.getCapsule().get(position).getType();
                        DataRequestUtil.getInstance(mContext).statisticsAdv("activity." + type + dataBean.getCapsule().get(position).getParam());
                        capsuleJump(dataBean.getCapsule().get(position));
                    }
                });
            } else {
                // An empty capsule list hides the whole capsule container.
                rl_zbtj.setVisibility(View.GONE);
            }
        }
        // The ad stays hidden when it is missing, has an empty image URL, or was closed earlier
        // through adv_close.
        if (dataBean.getAd() == null || TextUtils.isEmpty(dataBean.getAd().getImg_url()) || !SessionUtils.getAdvTag()) {
            adv_layout.setVisibility(View.GONE);
        } else {
            adv_layout.setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(getActivity(), adv_image, dataBean.getAd().getImg_url(), R.color.white);
        }


        // The preference defaults to true; only a stored false posts 16, the same integer
        // getHomeGameListFail posts.
        if (!SPUtils.getSharedBooleanData(mContext, "sp_xingqu_xuanze", true)) {
            EventBus.getDefault().post(16);
        }
        Istop();
    }

    /**
     * Maps the capsule's type string to a case number and then acts on it: external browser,
     * in-app web view, game detail, news detail, external VIEW intent or special list. An unknown
     * type stays at -1 and does nothing. A null type throws, because a switch on a null String
     * throws NullPointerException.
     */
    private void capsuleJump(HomeCapsuleBean homeCapsuleBean) {
        String type = homeCapsuleBean.getType();
        int pos = -1;
        switch (type) {
            case "outer_web":
                pos = 0;
                break;
            case "outer_h5":
                pos = 1;
                break;
            case "game_newinfo":
                pos = 2;
                break;
            case "news_info":
                pos = 3;
                break;
            case "outer_contact":
                pos = 4;
                break;
            case "special":
                pos = 5;
                break;
            default:
                break;
        }
        switch (pos) {
            case 0://浏览器打开网页
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");//设置Action
                Uri data = Uri.parse(homeCapsuleBean.getParam());
                intent.setData(data);
                // Catches ActivityNotFoundException so a device with no handler for the URI logs
                // it instead of crashing.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 1://内置访问网页
                // An if_check of "1" sends guests to login instead of the target; any other value,
                // null included, opens the target directly.
                if ("1".equals(homeCapsuleBean.getIf_check())) {
                    if (DataUtil.isLogin(mContext)) {
                        AdWebViewActivity.startAction(mContext, homeCapsuleBean.getParam());
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    AdWebViewActivity.startAction(mContext, homeCapsuleBean.getParam());
                }
                break;
            case 2://游戏详情
                if ("1".equals(homeCapsuleBean.getIf_check())) {
                    if (DataUtil.isLogin(mContext)) {
                        GameDetailActivityNew.startAction(mContext, homeCapsuleBean.getParam(), homeCapsuleBean.getTitle());
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    GameDetailActivityNew.startAction(mContext, homeCapsuleBean.getParam(), homeCapsuleBean.getTitle());
                }
                break;
            case 3://资讯详情
                // News detail opens with no login check whatever if_check holds.
                NewsDetailActivity.startAction(mContext, "" + homeCapsuleBean.getParam(), "", "", false, false);
                break;
            case 4://第三方联系方式
                if ("1".equals(homeCapsuleBean.getIf_check())) {
                    if (DataUtil.isLogin(mContext)) {
                        try {
                            getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(homeCapsuleBean.getParam())));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    try {
                        getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(homeCapsuleBean.getParam())));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 5://专场列表
                if ("1".equals(homeCapsuleBean.getIf_check())) {
                    if (DataUtil.isLogin(mContext)) {
                        IntentUtils.startAty(getActivity(), SpecailListsActivity.class, "activeId", homeCapsuleBean.getParam());
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    IntentUtils.startAty(getActivity(), SpecailListsActivity.class, "activeId", homeCapsuleBean.getParam());
                }
                break;
        }
    }


    /**
     * Configures the top banner once, before any data arrives: autoplay every 6000 ms with 700 ms
     * page scrolls, the fragment's lifecycle handed to the banner, and the indicator styling.
     * create() must come last, after the adapter and click listener are set; refreshData in the
     * success callback then supplies the pages.
     */
    private void setHomeViewPager() {
        //设置轮播样式
        rotation_home.setAutoPlay(true);
        rotation_home.setRoundCorner(DisplayUtil.dip2px(8f));
        rotation_home.setScrollDuration(700);
        rotation_home.setIndicatorStyle(4);
        rotation_home.setIndicatorSlideMode(3);
        rotation_home.setLifecycleRegistry(getLifecycle());
        rotation_home.setOrientation(0);
        rotation_home.setInterval(6000);
        rotation_home.setIndicatorGravity(4);
        rotation_home.setIndicatorMargin(0, 0, 15, AppUtils.dp2px(getActivity(), 15));
        rotation_home.setIndicatorSliderRadius(getResources().getDimensionPixelSize(R.dimen.dp_3));
        rotation_home.setIndicatorSliderColor(AppUtils.getColor(getActivity(), R.color.white), AppUtils.getColor(getActivity(), R.color.blue_2));
        rotation_home.setAdapter(new HomeRotationAdapterNew());
        rotation_home.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(int position) {
                // Reads the banner's current data, so position always refers to the list most
                // recently passed to refreshData.
                List<HomeBannerBean> homeBannerList = rotation_home.getData();
                // A "1" if_check sends guests to login and returns before the statistics call, so
                // those taps are not counted.
                if (homeBannerList.get(position).getIf_check().equals("1")) {
                    if (DataUtil.isLogin(getActivity())) {

                    } else {
                        IntentUtils.startAty(getActivity(), LoginActivity.class);
                        return;
                    }
                }
                // Statistics key is "banner." plus type plus param concatenated, for example type
                // "outer_h5" and param "7" give "banner.outer_h57".
                DataRequestUtil.getInstance(mContext).statisticsAdv("banner." + homeBannerList.get(position).getType() + homeBannerList.get(position).getParam());
                if (homeBannerList.get(position).getType().equals("outer_contact")) {//第三方联系方式
                    if (!TextUtils.isEmpty(homeBannerList.get(position).getParam())) {
                        try {
                            getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(homeBannerList.get(position).getParam())));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (homeBannerList.get(position).getType().equals("outer_h5")) {//内置打开网页
                    // An empty param skips the web view; otherwise the URL and banner text go to
                    // AdWebViewActivity as the url and title extras.
                    if (!TextUtils.isEmpty(homeBannerList.get(position).getParam())) {
                        List<ParamUtils.NameValue> params = ParamUtils.build()
                                .put("url", homeBannerList.get(position).getParam())
                                .put("title", homeBannerList.get(position).getText()).create();
                        IntentUtils.startAty(mContext, AdWebViewActivity.class, params);
                    }
                } else if ("game_newinfo".equals(homeBannerList.get(position).getType())) {//游戏详情
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("age1", String.valueOf(Constants.age));
                    maps.put("sex", Constants.sex);
                    maps.put("level", Constants.level);
                    maps.put("username", Constants.username);
                    maps.put("game_species_type1", String.valueOf(homeBannerList.get(position).getDetails().getVersion()));
                    maps.put("game_classify_names", homeBannerList.get(position).getDetails().getBenefits());
                    maps.put("gameName", homeBannerList.get(position).getDetails().getGame_name());
                    MobclickAgent.onEventObject(getActivity(), "ClickHomeFeaturedBanner", maps);
                    // The game detail opens only when the nested details carry a non-empty game
                    // id; the analytics event is sent even when they do not.
                    if (!TextUtils.isEmpty(homeBannerList.get(position).getDetails().getGame_id())) {
                        GameDetailActivityNew.startAction(getActivity(),
                                homeBannerList.get(position).getDetails().getGame_id(), homeBannerList.get(position).getDetails().getGame_name());
                    }
                } else if ("special".equals(homeBannerList.get(position).getType())) {//专场列表
                    IntentUtils.startAty(getActivity(), SpecailListsActivity.class, "activeId", homeBannerList.get(position).getParam());
                }
            }
        });
        rotation_home.create();
    }

    /**
     * Failure of the list request posts 16 on EventBus, the same signal ShowView sends when the
     * interest preference is false.
     */
    @Override
    public void getHomeGameListFail() {
        Log.e("dasdascd", "getHomeGameListFail: ");
        EventBus.getDefault().post(16);
    }

    /**
     * Success path for the home list. It stores the ad, shows content, fills the entrance strip,
     * banner and remaining views, then passes the tag data to the host. Any exception in these
     * steps is printed and the rest of the sequence is skipped.
     */
    @Override
    public void getHomeGameListNewSuccess(HomeListBeanNew homeListBean) {
        try {
            ad = homeListBean.getAd();
            Log.d(TAG, "getHomeGameListNewSuccess() called with: str = [" + homeListBean + "]");
            loadingLayout.showContent();
            // Stored before initViewPagerList runs, and used afterwards by the scroll preview and
            // by onClickInfo.
            mDatas = homeListBean.getEntrance();
            initViewPagerList(homeListBean);
            rotation_home.refreshData(homeListBean.getBanner());
            ShowView(homeListBean, false);
            if (mainActivity != null) {
                mainActivity.refreshTopOptionData(homeListBean.getTag());
            }

            // After 1.8 s the strip scrolls to the last entrance, and 1.2 s later back to the
            // first, previewing the off-screen items. These runnables run outside the try, and
            // with an empty entrance list they ask for position -1.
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

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Entrance click handler from GameEntranceAdapter.StartFavClick. It records "nav." plus type
     * plus param, then branches on the type string; some branches log analytics, some require
     * login, and types not listed do nothing.
     */
    @Override
    public void onClickInfo(HomeEntranceBean homeEntranceBean, int position) {
        DataRequestUtil.getInstance(mContext).statisticsAdv("nav." + homeEntranceBean.getType() + homeEntranceBean.getParam());
        // Because curIndex stays 0 this reads mDatas at position, so it depends on position being
        // within mDatas.
        Log.e("onItemClick", "mDatas.get(position).type===" + mDatas.get(curIndex * 5 + position).type);
        // This comparison and the next five compare the type exactly; the last two compare it
        // after trimming spaces.
        if (homeEntranceBean.getType().equals("newGame")) {//新游首发
            Map<String, Object> maps = new HashMap<>();
            maps.put("age1", String.valueOf(Constants.age));
            maps.put("sex", Constants.sex);
            maps.put("level", Constants.level);
            maps.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "ClickIcon_NewGameFirstRelease", maps);
            startActivity(NewGameStartActivity1.class);
        } else if (homeEntranceBean.type.equals("couponCore")) {//卡券中心
            Map<String, Object> maps = new HashMap<>();
            maps.put("age1", String.valueOf(Constants.age));
            maps.put("sex", Constants.sex);
            maps.put("level", Constants.level);
            maps.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "ClickIcon_CouponCenter", maps);
            BringStockCenterActivity.startAction(getActivity());
        } else if (homeEntranceBean.type.equals("special")) {//专场列表
            // Login is required here only when the entrance's verification flag is "1".
            if ("1".equals(homeEntranceBean.getIs_verification_login())) {
                if (DataUtil.isLogin(getActivity())) {
                    IntentUtils.startAty(getActivity(), SpecailListsActivity.class, "activeId", homeEntranceBean.getParam());
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            } else {
                IntentUtils.startAty(getActivity(), SpecailListsActivity.class, "activeId", homeEntranceBean.getParam());
            }
        } else if (homeEntranceBean.type.equals("integral")) {//积分商城
            if (DataUtil.isLogin(mContext)) {
                startActivity(PointsMallActivity.class);
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        } else if (homeEntranceBean.type.equals("accountTransaction")) {//账号交易
            Map<String, Object> maps = new HashMap<>();
            maps.put("age1", String.valueOf(Constants.age));
            maps.put("sex", Constants.sex);
            maps.put("level", Constants.level);
            maps.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "ClickIcon_AccountTransaction", maps);
            startActivity(HomeTradeActivity.class);
        } else if (homeEntranceBean.type.equals("todayKaifu")) {//今日开服
            Map<String, Object> maps = new HashMap<>();
            maps.put("age1", String.valueOf(Constants.age));
            maps.put("sex", Constants.sex);
            maps.put("level", Constants.level);
            maps.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "ClickIcon_OpenServiceToday", maps);
            HomeKFActivity.startAction(getActivity());
        } else if (homeEntranceBean.type.equals("h5")) {
            if (DataUtil.isLogin(mContext)) {
                // Takes the URL and title from mDatas at the same position rather than from the
                // clicked bean, so it relies on the adapter's positions matching mDatas.
                AdWebViewActivity.startAction(mContext, mDatas.get(position).getParam(), mDatas.get(position).getName());
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        } else if (homeEntranceBean.type.trim().equals("giftCenter")) {//礼包中心
            if (DataUtil.isLogin(mContext)) {
                startActivity(GiftCenterActivity.class);
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        } else if (homeEntranceBean.type.trim().equals("outer_contact")) {//第三方联系方式
            // External VIEW intent with no login check; a missing handler is logged instead of
            // crashing.
            try {
                getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(homeEntranceBean.getParam())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same routing as capsuleJump, applied to the home ad; a null ad returns at once, and a type
     * outside the six listed leaves pos at -1 so nothing happens.
     */
    private void advJump(HomeAdBean homeAdBean) {
        if (homeAdBean == null) {
            return;
        }
        String type = homeAdBean.getType();
        int pos = -1;
        switch (type) {
            case "outer_web":
                pos = 0;
                break;
            case "outer_h5":
                pos = 1;
                break;
            case "game_newinfo":
                pos = 2;
                break;
            case "news_info":
                pos = 3;
                break;
            case "outer_contact":
                pos = 4;
                break;
            case "special":
                pos = 5;
                break;
        }
        // As in capsuleJump, if_check "1" gates cases 1, 2, 4 and 5 on login, while browser (0)
        // and news (3) never check.
        switch (pos) {
            case 0://浏览器打开网页
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");//设置Action
                Uri data = Uri.parse(homeAdBean.getParam());
                intent.setData(data);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 1://内置访问网页
                if ("1".equals(homeAdBean.getIf_check())) {
                    if (DataUtil.isLogin(mContext)) {
                        AdWebViewActivity.startAction(mContext, homeAdBean.getParam());
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    AdWebViewActivity.startAction(mContext, homeAdBean.getParam());
                }
                break;
            case 2://游戏详情
                if ("1".equals(homeAdBean.getIf_check())) {
                    if (DataUtil.isLogin(mContext)) {
                        GameDetailActivityNew.startAction(mContext, homeAdBean.getParam(), homeAdBean.getTitle());
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    GameDetailActivityNew.startAction(mContext, homeAdBean.getParam(), homeAdBean.getTitle());
                }
                break;
            case 3://资讯详情
                NewsDetailActivity.startAction(mContext, "" + homeAdBean.getParam(), "", "", false, false);
                break;
            case 4://第三方联系方式
                if ("1".equals(homeAdBean.getIf_check())) {
                    if (DataUtil.isLogin(mContext)) {
                        try {
                            getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(homeAdBean.getParam())));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    try {
                        getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(homeAdBean.getParam())));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 5://专场列表
                if ("1".equals(homeAdBean.getIf_check())) {
                    if (DataUtil.isLogin(mContext)) {
                        IntentUtils.startAty(getActivity(), SpecailListsActivity.class, "activeId", homeAdBean.getParam());
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    IntentUtils.startAty(getActivity(), SpecailListsActivity.class, "activeId", homeAdBean.getParam());
                }
                break;
        }
    }

    /**
     * The older list and notice callbacks required by HandPickContract.View are left empty; this
     * page renders only from getHomeGameListNewSuccess.
     */
    @Override
    public void getHomeGameListSuccess(HomeListBean bean) {
    }

    @Override
    public void getHomeNoticeListSuccess(RecommendNoticeBean bean) {
    }

    @Override
    public void getHomeNoticeListFail() {
    }

    /**
     * Failure of the new list request does nothing here: the loading layout is not changed and
     * nothing is posted.
     */
    @Override
    public void getHomeGameListNewFail() {
    }

    /**
     * Pauses the video when one is present, matching the resume in onResume's delayed task.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    /**
     * Undoes what setup registered: the EventBus subscription from initView and the download
     * listener from initViewPage; it also releases any video.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (okDownload != null) okDownload.removeOnAllTaskEndListener(this);
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    /**
     * 管理器下载完成
     */
    @Override
    public void onAllTaskEnd() {
    }

}
