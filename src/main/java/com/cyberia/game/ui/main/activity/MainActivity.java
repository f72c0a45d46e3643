/*
 * Hosts the app's bottom-tab shell inside a TabHost, shows a splash advertisement with a
 * countdown, and routes incoming links to other screens. onCreate shows the saved splash ad, runs
 * the main setup, and starts a one-second countdown runnable that hides the ad when it reaches
 * zero. The setup parses the launch URI into the fromType, id, mid and trade fields and starts
 * several background requests. It then asks getMarket for a type that decides which set of tabs
 * and labels is built. Tab switching goes through setCurrentTabChecked, which records the selected
 * index in jilu for the click handlers and EventBus handlers to read back; Integer event 16 later
 * consumes fromType to open the linked page, while umlinkAdapter handles MobclickLink paths
 * directly and stores gh_ prefixed parameters.
 */
package com.cyberia.game.ui.main.activity;

import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.JsonUtils;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StatusBarUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.GuideBean;
import com.cyberia.game.bean.NewBieWelfareEvent;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.bean.OpenPageAdvInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.bean.VersionInfo;
import com.cyberia.game.bean.WyActivityInfo;
import com.cyberia.game.interfaces.AppTionCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.interfaces.NoticeCallBack;
import com.cyberia.game.interfaces.SignCallBack;
import com.cyberia.game.interfaces.VersionCallBack;
import com.cyberia.game.ui.classfiy.ClassifyActivity;
import com.cyberia.game.ui.dialog.AppUpdateDownLoadDialog;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.home.HomeActivityNew;
import com.cyberia.game.ui.main.activity.jifen.PointsMallActivity;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.main.presenter.TypeSelectionPresenter;
import com.cyberia.game.ui.manager.activity.AccountSafeActivitys;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.BringStockCenterActivity;
import com.cyberia.game.ui.manager.activity.WelfareActivity;
import com.cyberia.game.ui.manager.activity.adapter.EarnGoldWebContract;
import com.cyberia.game.ui.manager.activity.adapter.EarnWebPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.ui.user.provider.GameFileUtils;
import com.cyberia.game.util.AppUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.ParamUtils;
import com.cyberia.game.util.SessionUtils;
import com.cyberia.game.util.UiUtils;
import com.cyberia.game.xutils.x;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A TabActivity whose tab content is the activities added in loadIntents or loadIntent. As
 * EarnGoldWebContract.View it receives the presenter's sign-in data through getEarnGoldSuccess,
 * and as a View.OnClickListener it handles taps on the splash ad image and on its skip label.
 */
public class MainActivity extends TabActivity implements EarnGoldWebContract.View, View.OnClickListener {
    private final static String TAG = "MainActivity";
    /**
     * onRequestPermissionsResult acts only on results carrying this request code; results with any
     * other code fall through to the superclass.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;
    /**
     * Assigned from getTabHost() only inside loadIntents or loadIntent, which run from the
     * getMarket callback; setCurrentTabChecked switches tabs through this reference.
     */
    TabHost tabhost;
    LinearLayout ll_select;
    TextView tv_selector;
    /**
     * Bound by ButterKnife in onCreate; setCurrentTabChecked recolours this bottom bar, and on the
     * home tab the colour depends on the showGuide flag.
     */
    @BindView(R.id.menu_parent)
    LinearLayout menuParent;
    @BindView(android.R.id.tabs)
    TabWidget tabs;
    @BindView(R.id.first_radio_text)
    TextView first_radio_text;
    @BindView(R.id.second_radio_text)
    TextView second_radio_text;
    @BindView(R.id.three_radio_text)
    TextView three_radio_text;
    @BindView(R.id.four_radio_text)
    TextView four_radio_text;
    @BindView(R.id.five_radio_text)
    TextView five_radio_text;
    @BindView(R.id.first_radio_btn)
    LinearLayout first_radio_btn;
    @BindView(R.id.second_radio_btn)
    LinearLayout second_radio_btn;
    @BindView(R.id.three_radio_btn)
    LinearLayout three_radio_btn;
    @BindView(R.id.four_radio_btn)
    LinearLayout four_radio_btn;
    @BindView(R.id.five_radio_btn)
    LinearLayout five_radio_btn;
    @BindView(R.id.first_radio_img)
    ImageView first_radio_img;
    @BindView(R.id.second_radio_img)
    ImageView second_radio_img;
    @BindView(R.id.three_radio_img)
    ImageView three_radio_img;
    @BindView(R.id.four_radio_img)
    ImageView four_radio_img;
    @BindView(R.id.five_radio_img)
    ImageView five_radio_img;
    /**
     * The splash ad layer; startAvd decides whether it starts visible, and it is hidden by the
     * countdown, by the skip label, or by a failed ad parse.
     */
    @BindView(R.id.adv_layout)
    RelativeLayout advLayout;
    @BindView(R.id.adv_image)
    ImageView adv_image;
    @BindView(R.id.advert_time)
    TextView advert_time;
    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;

    ConfirmPopupView weixinpopup;

    /**
     * Labels for the first three bottom buttons, also used as the tags of the first tabs.
     * setCurrentTabChecked looks tabs up by these tags, so they must hold the same text that was
     * passed to newTabSpec when the tabs were added.
     */
    private String first, second, three;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; a second press
     * within 2000 ms of it ends the process.
     */
    private long firstTime = 0;
    /**
     * Passed as the showGuide argument of setCurrentTabChecked and only affects how the home tab
     * is coloured; Integer events 101 and 102 set it to false and true.
     */
    boolean isvideos = false;

    /**
     * Counts taps on the tab that is already selected during one timeout window. A single counter
     * is shared by all five buttons and by the service branch of event 16, and the delayed
     * runnable resets it to 0.
     */
    private int clickCount = 0;

    private Handler handler;
    /**
     * Length in milliseconds of the window used to tell a single tap on the selected tab from
     * repeated taps.
     */
    private static int timeout = 400;

    /**
     * Index of the selected tab, 0 to 4, written only by setCurrentTabChecked. It starts at 0, so
     * tapping the first button before any switch is treated as a repeat tap on the home tab.
     */
    private int jilu = 0;

    /**
     * Records which getMarket branch built the tabs: false after type 1 and true for any other
     * type.
     */
    boolean islogin = true;

    /**
     * One-shot guards: showActivity1 and showActivity2 each run their body at most once for each
     * instance of this activity.
     */
    private boolean state1 = true;
    private boolean state2 = true;
    private boolean state3 = true;
    private boolean mIsClickJumpAd = false;  //项目启动时 是否点了跳过广告

    /**
     * When true, onResume clears it and reschedules the countdown instead of checking the milusdk
     * extra.
     */
    private boolean mIsOpenGuide = false;

    private boolean mIsNotFirstLoad = false;  //是否是第一次打开，加载引导页
    Context mContext;
    AlertDialog openAppDetDialog = null;
    /**
     * Stays true until onInstall sets it to false. onLink keeps gh_ parameters whose suffix starts
     * with "w" while this is true, and those starting with "i" afterwards.
     */
    private boolean isOpenLink = true;
    /**
     * Target taken from the launch URI in mainCreateMathod. Integer event 16 compares it against
     * known routes and most branches then set it back to null so the same link is not opened
     * twice.
     */
    private String fromType;
    /**
     * Query parameter read from webview links; the value "0" lets event 16 open the web page
     * without a login, and that branch resets it to an empty string.
     */
    private String userparam;
    /**
     * Game id from a "game?" launch link; event 16 prefers it over mid and clears it after opening
     * the game detail page.
     */
    private String id;

    private String mid;

    /**
     * Trade id and game name taken either from a "trade/detail" launch link or from onLink, then
     * passed to TradeDetailActivity.
     */
    private String tradeID;
    private String tradeGameName;

    private String action;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-activity context, and
     * FLAG_ACTIVITY_CLEAR_TOP removes the activities stacked above an existing MainActivity in its
     * task.
     */
    public static void startAction(Context context) {
        Intent startMain = new Intent(context, MainActivity.class);
        startMain.setFlags(startMain.FLAG_ACTIVITY_NEW_TASK | startMain.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(startMain);
    }

    private AppUpdateDownLoadDialog appUpdateDownLoadDialog;
    private EarnWebPresenter mPresenter;
    private OpenPageAdvInfo openPageAdvInfo;

    private EarnGoldBean earnGoldBeans;

    /**
     * The order matters: the layout must be set before ButterKnife.bind so the bound views exist,
     * and imageId must be set before startAvd because it is the placeholder image used while the
     * ad loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        mContext = this;
        ButterKnife.bind(this);
        SessionUtils.putAdvTag(true);
        //启动广告页
        imageId = R.mipmap.splash_btw_bg;
        adv_image.setBackgroundResource(R.mipmap.splash_btw_bg);
        // Decides from the saved ad JSON whether the splash layer is shown, before the main setup
        // starts its network requests.
        startAvd();
        mainCreateMathod();
        // Starts the skip countdown. With time at 4, runs at about 1, 2 and 3 seconds show "跳过
        // 3s", "跳过 2s" and "跳过 1s", and the run at about 4 seconds brings time to 0 and hides
        // advLayout.
        AppUtils.getHandler().postDelayed(mRunnable, 1000);
    }

    private void mainCreateMathod() {
        // When the launcher starts this activity with MAIN and LAUNCHER while the task already has
        // another root, the activity finishes at once. That returns the user to the existing task
        // without building a second tab shell. The early return also skips EventBus registration
        // and every request below.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }

        Intent intent = getIntent();
        Uri uri = intent.getData();
        // Every launch URI goes to MobclickLink, which reports back through umlinkAdapter.onLink;
        // the plain string parsing further down runs on the same URI as well.
        if (uri != null) {
            MobclickLink.handleUMLinkURI(this, uri, umlinkAdapter);
        }

//每次启动，只要没触发过getInstall，就要每次都调用getInstallParams
        final SharedPreferences preferences = mContext.getSharedPreferences("MY_PREFERENCE", Context.MODE_PRIVATE);
        // The flag is written only in umlinkAdapter.onInstall, so the delayed request below
        // repeats on each launch until an install callback has arrived once.
        boolean hasGetInstall = preferences.getBoolean("key_Has_Get_InstallParams", false);
        if (!hasGetInstall) {
//延迟2s调用getInstallParams
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MobclickLink.getInstallParams(mContext, umlinkAdapter);
                }
            }, 2000);
        }


        action = getIntent().getAction();
        // The presenter's result arrives in getEarnGoldSuccess and is kept in earnGoldBeans. When
        // the user is not logged in it is never requested, and the sign routes then take the path
        // that calls getSign.
        mPresenter = new EarnWebPresenter(this);
        if (DataUtil.isLogin(MainActivity.this)) {
            mPresenter.getEarnGold();
        }

        //请求 获取任务列表
        try {
            TypeSelectionPresenter typeSelectionPresenter = new TypeSelectionPresenter();
            // The mission list is requested only while this stored flag reads false; any exception
            // from the presenter is caught and printed so the rest of the launch continues.
            boolean isFirst = SPUtils.getSharedBooleanData(MainActivity.this, "sp_key_is_get_mission_first_open");
            if (!isFirst) {
                typeSelectionPresenter.getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The raw data string of the launch intent; it is null when the activity was not started
        // from a link, and then none of the link fields are set.
        String text = getIntent().getDataString();

        LogUtils.loge("getIsActivity==text  " + text);
        if (text != null && !TextUtils.isEmpty(text)) {

            // Only links containing "box9917" are parsed here; links that also contain "//umeng"
            // are left to the MobclickLink handling above.
            if (text.contains("box9917") && !text.contains("//umeng")) {
                if (text.contains("webview?url")) {
                    Uri uris = Uri.parse(text);
                    String scheme = uris.getScheme();
                    fromType = uris.getQueryParameter("url");
                    userparam = uris.getQueryParameter("userparam");
                    LogUtils.loge("getIsActivity==url  " + fromType);
                } else if (text.contains("game?")) {
                    String[] names = text.split("//");
                    Uri uris = Uri.parse(text);
                    String scheme = uris.getScheme();
                    Log.i("mob getIsActivity ", "key text  " + text);
                    id = uris.getQueryParameter("id");

                    mid = uris.getQueryParameter("mid");


                    if (names.length > 1 && names[1] != null) {
                        fromType = names[1];
                    }
                } else if (text.contains("trade/detail")) {
                    // Same split as the game case, so fromType keeps the "trade/detail?…" text
                    // that event 16 matches with contains, while tradeID and tradeGameName come
                    // from the id and name query parameters.
                    String[] names = text.split("//");
                    Uri uris = Uri.parse(text);
                    String scheme = uris.getScheme();
                    Log.i("mob getIsActivity ", "key text  " + text);
                    tradeID = uris.getQueryParameter("id");
                    tradeGameName = uris.getQueryParameter("name");


                    if (names.length > 1 && names[1] != null) {
                        fromType = names[1];
                    }
                } else {
                    String[] names = text.split("//");
                    if (names.length > 1 && names[1] != null) {
                        fromType = names[1];
                    }

                }
            }

        }

        DataRequestUtil.getInstance(mContext).getConfigData();
        DataRequestUtil.getInstance(mContext).getActivity();

        // Registration lets the onEventMainThread methods below receive posts; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        // StatusBarUtil is set up before the tabs exist, so the tab activities are created under a
        // translucent status bar.
        DataRequestUtil.getInstance(mContext).getisDownload();

        // The callback's type picks the tab layout. Type 1 hides the third button and builds three
        // tabs through loadIntents; any other type shows it, configures downloads and builds the
        // tabs through loadIntent. In both branches the label fields are assigned before the tabs
        // are added, because the tab tags are read from them.
        DataRequestUtil.getInstance(mContext).getMarket(new AppTionCallBack() {
            @Override
            public void getCallBack(int type) {
                LogUtils.loge(" appKey==type" + type);
                if (1 == type) {
                    // The channel decides whether the fourth button is shown; loadIntent asks
                    // getJiaoYiState about the same channel again before adding the "交易" tab.
                    String chanel = DeviceUtil.getChannel(x.app());
                    boolean isOpen = UiUtils.getJiaoYiState(chanel);
                    if (isOpen) {
                        four_radio_btn.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(four_radio_btn, View.VISIBLE);

                    } else {
                        four_radio_btn.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(four_radio_btn, View.GONE);
                    }
                    three_radio_btn.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(three_radio_btn, View.GONE);
                    // initNewUI ends in getNotice, so the notice request and any pop-up are
                    // started before the tabs are added.
                    initNewUI();
                    newUISPS();
                    onClicks();
                    first = "首页";
                    second = "收藏";
                    first_radio_text.setText(first);
                    second_radio_text.setText(second);
                    three_radio_text.setText(three);
                    loadIntents();
                    islogin = false;

                } else {
                    String chanel = DeviceUtil.getChannel(x.app());

                    boolean isOpen = UiUtils.getJiaoYiState(chanel);
                    if (isOpen) {
                        four_radio_btn.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(four_radio_btn, View.VISIBLE);

                    } else {
                        four_radio_btn.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(four_radio_btn, View.GONE);
                    }
                    three_radio_btn.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(three_radio_btn, View.VISIBLE);
                    DataRequestUtil.getInstance(mContext).getConfigData();
                    newUISPS();
                    // Download tasks are stored in the install path with five core threads, and
                    // the tasks saved in DownloadManager's store are restored so earlier downloads
                    // reappear.
                    OkDownload.getInstance().setFolder(Configuration.getInstallGamePath());
                    OkDownload.getInstance().getThreadPool().setCorePoolSize(5);
                    OkDownload.restore(DownloadManager.getInstance().getAll());
                    onClicks();
                    initNewUI();
                    first = "首页";
                    second = "分类";
                    three = "福利中心";

                    first_radio_text.setText(first);
                    second_radio_text.setText(second);
                    three_radio_text.setText(three);
                    loadIntent();
                    islogin = true;
                }

            }
        });

        // Both views route to this activity's onClick, which tells them apart by view id.
        advert_time.setOnClickListener(this);
        adv_image.setOnClickListener(this);
    }

    /**
     * Shows the splash layer only when the saved JSON parses and names an image. The thumb is
     * preferred over the source; when both are empty the layer is hidden. Any exception, such as
     * malformed JSON or a missing image object, hides the layer instead of stopping the launch.
     */
    private void startAvd() {
        if (TextUtils.isEmpty(SessionUtils.getAdvString())) {
            advLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(advLayout, View.GONE);
        } else {
            try {
                openPageAdvInfo = new Gson().fromJson(SessionUtils.getAdvString(), OpenPageAdvInfo.class);
                if (TextUtils.isEmpty(openPageAdvInfo.getImage().getSource()) && TextUtils.isEmpty(openPageAdvInfo.getImage().getThumb())) {
                    advLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(advLayout, View.GONE);
                } else {
                    advLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(advLayout, View.VISIBLE);
                    if (TextUtils.isEmpty(openPageAdvInfo.getImage().getThumb())) {
                        ImageLoaderUtils.displayCor(this, adv_image, openPageAdvInfo.getImage().getSource(), imageId);
                    } else {
                        ImageLoaderUtils.displayCor(this, adv_image, openPageAdvInfo.getImage().getThumb(), imageId);
                    }
                }
            } catch (Exception e) {
                advLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(advLayout, View.GONE);
            }
        }
    }

    /**
     * Fetches page 1 with 20 items of the video game list and caches the returned game list under
     * "sp_key_is_video" for other screens to read; the result is not shown here.
     */
    private void newUISPS() {
        Pagination pagination = new Pagination(1, 20);

        DataRequestUtil.getInstance(mContext).allGameVideoList("", pagination, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo gameInfo) {
                SPUtils.setSharedObjectData(mContext,
                        "sp_key_is_video", gameInfo.getGame_list());
            }
        });
    }

    /**
     * Each true flag runs its own block in order, so when several are true the last one decides
     * the final state; every caller passes exactly one. A block switches the TabHost by tag,
     * stores the tab index in jilu, sets the chosen tab's selected icon, resets the other icons
     * and recolours the bar.
     */
    private void setCurrentTabChecked(boolean isHome, boolean isGame, boolean isVip, boolean isJinBi, boolean isAll, boolean showGuide) {
        if (isHome) {
            tabhost.setCurrentTabByTag(first);
            jilu = 0;
                // Only the home tab has two looks: with showGuide true the bar uses color_28 with
                // white text for the home label and color_99 for the rest; with false the bar is
                // white and every label is color_28.
                if (showGuide) {

                    menuParent.setBackgroundColor(getResources().getColor(R.color.color_28));
                    first_radio_text.setTextColor(getResources().getColor(R.color.white));
                    first_radio_img.setImageResource(R.mipmap.homes_icon);
                    second_radio_img.setImageResource(R.mipmap.gameb_icon);
                    three_radio_img.setImageResource(R.mipmap.zhuanb_icon);
                    four_radio_img.setImageResource(R.mipmap.ic_trade);
                    five_radio_img.setImageResource(R.mipmap.myb_icon);

                    second_radio_text.setTextColor(getResources().getColor(R.color.color_99));
                    three_radio_text.setTextColor(getResources().getColor(R.color.color_99));
                    four_radio_text.setTextColor(getResources().getColor(R.color.color_99));
                    five_radio_text.setTextColor(getResources().getColor(R.color.color_99));
                } else {

                    menuParent.setBackgroundColor(getResources().getColor(R.color.white));
                    first_radio_text.setTextColor(getResources().getColor(R.color.color_28));
                    first_radio_img.setImageResource(R.mipmap.homes_icon);
                    second_radio_img.setImageResource(R.mipmap.gameb_icon);
                    three_radio_img.setImageResource(R.mipmap.zhuanb_icon);
                    four_radio_img.setImageResource(R.mipmap.ic_trade);
                    five_radio_img.setImageResource(R.mipmap.myn_icon);

                    second_radio_text.setTextColor(getResources().getColor(R.color.color_28));
                    three_radio_text.setTextColor(getResources().getColor(R.color.color_28));
                    four_radio_text.setTextColor(getResources().getColor(R.color.color_28));
                    five_radio_text.setTextColor(getResources().getColor(R.color.color_28));
                }

        }
        if (isGame) {
            jilu = 1;
            tabhost.setCurrentTabByTag(second);
            menuParent.setBackgroundColor(getResources().getColor(R.color.white));
            first_radio_img.setImageResource(R.mipmap.homen_icon);
            second_radio_img.setImageResource(R.mipmap.games_icon);
            three_radio_img.setImageResource(R.mipmap.zhuanb_icon);
            four_radio_img.setImageResource(R.mipmap.ic_trade);
            five_radio_img.setImageResource(R.mipmap.myn_icon);


            first_radio_text.setTextColor(getResources().getColor(R.color.color_28));
            second_radio_text.setTextColor(getResources().getColor(R.color.color_28));
            three_radio_text.setTextColor(getResources().getColor(R.color.color_28));
            four_radio_text.setTextColor(getResources().getColor(R.color.color_28));
            five_radio_text.setTextColor(getResources().getColor(R.color.color_28));
        }
        if (isVip) {
            jilu = 2;
            tabhost.setCurrentTabByTag(three);
            menuParent.setBackgroundColor(getResources().getColor(R.color.white));
            first_radio_img.setImageResource(R.mipmap.homen_icon);
            second_radio_img.setImageResource(R.mipmap.gameb_icon);
            three_radio_img.setImageResource(R.mipmap.zhaunjs);
            four_radio_img.setImageResource(R.mipmap.ic_trade);
            five_radio_img.setImageResource(R.mipmap.myn_icon);


            first_radio_text.setTextColor(getResources().getColor(R.color.color_28));
            second_radio_text.setTextColor(getResources().getColor(R.color.color_28));
            three_radio_text.setTextColor(getResources().getColor(R.color.color_28));
            four_radio_text.setTextColor(getResources().getColor(R.color.color_28));
            five_radio_text.setTextColor(getResources().getColor(R.color.color_28));
        }
        if (isJinBi) {
            jilu = 3;
            // "交易" and "我的" are literal tags and must match the tags passed to newTabSpec in
            // loadIntent and loadIntents.
            tabhost.setCurrentTabByTag("交易");
            menuParent.setBackgroundColor(getResources().getColor(R.color.white));
            first_radio_img.setImageResource(R.mipmap.homen_icon);
            second_radio_img.setImageResource(R.mipmap.gameb_icon);
            three_radio_img.setImageResource(R.mipmap.zhuanb_icon);
            four_radio_img.setImageResource(R.mipmap.ic_select_trade);
            five_radio_img.setImageResource(R.mipmap.myn_icon);


            first_radio_text.setTextColor(getResources().getColor(R.color.color_28));
            second_radio_text.setTextColor(getResources().getColor(R.color.color_28));
            three_radio_text.setTextColor(getResources().getColor(R.color.color_28));
            four_radio_text.setTextColor(getResources().getColor(R.color.color_28));
            five_radio_text.setTextColor(getResources().getColor(R.color.color_28));

        }
        if (isAll) {
            jilu = 4;
            tabhost.setCurrentTabByTag("我的");
            menuParent.setBackgroundColor(getResources().getColor(R.color.white));
            first_radio_img.setImageResource(R.mipmap.homen_icon);
            second_radio_img.setImageResource(R.mipmap.gameb_icon);
            three_radio_img.setImageResource(R.mipmap.zhuanb_icon);
            four_radio_img.setImageResource(R.mipmap.ic_trade);
            five_radio_img.setImageResource(R.mipmap.mys_icon);

            first_radio_text.setTextColor(getResources().getColor(R.color.color_28));
            second_radio_text.setTextColor(getResources().getColor(R.color.color_28));
            three_radio_text.setTextColor(getResources().getColor(R.color.color_28));
            four_radio_text.setTextColor(getResources().getColor(R.color.color_28));
            five_radio_text.setTextColor(getResources().getColor(R.color.color_28));

        }

    }

    /**
     * Three-tab layout used for market type 1: the first label hosts HomeTradeActivity without a
     * back button, the second hosts DealActivity and "我的" hosts AccountSafeActivitys. The first
     * and second label fields must be set before this runs.
     */
    private void loadIntents() {
        tabhost = getTabHost();
        Intent intent = new Intent(mContext, HomeTradeActivity.class);
        intent.putExtra("is_have_back", false);
        tabhost.addTab(tabhost.newTabSpec(first).setIndicator(first)
                .setContent(intent));

        tabhost.addTab(tabhost.newTabSpec(second).setIndicator(second)
                .setContent(new Intent(mContext, DealActivity.class)));

        tabhost.addTab(tabhost.newTabSpec("我的").setIndicator("我的")
                .setContent(new Intent(mContext, AccountSafeActivitys.class)));
    }

    /**
     * Full tab layout: home, classify and "福利中心", an optional "交易" tab, then "我的". Because tabs
     * are always selected by tag, leaving out "交易" changes the index of "我的" without breaking
     * setCurrentTabChecked.
     */
    private void loadIntent() {
        tabhost = getTabHost();

        tabhost.addTab(tabhost.newTabSpec(first).setIndicator(first)
                .setContent(new Intent(mContext, HomeActivityNew.class)));
        tabhost.addTab(tabhost.newTabSpec(second).setIndicator(second)
                .setContent(new Intent(mContext, ClassifyActivity.class)));
        tabhost.addTab(tabhost.newTabSpec("福利中心").setIndicator("福利中心")
                .setContent(new Intent(mContext, WelfareActivity.class)));

        String channels = DeviceUtil.getChannel(x.app());

        boolean mIsRun = UiUtils.getJiaoYiState(channels);

        // The trade tab and its bottom button are added only when getJiaoYiState allows the
        // current channel; otherwise the button keeps the visibility set in the getMarket
        // callback.
        if (mIsRun) {
            Intent intent = new Intent(mContext, HomeTradeActivity.class);
            intent.putExtra("is_have_back", false);
            tabhost.addTab(tabhost.newTabSpec("交易").setIndicator("交易").setContent(intent));

            four_radio_btn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(four_radio_btn, View.VISIBLE);
        }


        tabhost.addTab(tabhost.newTabSpec("我的").setIndicator("我的")
                .setContent(new Intent(mContext, MenuFourActivity.class)));

    }


    /**
     * Tapping a different tab switches to it. Tapping the selected tab increments clickCount and
     * schedules a runnable after timeout; that runnable posts the "置顶" string for one tap or the
     * "刷新" string for more, then removes every pending callback on the handler and resets the
     * count.
     */
    private void onClicks() {

        handler = new Handler();
        first_radio_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (jilu == 0) {
                        clickCount++;
                        // Worked example: two taps 150 ms apart schedule two runnables. The first
                        // one fires at 400 ms, sees clickCount 2, posts "首页刷新", removes the second
                        // runnable and resets the count, so only one event is posted.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (clickCount == 1) {
                                    EventBus.getDefault().post("首页置顶");
                                } else if (clickCount >= 2) {
                                    EventBus.getDefault().post("首页刷新");
                                }
                                handler.removeCallbacksAndMessages(null);
                                clickCount = 0;
                            }

                        }, timeout);
                    } else {
                        setCurrentTabChecked(true, false, false, false, false, isvideos);
                    }
                }

        });
        second_radio_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (jilu == 1) {
                        clickCount++;
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                if (clickCount == 1) {
                                    EventBus.getDefault().post("游戏置顶");
                                } else if (clickCount >= 2) {
                                    EventBus.getDefault().post("游戏刷新");
                                }
                                handler.removeCallbacksAndMessages(null);
                                clickCount = 0;
                            }

                        }, timeout);


                    } else {
                        setCurrentTabChecked(false, true, false, false, false, isvideos);
                    }
                }

        });
        three_radio_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The third tab needs a login: without one the login screen opens and the tab
                    // is not selected. On this tab a single tap posts nothing, and only repeated
                    // taps post "积分刷新".
                    if (DataUtil.isLogin(mContext)) {


                        if (jilu == 2) {
                            clickCount++;
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    if (clickCount >= 2) {
                                        EventBus.getDefault().post("积分刷新");
                                    }
                                    handler.removeCallbacksAndMessages(null);
                                    clickCount = 0;
                                }

                            }, timeout);
                        } else {
                            setCurrentTabChecked(false, false, true, false, false, isvideos);
                        }
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }

        });
        four_radio_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);

                    if (jilu == 3) {
                        clickCount++;
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                if (clickCount == 1) {
                                    EventBus.getDefault().post("客服置顶");
                                } else if (clickCount >= 2) {
                                    EventBus.getDefault().post("客服刷新");
                                }
                                handler.removeCallbacksAndMessages(null);
                                clickCount = 0;
                            }
                        }, timeout);
                    } else {
                        setCurrentTabChecked(false, false, false, true, false, isvideos);
                    }
                }

        });


        five_radio_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (jilu == 4) {
                        clickCount++;
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                if (clickCount == 1) {
                                    EventBus.getDefault().post("我的置顶");
                                } else if (clickCount >= 2) {
                                    EventBus.getDefault().post("我的刷新");
                                }
                                handler.removeCallbacksAndMessages(null);
                                clickCount = 0;
                            }
                        }, timeout);
                    } else {
                        setCurrentTabChecked(false, false, false, false, true, isvideos);
                    }
                }

        });

    }

    /**
     * Only logs the classify name; receiving this event does not change any tab.
     */
    public void onEventMainThread(ClassifyInfo.GameClassifyListBean.SubClassifyListBean event) {
        Log.e("lazy", event.getGame_classify_name() + "  main");
    }

    /**
     * The guide event selects the home tab first, clears "sp_newbie_guide" and then opens
     * Guide1Activity marked as coming from a task.
     */
    public void onEventMainThread(GuideBean event) {
        setCurrentTabChecked(true, false, false, false, false, isvideos);
        SPUtils.setSharedBooleanData(MainActivity.this, "sp_newbie_guide", false);
        Intent intent = new Intent(MainActivity.this, Guide1Activity.class);
        intent.putExtra("is_from_task", true);
        startActivity(intent);
    }

    /**
     * Integer events from other screens are mapped to tab switches and follow-up string events.
     * For example 3 selects the second tab and posts "开服表", 5 selects the third tab, 10 selects
     * home and posts "refreshData", and 101 and 102 store isvideos before re-selecting home.
     * ifCheck is only logged, in case 8.
     */
    public void onEventMainThread(Integer integer) {
        boolean ifCheck = SPUtils.getSharedBooleanData(mContext, "sp_yinsi_tanchuang", true);
        Log.e("lazy", integer + "");
        switch (integer) {
            case 3:
                setCurrentTabChecked(false, true, false, false, false, isvideos);
                EventBus.getDefault().post("开服表");
                break;
            case 4:
                DataRequestUtil.getInstance(mContext).recordTask("browseMenuCenter", "");

                break;
            case 5:
                setCurrentTabChecked(false, false, true, false, false, isvideos);
                break;
            case 6:
                setCurrentTabChecked(false, true, false, false, false, isvideos);
                break;
            case 7:
                setCurrentTabChecked(false, true, false, false, false, isvideos);
                EventBus.getDefault().post("排行榜");
                break;
            case 8:
                LogUtils.loge("getIsActivity==22222222  " + ifCheck);

                break;
            case 10:
                setCurrentTabChecked(true, false, false, false, false, isvideos);
                EventBus.getDefault().post("refreshData");
                break;
            case 101:
                isvideos = false;
                setCurrentTabChecked(true, false, false, false, false, false);
                break;
            case 102:
                isvideos = true;
                setCurrentTabChecked(true, false, false, false, false, true);
                break;
            case 12:
                setCurrentTabChecked(false, true, false, false, false, isvideos);
                EventBus.getDefault().post("新游榜");
                break;
            case 13:
                setCurrentTabChecked(false, true, false, false, false, isvideos);
                break;
            case 14:
                setCurrentTabChecked(false, true, false, false, false, isvideos);
                EventBus.getDefault().post("首页分类");
                break;
            case 15:
                setCurrentTabChecked(false, false, true, false, false, isvideos);
                EventBus.getDefault().post("首页分类");
                break;
            case 16:
                // Event 16 asks for the notice first, then consumes fromType. The branches are
                // tested in order, so a target containing both "https" and "game?" opens the web
                // view, and the contains test for "trade/detail" is reached before the equals test
                // for "trade".
                getNotice();
                LogUtils.loge("getIsActivity=0000=fromType  " + fromType);
                if (fromType != null && fromType.equals("service")) {
                    fromType = null;
                    // For the "service" target, a user who is not on the trade tab is moved to it;
                    // one who is already there gets the same single-tap or repeat-tap handling as
                    // the fourth button.
                    if (jilu != 3) {
                        setCurrentTabChecked(false, false, false, true, false, isvideos);
                    } else {
                        clickCount++;
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                if (clickCount == 1) {
                                    EventBus.getDefault().post("客服置顶");
                                } else if (clickCount >= 2) {
                                    EventBus.getDefault().post("客服刷新");
                                }
                                handler.removeCallbacksAndMessages(null);
                                clickCount = 0;
                            }

                        }, timeout);
                    }
                } else if (fromType != null && fromType.equals("task/novice")) {
                    fromType = null;
                    if (DataUtil.isLogin(mContext)) {

                        // The analytics event carries the values held in Constants; the task
                        // screen opens only after login, otherwise the login screen opens and
                        // fromType has already been cleared.
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("age1", String.valueOf(Constants.age));
                        map1.put("sex", Constants.sex);
                        map1.put("level", Constants.level);
                        map1.put("username", Constants.username);
                        MobclickAgent.onEventObject(MainActivity.this, "ClickNewTask", map1);
                        Task1Activity.startAc(mContext, "novice");
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (fromType != null && fromType.equals("task/day")) {
                    fromType = null;
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("age1", String.valueOf(Constants.age));
                        map1.put("sex", Constants.sex);
                        map1.put("level", Constants.level);
                        map1.put("username", Constants.username);
                        MobclickAgent.onEventObject(MainActivity.this, "ClickDailyTask", map1);

                        Task1Activity.startAc(MainActivity.this, "day");

                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (fromType != null && fromType.equals("task")) {
                    if (DataUtil.isLogin(MainActivity.this)) {
                        startActivity(new Intent(MainActivity.this, EarnGoldActivity.class));
                    } else {
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    }
                } else if (fromType != null && fromType.equals("task/success")) {
                    if (DataUtil.isLogin(mContext)) {
                        startActivity(new Intent(mContext, AchievementTaskActivity.class));
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (fromType != null && fromType.equals("voucher")) {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("age1", String.valueOf(Constants.age));
                        map1.put("sex", Constants.sex);
                        map1.put("level", Constants.level);
                        map1.put("username", Constants.username);
                        MobclickAgent.onEventObject(mContext, "ClickIcon_CouponCenter", map1);
                       BringStockCenterActivity.startAction(mContext);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                    fromType = null;
                } else if (fromType != null && fromType.contains("https")) {
                    LogUtils.loge("getIsActivity==fromType  " + fromType);
                    // A userparam of "0" opens the page without a login check; any other value,
                    // including null, needs a login.
                    if (userparam != null && userparam.equals("0")) {
                        AdWebViewActivity.startAction(mContext, fromType);
                    } else {
                        if (DataUtil.isLogin(mContext)) {
                            AdWebViewActivity.startAction(mContext, fromType);
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    }
                    userparam = "";
                    fromType = null;
                } else if (fromType != null && fromType.contains("game?")) {
                    LogUtils.logi("getIsActivity==fromType  " + fromType);
                    Log.i("mob getIsActivity ", "key fromType  " + fromType);
                    Log.i("mob getIsActivity ", "key id000  " + id);
                    // A non-empty id opens the detail page with the two-argument form; otherwise
                    // mid is passed as both ids with source "12".
                    if (id != null && !TextUtils.isEmpty(id)) {
                        Log.i("mob getIsActivity ", "key id  " + id);
                        GameDetailActivityNew.startAction(mContext, id, "");
                        id = "";
                    } else {
                        Log.i("mob getIsActivity ", "key midmid  " + mid);

                        String gameId = mid;
                        GameDetailActivityNew.startAction(mContext, gameId, gameId, "", "12");

                        mid = "";
                    }

                    fromType = null;
                } else if (fromType != null && fromType.equals("newGame")) {
                    fromType = null;
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("age1", String.valueOf(Constants.age));
                    map1.put("sex", Constants.sex);
                    map1.put("level", Constants.level);
                    map1.put("username", Constants.username);
                    MobclickAgent.onEventObject(mContext, "ClickIcon_NewGameFirstRelease", map1);

                    startActivity(new Intent(mContext, NewGameStartActivity.class));
                } else if (fromType != null && fromType.equals("couponCore")) {
                    fromType = null;
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("age1", String.valueOf(Constants.age));
                    map1.put("sex", Constants.sex);
                    map1.put("level", Constants.level);
                    map1.put("username", Constants.username);
                    MobclickAgent.onEventObject(mContext, "ClickIcon_CouponCenter", map1);


                    BringStockCenterActivity.startAction(mContext);
                } else if (fromType != null && fromType.equals("credit")) {
                    fromType = null;
                    if (DataUtil.isLogin(mContext)) {

                        startActivity(new Intent(mContext, PointsMallActivity.class));
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (fromType != null && fromType.contains("trade/detail")) {
                    fromType = null;

                    LogUtils.loge("getIsActivity=0000=tradeID  " + tradeID);
                    TradeDetailActivity.startAction(mContext, tradeID, tradeGameName);


                } else if (fromType != null && fromType.equals("trade")) {
                    fromType = null;
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("age1", String.valueOf(Constants.age));
                    map1.put("sex", Constants.sex);
                    map1.put("level", Constants.level);
                    map1.put("username", Constants.username);
                    MobclickAgent.onEventObject(mContext, "ClickIcon_AccountTransaction", map1);
                    Context mContext_pb = MainActivity.this.mContext;
                    Intent intent = new Intent(mContext_pb, HomeTradeActivity.class);


                    intent.putExtra("is_have_back", false);
                    startActivity(intent);

                } else if (fromType != null && fromType.equals("todayKaifu")) {
                    fromType = null;
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("age1", String.valueOf(Constants.age));
                    map1.put("sex", Constants.sex);
                    map1.put("level", Constants.level);
                    map1.put("username", Constants.username);
                    MobclickAgent.onEventObject(mContext, "ClickIcon_OpenServiceToday", map1);


                HomeKFActivity.startAction(mContext);

                } else if (fromType != null && fromType.equals("sign")) {
                    fromType = null;
                    // Sign flow: if today's sign is done (getToday_issign is 1), SignInActivity
                    // opens in mode "2" with no QianDaoBean. Otherwise a mobile number is needed:
                    // getSign is requested and mode "1" opens with its result, or, with no mobile,
                    // the bind-phone screen opens and a toast is shown. When earnGoldBeans is
                    // still null the code goes straight to the mobile check.
                    if (DataUtil.isLogin(mContext)) {
                        if (earnGoldBeans != null && earnGoldBeans.getSign_info() != null) {
                            if (earnGoldBeans.getSign_info().getToday_issign() == 1) {
                                SignInActivity.startAction(mContext, "2", earnGoldBeans, null);
                            } else {
                                if (!StringUtil.isEmpty(DataUtil.getMemberInfo(GameApplication.getAppContext()).getMobile())) {
                                    DataRequestUtil.getInstance(MainActivity.this).getSign(new SignCallBack() {
                                        @Override
                                        public void getCallBack(QianDaoBean info) {
                                            SignInActivity.startAction(mContext, "1", earnGoldBeans, info);
                                        }
                                    });
                                } else {
                                    BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), 0);
                                    Toast toast = Toast.makeText(mContext, getString(R.string.gybdcnlq), Toast.LENGTH_SHORT);
                                    toast.show();
                                    VdsAgent.showToast(toast);
                                }
                            }
                        } else {
                            if (!StringUtil.isEmpty(DataUtil.getMemberInfo(GameApplication.getAppContext()).getMobile())) {
                                DataRequestUtil.getInstance(MainActivity.this).getSign(new SignCallBack() {
                                    @Override
                                    public void getCallBack(QianDaoBean info) {
                                        SignInActivity.startAction(mContext, "1", earnGoldBeans, info);
                                    }
                                });
                            } else {
                                BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), 0);
                                Toast toast = Toast.makeText(mContext, getString(R.string.gybdcnlq), Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }
                        }
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
                break;

        }
    }


    /**
     * Pairs with the register call in mainCreateMathod so this activity stops receiving bus events
     * once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the first ACTION_DOWN of a back press is handled; the superclass is not called for it,
     * so the default back handling never runs. Example: a press at 0 ms shows the toast, a press
     * at 1500 ms exits, but a press at 2500 ms only shows the toast again.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - firstTime) > 2000) { //如果2秒内没有再次点击返回键，则不退出程序
                Toast toast = Toast.makeText(mContext, getString(R.string.yyzatccx), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                firstTime = System.currentTimeMillis();
            } else { //2秒内按下返回键，则退出程序
                // The tracking SDK is told to exit before finish, and System.exit(0) then ends the
                // whole process, including the tab activities.
                Tracking.exitSdk();
                finish();
                System.exit(0);
            }
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Runs on every onResume. The server's version_code string is parsed as an int and compared
     * with the installed code: installed 10 with server "12" shows the download dialog, while
     * equal or lower values show nothing.
     */
    private void updateApp() {
        DataRequestUtil.getInstance(mContext).updateApp(new VersionCallBack() {
            @Override
            public void getCallBack(VersionInfo info) {
                int curVersionCode = DeviceUtil.getVersionCode(mContext);
                int version_code = Integer.parseInt(info.getVersion_code());
                if (curVersionCode < version_code) {
                    appUpdateDownLoadDialog = new AppUpdateDownLoadDialog(MainActivity.this, info);
                    appUpdateDownLoadDialog.show();
                    VdsAgent.showDialog(appUpdateDownLoadDialog);
                }
            }
        });
    }

    /**
     * onNewIntent here does not call setIntent, so getIntent still returns the intent that created
     * the activity. The milusdk extra is therefore read from the original launch: with "main_zj"
     * and a login, the third tab is selected on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (mIsOpenGuide) {
            mIsOpenGuide = false;
            // Reschedules the countdown runnable, which keeps decreasing the same time field. When
            // this is not the first load, a stored game id from DeviceUtil opens its detail page
            // with source "11".
            if (mIsNotFirstLoad) {
                AppUtils.getHandler().postDelayed(mRunnable, 300);
            } else {
                AppUtils.getHandler().postDelayed(mRunnable, 1000);
                if (!TextUtils.isEmpty(DeviceUtil.getGameId(mContext))) {
                    Log.i("mob getIsActivity ", "key DeviceUtil  ");

                    GameDetailActivityNew.startAction(mContext, "", DeviceUtil.getGameId(mContext), "", "11");
                }

            }
        } else {
            String milusdk = getIntent().getStringExtra("milusdk");

            if (DataUtil.isLogin(mContext) && "main_zj".equals(milusdk)) {
                setCurrentTabChecked(false, false, true, false, false, isvideos);
            }
        }
        updateApp();
    }

    /**
     * The call chain initNewUI, initPermission, gotoHomeActivity makes no permission request; it
     * goes straight to gotoHomeActivity.
     */
    private void initNewUI() {

        initPermission();
    }

    public void initPermission() {
        gotoHomeActivity();
    }

    /**
     * The box directory is deleted once per install: the preference flag is set after the deletion
     * so later calls skip it. The notice request follows in either case.
     */
    public void gotoHomeActivity() {
        if (!BTwPreferenceManager.getInstance(this).getFirstOpenBox()) {
            //删除box目录
            GameFileUtils.newInstance(this).deleteFileBoxPath();
            BTwPreferenceManager.getInstance(this).setFirstOpenBox(true);
        }
        getNotice();

    }

    /**
     * An empty grantResults array counts as all granted, because the loop never clears the flag.
     * After a denial the app still proceeds when the "permisson" tag was stored by a previous
     * cancel; otherwise the settings dialog is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            boolean isAllGranted = true;
            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                // 如果所有的权限都授予了
                gotoHomeActivity();
            } else {
                // 弹出对话框告诉用户需要权限的原因, 并引导用户去应用权限管理中手动打开权限按钮
                if (SPUtils.getPermissionTag(MainActivity.this, "permisson")) {
                    gotoHomeActivity();
                } else {
                    openAppDetails();
                }
            }
        }
    }

    /**
     * 引导用户到应用权限管理界面
     */
    private void openAppDetails() {
        // The dialog is created once and kept in openAppDetDialog, and it is shown only when not
        // already on screen, so repeated denials do not stack dialogs; it cannot be dismissed
        // without choosing a button.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.app_name) + getString(R.string.yyfwqx));
        builder.setPositiveButton(getString(R.string.yysdsq), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this,dialog,which);
                Intent intent = new Intent();
                // Opens this package's system settings page; NO_HISTORY and EXCLUDE_FROM_RECENTS
                // keep that page out of the back stack and the recents list.
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        builder.setCancelable(false);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this,dialog,which);
                // Cancelling continues into the app and stores the "permisson" tag, so later
                // denials skip this dialog.
                gotoHomeActivity();
                SPUtils.setPermissionTag(getApplicationContext(), "permisson", true);
            }
        });
        if (null == openAppDetDialog) {
            openAppDetDialog = builder.create();
        }
        if (null != openAppDetDialog && !openAppDetDialog.isShowing()) {
            openAppDetDialog.show();
            VdsAgent.showDialog(openAppDetDialog);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this,intent);
        super.onNewIntent(intent);
        intent.getData();
        //                获取程序调起的url
        Uri uri = intent.getData();
        if (uri != null) {
            MobclickLink.handleUMLinkURI(this, uri, umlinkAdapter);
        }
    }

    /**
     * Placeholder resource that startAvd passes to the image loader; onCreate sets it to the
     * splash background before startAvd runs.
     */
    int imageId;

    /**
     * Receives link paths from MobclickLink. Query keys are sorted: "gh_" keys that split on "_"
     * into exactly two parts go to list as "suffix//value", keys starting with "_" are ignored,
     * and the rest go to list1 for path routing. Nothing is routed when the link has no query
     * parameters, since all path handling sits inside that check.
     */
    UMLinkListener umlinkAdapter = new UMLinkListener() {
        @Override
        public void onLink(String path, HashMap<String, String> query_params) {

            Log.i("mob getIsActivity ", "-----startsWith----- path  " + path);
            String gh_query_params = "";
            if (!query_params.isEmpty()) {

                List<String> list = new ArrayList<>();

                Map<String,String> list1 =new HashMap<>();
                for (String key : query_params.keySet()) {
                    Log.i("mob getIsActivity ", "key test  " + key + " query_params  " + query_params.get(key));
                    if (key.startsWith("gh_")) {

                        // For example "gh_w1" with value "a" gives ["gh", "w1"] and is stored as
                        // "w1//a" while isOpenLink is true, whereas "gh_w_1" splits into three
                        // parts and is skipped.
                        String[] strs = key.split("_");
                        if (strs != null && strs.length == 2) {
                            if (isOpenLink) {
                                if (strs[1].startsWith("w")) {

                                    gh_query_params = strs[1] + "//" + query_params.get(key);
                                    Log.i("mob getIsActivity ", "strs[1]   " + strs[1] + " query_params  " + query_params.get(key));

                                    list.add(gh_query_params);
                                }
                            } else {
                                if (strs[1].startsWith("i")) {

                                    gh_query_params = strs[1] + "//" + query_params.get(key);
                                    list.add(gh_query_params);
                                }
                            }
                        }


                    } else if (key.startsWith("_")) {

                    } else {
                        Log.i("mob getIsActivity ", "startsWith test  " + key + " query_params  " + query_params.get(key));
                        list1.put(key, query_params.get(key));

                    }
                }
                // The collected gh_ entries are saved as one JSON array, replacing any earlier
                // value; with no gh_ entries the stored value is left as it was.
                if (list.size() > 0) {
                    BTwPreferenceManager.getInstance(MainActivity.this).setUmengULink(JsonUtils.toJson(list));
                }

                // For "/game" the last of the keys "id" or "mid" met during the iteration decides
                // both the game id and whether the mid form of startAction is used.
                if (path.equals("/game")) {
                    if (!list1.isEmpty()) {
                        String gameId = "";
                        Log.i("mob getIsActivity ", "startsWith game  ");
                        boolean isMid = false;
                        for (String key : list1.keySet()) {
                            if (key.equals("id")) {
                                gameId = list1.get(key);
                                isMid = false;
                            }else if (key.equals("mid")) {
                                gameId = list1.get(key);
                                isMid = true;
                            }
                        }
                        Log.i("mob getIsActivity ", "startsWith gameID  " + gameId);


                        if (gameId != null && !TextUtils.isEmpty(gameId)) {
              if (isMid){
                  GameDetailActivityNew.startAction(MainActivity.this, gameId, gameId, "", "12");
                  mid = "";
              }else {

                  GameDetailActivityNew.startAction(MainActivity.this, gameId, "");
                  id = "";
              }

                        }
                    }

                } else if (path.equals("/task")) {

                    if (DataUtil.isLogin(MainActivity.this)) {
                        startActivity(new Intent(MainActivity.this, EarnGoldActivity.class));
                    } else {
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    }
                } else if (path.equals("/task/success")) {

                    if (DataUtil.isLogin(MainActivity.this)) {
                        startActivity(new Intent(MainActivity.this, AchievementTaskActivity.class));
                    } else {
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    }
                }else if (path.equals("/sign")) {

                    // Same sign flow as the "sign" target of event 16: mode "2" when today is
                    // already signed, otherwise getSign when a mobile number exists, and the
                    // bind-phone screen with a toast when it does not.
                    if (DataUtil.isLogin(MainActivity.this)) {
                        if (earnGoldBeans != null && earnGoldBeans.getSign_info() != null) {
                            if (earnGoldBeans.getSign_info().getToday_issign() == 1) {
                                SignInActivity.startAction(MainActivity.this, "2", earnGoldBeans, null);
                            } else {
                                if (!StringUtil.isEmpty(DataUtil.getMemberInfo(GameApplication.getAppContext()).getMobile())) {
                                    DataRequestUtil.getInstance(MainActivity.this).getSign(new SignCallBack() {
                                        @Override
                                        public void getCallBack(QianDaoBean info) {
                                            SignInActivity.startAction(MainActivity.this, "1", earnGoldBeans, info);
                                        }
                                    });
                                } else {
                                    BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), 0);
                                    Toast toast = Toast.makeText(mContext, getString(R.string.gybdcnlq), Toast.LENGTH_SHORT);
                                    toast.show();
                                    VdsAgent.showToast(toast);
                                }
                            }
                        } else {
                            if (!StringUtil.isEmpty(DataUtil.getMemberInfo(GameApplication.getAppContext()).getMobile())) {
                                DataRequestUtil.getInstance(MainActivity.this).getSign(new SignCallBack() {
                                    @Override
                                    public void getCallBack(QianDaoBean info) {
                                        SignInActivity.startAction(MainActivity.this, "1", earnGoldBeans, info);
                                    }
                                });
                            } else {
                                BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), 0);
                                Toast toast = Toast.makeText(mContext, getString(R.string.gybdcnlq), Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }
                        }
                    } else {
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    }
                } else if (path.equals("/task/novice")) {

                    if (DataUtil.isLogin(MainActivity.this)) {
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("age1", String.valueOf(Constants.age));
                        map1.put("sex", Constants.sex);
                        map1.put("level", Constants.level);
                        map1.put("username", Constants.username);
                        MobclickAgent.onEventObject(MainActivity.this, "ClickNewTask", map1);
                        Task1Activity.startAc(mContext, "novice");
                    } else {
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    }
                } else if (path.equals("/task/day")) {
                    if (DataUtil.isLogin(MainActivity.this)) {
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("age1", String.valueOf(Constants.age));
                        map1.put("sex", Constants.sex);
                        map1.put("level", Constants.level);
                        map1.put("username", Constants.username);
                        MobclickAgent.onEventObject(MainActivity.this, "ClickDailyTask", map1);
                        Task1Activity.startAc(MainActivity.this, "day");
                    } else {
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    }
                } else if (path.equals("/voucher")) {
                    if (DataUtil.isLogin(MainActivity.this)) {
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("age1", String.valueOf(Constants.age));
                        map1.put("sex", Constants.sex);
                        map1.put("level", Constants.level);
                        map1.put("username", Constants.username);
                        MobclickAgent.onEventObject(MainActivity.this, "ClickIcon_CouponCenter", map1);

                       BringStockCenterActivity.startAction(MainActivity.this);
                    } else {
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    }
                }else if (path.equals("/webview")) {

                    // Unlike the https route of event 16, the "/webview" path always needs a
                    // login, and it opens nothing when no non-empty url parameter is present.
                    if (DataUtil.isLogin(MainActivity.this)) {

                        String url = "";
                        if(!list1.isEmpty()){
                            Log.i("mob getIsActivity ", "startsWith pathparams  ");
                            for (String key : list1.keySet()){
                                if (key.equals("url")) {
                                    url = list1.get(key);

                                }
                            }
                            Log.i("mob getIsActivity ", "startsWith gameID  " + url);

                            if (url!=null&& !TextUtils.isEmpty(url)){

                                AdWebViewActivity.startAction(MainActivity.this,url);

                            }
                        }
                    } else {
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    }

                }else if (path.equals("/credit")) {
                    fromType = null;
                    if (DataUtil.isLogin(MainActivity.this)) {

                        startActivity(new Intent(MainActivity.this, PointsMallActivity.class));
                    } else {
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    }
                }else if (path.contains("trade/detail")) {
                    for (String key : list1.keySet()) {
                        if (key.equals("id")) {
                            tradeID = list1.get(key);
                        } else if (key.equals("name")) {
                            tradeGameName = list1.get(key);
                        }
                    }
                    LogUtils.loge("getIsActivity=0000=tradeID  " + tradeID);
                    TradeDetailActivity.startAction(mContext, tradeID, tradeGameName);


                } else if (path.equals("/trade" )) {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("age1", String.valueOf(Constants.age));
                    map1.put("sex", Constants.sex);
                    map1.put("level", Constants.level);
                    map1.put("username", Constants.username);
                    MobclickAgent.onEventObject(MainActivity.this, "ClickIcon_AccountTransaction", map1);
                    Context mContext_pb = MainActivity.this.mContext;
                    Intent intent = new Intent(mContext_pb, HomeTradeActivity.class);
                    intent.putExtra("is_have_back", false);
                    startActivity(intent);
                }

            }

        }

        @Override
        public void onInstall(HashMap<String,String> install_params,Uri uri) {
            Log.i("mob getIsActivity", "-----onLink-----install_params   " + install_params);
            String gh_query_params = "";
            isOpenLink = false;
            if (!install_params.isEmpty()) {


                List<String> list = new ArrayList<>();
                new Bundle();
                for (String key : install_params.keySet()) {
                    Log.i("mob getIsActivity ", "key test  " + key + "  install_params query_params  " + install_params.get(key));
                    if (key.startsWith("gh_")) {
                        String[] strs = key.split("_");
                        if (strs != null && strs.length == 2) {
                            if (strs[1].startsWith("i")) {
                                gh_query_params = strs[1] + "//" + install_params.get(key);
                                list.add(gh_query_params);

                            }
                        }
                    }

                }
                if (list.size() > 0) {
                    BTwPreferenceManager.getInstance(MainActivity.this).setUmengULink(JsonUtils.toJson(list));
                }
            }


            if (!uri.toString().isEmpty()) {
                MobclickLink.handleUMLinkURI(MainActivity.this, uri, umlinkAdapter);
            }

            SharedPreferences preferences = mContext.getSharedPreferences("MY_PREFERENCE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("key_Has_Get_InstallParams", true);
            // commit writes synchronously, so the flag is stored before the callback returns.
            editor.commit();
        }

        // An attribution error is only logged; the install flag stays unset, so the next launch
        // requests install params again.
        @Override
        public void onError(String error) {
            //归因出错，回调方法
            Log.d(TAG, "onError() called with: error = [" + error + "]");
        }
    };

    /**
     * Kept for the sign routes, which check its sign info to choose between showing today's result
     * and requesting a new sign; a failed request leaves any earlier value in place.
     */
    @Override
    public void getEarnGoldSuccess(EarnGoldBean info) {
        earnGoldBeans = info;
    }

    @Override
    public void getEarnGoldFail() {

    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Tapping the ad image does not hide the splash layer. When the ad's if_check is "1" a
        // logged-out user is sent to login; otherwise link_route chooses the target, outer_web and
        // outer_h5 open the same web view, outer_contact fires a plain VIEW intent, and an unknown
        // route does nothing.
        switch (v.getId()) {
            case R.id.adv_image:
                if ("1".equals(openPageAdvInfo.getIf_check()) && !DataUtil.isLogin(this)) {
                    IntentUtils.startAty(this, LoginActivity.class);
                } else {
                    if (openPageAdvInfo.getLink_route().equals("inner_web") || openPageAdvInfo.getLink_route().equals("news_info")) {
                        List<ParamUtils.NameValue> params = ParamUtils.build().put("url", openPageAdvInfo.getLink_value()).put("title", openPageAdvInfo.getWeb_title()).create();
                        IntentUtils.startAty(mContext, AdWebViewActivity.class, params);
                    } else if (openPageAdvInfo.getLink_route().equals("outer_web")) {
                        AdWebViewActivity.startAction(mContext, openPageAdvInfo.getLink_value(), "outer_web", openPageAdvInfo.getWeb_title());
                    } else if (openPageAdvInfo.getLink_route().equals("outer_h5")) {
                        AdWebViewActivity.startAction(mContext, openPageAdvInfo.getLink_value(), "outer_web", openPageAdvInfo.getWeb_title());
                    } else if (openPageAdvInfo.getLink_route().equals("outer_contact")) {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(openPageAdvInfo.getLink_value())));
                    } else if (openPageAdvInfo.getLink_route().equals("game_info")) {
                        GameDetailActivityNew.startAction(this, openPageAdvInfo.getLink_value(), openPageAdvInfo.getGame_name());
                    } else if (openPageAdvInfo.getLink_route().equals("game_newinfo")) {
                        GameDetailActivityNew.startAction(this, openPageAdvInfo.getLink_value(), openPageAdvInfo.getGame_name());
                    }
                }

                break;
            case R.id.advert_time:
                // Skipping hides the ad and sets mIsClickJumpAd, which makes every later getNotice
                // call return at once, and it posts the same NewBieWelfareEvent that showActivity1
                // posts.
                advLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(advLayout, View.GONE);
               Log.e("lazy", "2019 getNotice");
                mIsClickJumpAd = true;
                EventBus.getDefault().post(new NewBieWelfareEvent(NewBieWelfareEvent.FROM_SOURCE_MAIN, 0));

                break;
        }
    }


    /**
     * Branches are tried from strictest to loosest, and the first match wins: first the two
     * activities flagged both always and alert, then those flagged always, then each activity once
     * per day. All branches need getIsActivity; the daily branches show when
     * TimeUtil.getCurrentDay3 differs from the stored day string.
     */
    private void showAdv() {
        if (DataUtil.isActivityData(mContext)
                && !StringUtil.isEmpty(DataUtil.getIsImg(mContext))
                && DataUtil.getIsAlways(mContext)
                && DataUtil.getIsActivity(mContext)
                && DataUtil.getIsAlert(mContext)) {
            showActivity1();
        } else if (DataUtil.isActivity(mContext)
                && !StringUtil.isEmpty(DataUtil.getActivity2Img(mContext))
                && DataUtil.getActivity2Always(mContext)
                && DataUtil.getIsActivity(mContext)
                && DataUtil.getActivity2Alert(mContext)) {
            showActivity2();
        } else if (DataUtil.isActivityData(mContext)
                && !StringUtil.isEmpty(DataUtil.getIsImg(mContext))
                && DataUtil.getIsAlways(mContext)
                && DataUtil.getIsActivity(mContext)) {
            showActivity1();
        } else if (DataUtil.isActivity(mContext)
                && !StringUtil.isEmpty(DataUtil.getActivity2Img(mContext))
                && DataUtil.getActivity2Always(mContext)
                && DataUtil.getIsActivity(mContext)) {
            showActivity2();
        } else if (DataUtil.isActivityData(mContext)
                && !StringUtil.isEmpty(DataUtil.getIsImg(mContext))
                && DataUtil.getIsActivity(mContext)
                && !TimeUtil.getCurrentDay3().equals(SPUtils.getSharedStringData(mContext, "sp_key_first_open_day"))) {
            showActivity1();
        } else if (DataUtil.isActivity(mContext)
                && !StringUtil.isEmpty(DataUtil.getActivity2Img(mContext))
                && DataUtil.getIsActivity(mContext)
                && !TimeUtil.getCurrentDay3().equals(SPUtils.getSharedStringData(mContext, "sp_key_first_open_day2"))) {
            showActivity2();
        }
    }

    /**
     * Shows nothing itself; it posts a NewBieWelfareEvent, and state1 keeps that from happening
     * more than once for this activity.
     */
    private void showActivity1() {
Log.e("lazy","main_showActivity1()");
        if (!state1) return;
        state1 = false;

        EventBus.getDefault().post(new NewBieWelfareEvent(NewBieWelfareEvent.FROM_SOURCE_MAIN, 0));
    }

    /**
     * Shows the second activity's dialog at most once; the dialog's callback reads the stored
     * activity data at tap time and hands it to openActivityTwo.
     */
    private void showActivity2() {
        if (!state2) return;
        Log.e("lazy", "main showActivity2");
        state2 = false;
        DialogUtil.showWuYiActivityView2(mContext, new CommonCallBack() {
            @Override
            public void getCallBack() {
                openActivityTwo(DataUtil.getActivityData2(MainActivity.this));
            }
        });
    }

    private void openActivityTwo(WyActivityInfo info) {
        // A login is needed only when the activity is flagged for users. Otherwise the click is
        // recorded, a "game_newinfo" type opens the game whose id is in the url field, and an
        // "outer_h5" type opens AdWebViewActivity with a fixed string.
        if (DataUtil.getActivity2User(mContext) && !DataUtil.isLogin(mContext)) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("age1", String.valueOf(Constants.age));
            map1.put("sex", Constants.sex);
            map1.put("level", Constants.level);
            map1.put("username", Constants.username);
            MobclickAgent.onEventObject(mContext, "ClickPop-upAds", map1);

            if ("game_newinfo".equals(info.getType())) {
                IntentUtils.startAty(MainActivity.this, GameDetailActivityNew.class, "gameId", info.getUrl());
            } else if ("outer_h5".equals(info.getType())) {
                AdWebViewActivity.startAction(mContext, "nulls2");
            }
        }
    }

    /**
     * Result of the latest notice check, starting true. When the reject content is empty and
     * getIsActivity is true, the callback leaves it unchanged, so an earlier false carries over
     * into later calls.
     */
    private boolean type = true;

    /**
     * Example: on the first call, with empty reject content and getIsActivity true, type stays
     * true and showAdv runs; with reject content present, type becomes false and no pop-up is
     * shown by this or later carried-over checks.
     */
    private void getNotice() {
        if (mIsClickJumpAd) {
            return;
        }
        DataRequestUtil.getInstance(mContext).getNoticInfo(new NoticeCallBack() {
            @Override
            public void getCallBack(NoticeInfo info) {
                if (info.getReject().getContent() != null) {
                    //系统公告  首页弹窗关闭
                    type = false;
                } else {
                    if (!DataUtil.getIsActivity(MainActivity.this)) {
                        if (info.getNotice().getContent() != null) {
                            //活动公告  首页弹窗关闭
                            type = false;
                        } else {
                            type = true;
                        }
                    }
                }
                if (type) {
                    showAdv();
                }
            }
        });
    }


    /**
     * Countdown seconds shared by every post of mRunnable; it is never reset, so a rescheduled run
     * keeps counting down from whatever value is left.
     */
    private int time = 4;

    // 广告页关闭倒计时
    private Runnable mRunnable = new Runnable() {
        // Each run lowers the count and updates the skip label; the runnable posts itself again
        // only while the count is above zero, and at zero it hides the splash layer and stops.
        @Override
        public void run() {
            time--;
            advert_time.setText("跳过 " + time + "s");
            if (time <= 0) {
                advLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(advLayout, View.GONE);
            } else {
                AppUtils.getHandler().postDelayed(mRunnable, 1000);
            }
        }
    };
}
