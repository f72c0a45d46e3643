/*
 * Hosts a full-screen WebView that loads the welfare page from the pay_server host. It turns that
 * page's link clicks and script calls into native screens. initView configures the WebView,
 * registers the JsToJava bridge and the two clients, starts the presenter's earn-gold request, and
 * then loads the page with headers from getHeader. Clicked links pass through
 * shouldOverrideUrlLoading, which matches URL fragments in a fixed order and usually opens a
 * screen with request code RESULT_CODE; on return, onActivityResult calls the page's
 * window.onback() and refreshes the earn-gold data. The onPayPage flag is recomputed at every page
 * start and read by bridge calls, so Alipay payments and class-name launches act only on pages
 * from the pay_server host. An UpdateEvent reloads the page for the current account, and onDestroy
 * clears cookies and cache.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.interfaces.SignCallBack;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.AchievementTaskActivity;
import com.cyberia.game.ui.main.activity.EarnGoldActivity;
import com.cyberia.game.ui.main.activity.GameCenterActivity;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.main.activity.HomeTradeActivity;
import com.cyberia.game.ui.main.activity.NewGameStartActivity;
import com.cyberia.game.ui.main.activity.SignInActivity;
import com.cyberia.game.ui.main.activity.Task1Activity;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.main.activity.jifen.PointsMallActivity;
import com.cyberia.game.ui.manager.activity.adapter.EarnGoldWebContract;
import com.cyberia.game.ui.manager.activity.adapter.EarnWebPresenter;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.ui.user.event.UpdateEvent;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.PreferUtils;
import com.cyberia.game.util.Utils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 福利，活动，优惠界面
 */
public class WelfareActivity extends BasexActivity implements EarnGoldWebContract.View {

    /**
     * Injected by ButterKnife from R.id.progress_bar. initView sets its maximum to 100, and the
     * chrome client shows or hides it as the page loads.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Base welfare URL on the pay_server host, carrying the member name, token and brand. It is
     * built once in initView and reused by onEventMainThread.
     */
    private String testUrl = "";
    /**
     * Looked up with findViewById in initView rather than bound, so it stays null until then;
     * every other method assumes initView has already run.
     */
    WebView webView;
    /**
     * After initView this holds testUrl. The fallback in shouldOverrideUrlLoading compares clicked
     * links against its part before the question mark.
     */
    String url = "";
    String tetle = "";
    /**
     * Request code used for almost every screen opened from the page; onActivityResult answers
     * each return that carries it.
     */
    private int RESULT_CODE = 1001;

    /**
     * Latest earn-gold data from the presenter. It is null until getEarnGoldSuccess runs and stays
     * unchanged when a request fails; the sign branch handles both cases.
     */
    private EarnGoldBean earnGoldBeans;
    /**
     * Created in initView with this activity as its view. getEarnGold is called there and again
     * after each RESULT_CODE return.
     */
    private EarnWebPresenter mPresenter;
    // The first page is the pay server's welfare page; onPageStarted follows each later page.
    private volatile boolean onPayPage = true;

    /**
     * The layout must contain progress_bar, webview and v_top, which initView and ImmersionBar
     * look up by id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.act_webview1;
    }

    /**
     * Starts the page with a url extra; initView logs that extra before replacing it with testUrl.
     */
    public static void startAction(Context context, String url) {
        Intent intent = new Intent(context, WelfareActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument form, plus a type extra stored under the key type.
     */
    public static void startAction(Context context, String url, String type) {
        Intent intent = new Intent(context, WelfareActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Built with the no-argument Handler constructor while the activity is created on the main
     * thread, so it binds to the main looper. This lets handleMessage show toasts and call finish
     * even though payTask posts from a worker thread.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only RQF_PAY messages are handled; any other what value is ignored.
                case RQF_PAY: {
                    String tradeInfo = (String) msg.obj;
                    if (tradeInfo != null) {
                        String[] data = tradeInfo.split(";");
                        // The status segment is read as the text between its first opening brace
                        // and its last closing brace, so a first segment such as
                        // resultStatus={9000} yields the integer 9000.
                        int resultStatus = Integer.parseInt(data[0].substring(data[0].indexOf("{") + 1, data[0].lastIndexOf("}")));
                        String memo = data[1].substring(data[1].indexOf("{") + 1, data[1].lastIndexOf("}"));
                        // Status 9000 shows the first toast and any other status shows the second,
                        // while a null result shows a third. Every branch finishes the activity,
                        // so the page closes after any payment attempt.
                        if (resultStatus == 9000) {
                            showShortToast(getString(R.string.yyzfcg));
                            finish();
                        } else {
                            showShortToast(getString(R.string.yyzfsb));
                            finish();
                        }
                    } else {
                        showShortToast(getString(R.string.yywfpb));
                        finish();
                    }
                    break;
                }
            }
        }

    };


    /**
     * Order matters here: the WebView must be found and configured before the first loadUrl, so
     * the first page already gets the settings, both clients and the bridge.
     */
    @Override
    public void initView() {

        url = getIntent().getStringExtra("url");
        webView = findViewById(R.id.webview);
        // This registration lets onEventMainThread receive UpdateEvent posts on the main thread.
        EventBus.getDefault().register(this);

        initWebView();
        //加载进度条
        progressBar.setMax(100);
        LogUtils.loge("getIsActivity==6666666   " + url);

        // The earn-gold request is asynchronous. Until getEarnGoldSuccess arrives, earnGoldBeans
        // stays null and the sign branch takes its null path.
        mPresenter = new EarnWebPresenter(this);
        mPresenter.getEarnGold();

        // Member name and token are read at this moment. onEventMainThread later reuses this
        // string and appends the then-current name, token and channel.
        testUrl = getResources().getString(R.string.pay_server) + "home/welfare?username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" +
                DataUtil.getToken(this)
                + "&brand=" + Utils.getBrand();
        // From here on the field url is testUrl, whatever the intent carried, so the link
        // comparison in shouldOverrideUrlLoading uses the welfare page's path.
        url = testUrl;
        LogUtils.loge("getIsActivity==5555555   " + url);

        // mineUrl is what actually loads: testUrl with another username and token plus the install
        // channel. The field url keeps testUrl without the channel.
        String mineUrl = url + "&username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this)
                + "&channel=" + DeviceUtil.getChannel(GameApplication.getAppContext());

        // getHeader builds a fresh map on each call, so the token header reflects the login state
        // at the moment of loading.
        Map<String, String> header = getHeader();
        // Each WebView call in this class is followed by the same VdsAgent call with the same
        // arguments; keep these pairs together when editing.
        webView.loadUrl(mineUrl, header);
        VdsAgent.loadUrl(webView, mineUrl, header);

        // Uses dark status-bar text and registers the view R.id.v_top as the title bar for
        // ImmersionBar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(R.id.v_top)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("lazy", "onResume load");
        Map<String, String> header = getHeader();
        // Runs the page's window.onenter() on every resume. This includes the first resume right
        // after initView, when the page may still be loading; the function is defined by the page,
        // not by this class.
        webView.loadUrl("javascript:window.onenter()", header);
        VdsAgent.loadUrl(webView, "javascript:window.onenter()", header);

    }

    /**
     * Sets the user agent, JavaScript and storage settings, the JsToJava bridge, a chrome client
     * that drives the progress bar, and a view client that intercepts every clicked link.
     */
    private void initWebView() {
        // The user agent has the form Android--brand--model, which is the same string
        // JsToJava.getUserAgent returns; change both together.
        WebSettings webSettings = webView.getSettings();
        //设置自定义的UserAgent
        webSettings.setUserAgentString("Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel());
        //允许加载javascript
        webSettings.setJavaScriptEnabled(true);
        //允许JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用或禁用在WebView访问文件数据
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        //设置是否支持使用屏幕控件或手势进行缩放
        webSettings.setBuiltInZoomControls(true);
        //设置是否使用一个宽视图端口
        webSettings.setUseWideViewPort(true);
        //支持新建窗口
        webSettings.setSupportMultipleWindows(true);
        //启用或禁用WebView缓存API
        webSettings.setAppCacheEnabled(true);
        //启用或禁用DOM存储API
        webSettings.setDomStorageEnabled(true);
        //使窗口的内容适合屏幕
        webSettings.setLoadWithOverviewMode(true);
        //设置启用地理定位
        webSettings.setGeolocationEnabled(true);
        //最大储存容量
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        //设置插件状态
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //设置加载模式：不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //设置字体大小
        webSettings.setTextZoom(100);

        // Page scripts see the bridge as window.maiyou. It is registered before any loadUrl in
        // initView, so the first page can already call it.
        webView.addJavascriptInterface(new JsToJava(), "maiyou");
        WebChromeClient chromeClient = new WebChromeClient() {

            // Below 80 the bar is shown with the current value, and from 80 on it is hidden. For
            // example, progress 45 shows 45 of 100 and progress 85 hides the bar; a later page
            // starting below 80 shows it again.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                if (progressBar != null) {
                    if (newProgress >= 80) {
                        progressBar.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(progressBar, View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(progressBar, View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                "免责声明".equals(getIntent().getStringExtra("type"));
            }
        };
        webView.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(webView, chromeClient);

        //重写webView的客户端，防止点击后调用系统的浏览器
        webView.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every page start recomputes onPayPage from the new URL's host. Leaving the
                // pay_server host turns off alipayapp and the class-name route in skipAPPView
                // until a page on that host starts again.
                onPayPage = isPayHost(url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Handles each link the page navigates to and returns true on every path, so the
            // WebView never follows a link itself; pages change only through loadUrl or reload.
            // Checks run in a fixed order and the first match wins, so a URL containing both
            // task/day and trade goes to the daily task screen. Most branches send a logged-out
            // user to LoginActivity instead.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在此处理url的跳转过程
                LogUtils.loge("getIsActivity urlConection === " + url);

                //新手任务
                if (url.contains("task/novice")) {
                    // Each task branch first logs an analytics event with the cached Constants
                    // profile fields. It then opens Task1Activity with its type under RESULT_CODE,
                    // so the page gets window.onback() when the user returns.
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> params = new HashMap<>();
                        //增加事件属性
                        params.put("age1", String.valueOf(Constants.age));
                        params.put("sex", Constants.sex);
                        params.put("level", Constants.level);
                        params.put("username", Constants.username);
                        MobclickAgent.onEventObject(WelfareActivity.this, "ClickNewTask", params);
                        Intent intent = new Intent(mContext, Task1Activity.class);
                        intent.putExtra("type", "novice");
                        startActivityForResult(intent, RESULT_CODE);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));

                    }
                    return true;
                }
                // Checked after task/novice, so only URLs without that fragment reach the daily
                // task branch.
                if (url.contains("task/day")) {
                    //每日任务
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> params = new HashMap<>();
                        //增加事件属性
                        params.put("age1", String.valueOf(Constants.age));
                        params.put("sex", Constants.sex);
                        params.put("level", Constants.level);
                        params.put("username", Constants.username);
                        MobclickAgent.onEventObject(WelfareActivity.this, "ClickDailyTask", params);
                        Intent intent = new Intent(mContext, Task1Activity.class);
                        intent.putExtra("type", "day");
                        startActivityForResult(intent, RESULT_CODE);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));

                    }
                    return true;
                }
                // voucher matches anywhere in the URL and is tested before sign, trade and game?,
                // so any URL containing voucher goes to the coupon center.
                if (url.contains("voucher")) {
                    //优惠券中心
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> params = new HashMap<>();
                        //增加事件属性
                        params.put("age1", String.valueOf(Constants.age));
                        params.put("sex", Constants.sex);
                        params.put("level", Constants.level);
                        params.put("username", Constants.username);
                        MobclickAgent.onEventObject(mContext, "ClickIcon_CouponCenter", params);
                        Intent intent = new Intent(mContext, BringStockCenterActivity.class);
                        startActivityForResult(intent, RESULT_CODE);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));

                    }

                    return true;
                }
                //跳转金币任务
                if (url.equals("box9917://task")) {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> params = new HashMap<>();
                        //增加事件属性
                        params.put("age1", String.valueOf(Constants.age));
                        params.put("sex", Constants.sex);
                        params.put("level", Constants.level);
                        params.put("username", Constants.username);
                        MobclickAgent.onEventObject(WelfareActivity.this, "ClickDailyTask", params);
                        Intent intent = new Intent(mContext, EarnGoldActivity.class);
                        startActivityForResult(intent, RESULT_CODE);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));

                    }
                    return true;
                }
                //跳转登录
                if (url.equals("box9917://login")) {
                    // Login opens with request code 550 instead of RESULT_CODE, so on return
                    // onActivityResult reloads the page rather than calling window.onback(). There
                    // is no login check, because this is the login route itself.
                    IntentUtils.startAtyForResult(WelfareActivity.this, LoginActivity.class, 550);
                    return true;
                }
                // credit matches anywhere in the URL, including the query string.
                if (url.contains("credit")) {
                    //积分商城
                    if (DataUtil.isLogin(mContext)) {
                        Intent integralIntent = new Intent(mContext, PointsMallActivity.class);
                        startActivityForResult(integralIntent, RESULT_CODE);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                    return true;
                }
                if (url.contains("task/success")) {
                    if (DataUtil.isLogin(mContext)) {
                        //成就任务
                        Intent intentBt = new Intent(mContext, AchievementTaskActivity.class);
                        startActivityForResult(intentBt, RESULT_CODE);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));

                    }
                    return true;
                }
                if (url.contains("//user")) {
                    if (DataUtil.isLogin(mContext)) {
                        //账号安全
                        Intent intent = new Intent(mContext, AccountSafeActivity.class);
                        startActivityForResult(intent, RESULT_CODE);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));

                    }
                    return true;
                }
                // Requires both the box9917: scheme and the word gift, so a web link with gift in
                // its path skips this branch.
                if (url.contains("gift") && url.startsWith("box9917:")) {
                    if (DataUtil.isLogin(mContext)) {
                        startActivity(GiftCenterActivity.class);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                    return true;
                }
                // The sign branch has three cases. If the earn-gold data says today_issign is 1,
                // SignInActivity opens at once with type 2. Otherwise a bound mobile number is
                // required, including when earnGoldBeans or its sign info is still null. Without a
                // number, BindPhoneActivity opens with a toast. With one, getSign is requested and
                // its callback opens SignInActivity with type 1 and the returned QianDaoBean.
                if (url.contains("sign")) {
                    //签到
                    if (DataUtil.isLogin(mContext)) {
                        if (earnGoldBeans != null) {
                            if (earnGoldBeans.getSign_info() != null) {
                                if (earnGoldBeans.getSign_info().getToday_issign() == 1) {
                                    Intent intent = new Intent(mContext, SignInActivity.class);
                                    intent.putExtra("type", "2");
                                    intent.putExtra("earnGoldBeans", earnGoldBeans);
                                    startActivityForResult(intent, RESULT_CODE);
                                } else {
                                    if (StringUtil.isEmpty(DataUtil.getMemberInfo(GameApplication.getAppContext()).getMobile())) {
                                        BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), 0);
                                        Toast toast = Toast.makeText(mContext, getString(R.string.gybdcnlq), Toast.LENGTH_SHORT);
                                        toast.show();
                                        VdsAgent.showToast(toast);
                                    } else {
                                        // getSign is asynchronous, so SignInActivity starts only
                                        // when the callback fires; this method has already
                                        // returned true by then.
                                        DataRequestUtil.getInstance(WelfareActivity.this).getSign(new SignCallBack() {
                                            @Override
                                            public void getCallBack(QianDaoBean qianDaoBean) {
                                                Intent intent = new Intent(mContext, SignInActivity.class);
                                                intent.putExtra("type", "1");
                                                intent.putExtra("earnGoldBeans", earnGoldBeans);
                                                intent.putExtra("signDaylist", qianDaoBean);
                                                startActivityForResult(intent, RESULT_CODE);
                                            }
                                        });
                                    }
                                }
                            } else {
                                // Uses the same bound-mobile rule as above; this path is reached
                                // when earn-gold data exists but carries no sign info.
                                if (!StringUtil.isEmpty(DataUtil.getMemberInfo(GameApplication.getAppContext()).getMobile())) {
                                    DataRequestUtil.getInstance(WelfareActivity.this).getSign(new SignCallBack() {
                                        @Override
                                        public void getCallBack(QianDaoBean qianDaoBean) {
                                            Intent intent = new Intent(mContext, SignInActivity.class);
                                            intent.putExtra("type", "1");
                                            intent.putExtra("earnGoldBeans", earnGoldBeans);
                                            intent.putExtra("signDaylist", qianDaoBean);
                                            startActivityForResult(intent, RESULT_CODE);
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
                            // Reached before any earn-gold success. The callback puts whatever
                            // earnGoldBeans holds when it runs into the intent, which may still be
                            // null.
                            if (!StringUtil.isEmpty(DataUtil.getMemberInfo(GameApplication.getAppContext()).getMobile())) {
                                DataRequestUtil.getInstance(WelfareActivity.this).getSign(new SignCallBack() {
                                    @Override
                                    public void getCallBack(QianDaoBean qianDaoBean) {
                                        Intent intent = new Intent(mContext, SignInActivity.class);
                                        intent.putExtra("type", "1");
                                        intent.putExtra("earnGoldBeans", earnGoldBeans);
                                        intent.putExtra("signDaylist", qianDaoBean);
                                        startActivityForResult(intent, RESULT_CODE);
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
                    return true;
                }
                /**
                 * 交易详情
                 */
                if (url.contains("trade/detail")) {
                    // trade/detail must be tested before the general trade branch, which would
                    // otherwise catch it. The id and name query parameters go to
                    // TradeDetailActivity without a login check, and a missing parameter is passed
                    // as null.
                    Uri geturi = Uri.parse(url);
                    String scheme = geturi.getScheme();// box9917 协议类型
                    String tradeID = geturi.getQueryParameter("id");
                    String name = geturi.getQueryParameter("name");

                    LogUtils.loge("getIsActivity=0000=tradeID  " + tradeID);
                    TradeDetailActivity.startAction(mContext, tradeID, name);
                    return true;
                }
                // Any other URL containing trade opens the account trading screen after logging an
                // analytics event.
                if (url.contains("trade")) {
                    //账号交易
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> params = new HashMap<>();
                        //增加事件属性
                        params.put("age1", String.valueOf(Constants.age));
                        params.put("sex", Constants.sex);
                        params.put("level", Constants.level);
                        params.put("username", Constants.username);
                        MobclickAgent.onEventObject(mContext, "ClickIcon_AccountTransaction", params);
                        Intent intent = new Intent(mContext, HomeTradeActivity.class);
                        startActivityForResult(intent, RESULT_CODE);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                    return true;
                }

                // For a link ending in game?id=12, 12 is passed as gameId. For game?mid=34 with no
                // id, 34 is passed as both gameId and maiyou_gameid.
                if (url.contains("game?")) {
                    Uri geturi = Uri.parse(url);
                    String scheme = geturi.getScheme();// box9917 协议类型
                    /**获取名字叫id的值*/
                    String id = geturi.getQueryParameter("id");
                    /**获取名字叫mid的值*/
                    String mid = geturi.getQueryParameter("mid");

                    LogUtils.loge("getIsActivity==gameId  " + "");
                    LogUtils.loge("getIsActivity==id  " + id);
                    LogUtils.loge("getIsActivity==mid  " + mid);

                    //跳转游戏详情
                    if (DataUtil.isLogin(mContext)) {
                        if (id == null || TextUtils.isEmpty(id)) {
                            Intent i = new Intent(mContext, GameDetailActivityNew.class);
                            i.putExtra("gameId", mid);
                            i.putExtra("maiyou_gameid", mid);
                            startActivityForResult(i, RESULT_CODE);
                        } else {
                            Intent i = new Intent(mContext, GameDetailActivityNew.class);
                            i.putExtra("gameId", id);
                            startActivityForResult(i, RESULT_CODE);
                        }
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));

                    }
                    return true;
                }
                // invite= opens WebViewActivity with integer type 2, which is the same screen and
                // type as the share case in skipNativeView.
                if (url.contains("invite=")) {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> params = new HashMap<>();
                        //增加事件属性
                        params.put("age1", String.valueOf(Constants.age));
                        params.put("sex", Constants.sex);
                        params.put("level", Constants.level);
                        params.put("username", Constants.username);
                        MobclickAgent.onEventObject(mContext, "ClickToInviteFriends", params);
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("type", 2);
                        startActivityForResult(intent, RESULT_CODE);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                    return true;
                }
                LogUtils.loge("getIsActivity==urlConection  " + url);


                // Fallback for unmatched links: the clicked URL and the field url are both cut at
                // the first question mark and compared ignoring case. For example,
                // home/welfare?tab=2 on the loaded page's host cuts to the same text as the loaded
                // URL, so nothing opens. A different path opens AdWebViewActivity with the full
                // clicked URL.
                String tempHavaCookieUrl = url;
                String tempUrl = WelfareActivity.this.url;
                if (tempHavaCookieUrl.contains("?")) {
                    tempHavaCookieUrl = tempHavaCookieUrl.substring(0, tempHavaCookieUrl.indexOf("?"));
                }
                if (tempUrl.contains("?")) {
                    tempUrl = tempUrl.substring(0, tempUrl.indexOf("?"));
                }
                // A logged-out user is sent to LoginActivity with RESULT_CODE, even for a link to
                // the same page, so the return triggers window.onback() and a refresh.
                if (DataUtil.isLogin(mContext)) {
                    if (!tempHavaCookieUrl.equalsIgnoreCase(tempUrl)) {

                        Intent intent = new Intent(mContext, AdWebViewActivity.class);
                        intent.putExtra("url", url);
                        startActivityForResult(intent, RESULT_CODE);
                    }
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intent, RESULT_CODE);
                }

                return true;
            }


        });
    }

    /**
     * Compares only the hosts, ignoring case, scheme, port and path, so http and https pages on
     * the pay_server host both count. A null url, or one that Uri.parse gives no host, returns
     * false.
     */
    private boolean isPayHost(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(getString(R.string.pay_server)).getHost());
    }

    /**
     * webView获取headers内容
     */
    private Map<String, String> getHeader() {
        // These headers go with every loadUrl in this class, including the javascript: calls.
        // device-type is the fixed string 2, and device-id falls back to an empty string when the
        // preference is unset.
        Map<String, String> headers = new HashMap<>();
        headers.put("content-type", "text/html");
        headers.put("agent", DeviceUtil.getChannel(GameApplication.getAppContext()));
        headers.put("device-type", "2");
        headers.put("packagename", GameApplication.getAppContext().getPackageName());
        headers.put("device-version", DeviceUtil.getPhoneModel());
        headers.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        headers.put("app-version", DeviceUtil.getVersion(mContext));
        headers.put("token", DataUtil.getToken(mContext));
        headers.put("Referer", "http://www.game-portal.example");
        headers.put("device-id", PreferUtils.getString("aoYouDeviceId", ""));
        return headers;
    }

    /**
     * 调起第三方支付APP
     *
     * @param url
     */
    private void startPayActivity(String url) {
        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The what value that payTask sets and handleMessage checks.
     */
    private static final int RQF_PAY = 1000;

    /**
     * PayTask.pay blocks until the payment flow ends. The raw result string, possibly null, is
     * handed back to the main thread through handler as an RQF_PAY message.
     */
    private void payTask(final String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(WelfareActivity.this);
                String result = alipay.pay(orderInfo, false);
                Message msg = new Message();
                msg.what = RQF_PAY;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        // Clearing cookies acts on the process-wide CookieManager, so every WebView in the app
        // loses its cookies, not only this one. CookieSyncManager.createInstance must run before
        // getInstance, which throws otherwise.
        super.onDestroy();
        //清空所有Cookie
        CookieSyncManager.createInstance(this);  //Create a singleton CookieSyncManager within a context
        CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
        cookieManager.removeAllCookie();  // Removes all cookies.
        //同步Cookie
        CookieSyncManager.getInstance().sync();

        // Detaches both clients and turns JavaScript off so later page events no longer reach this
        // finished activity. clearCache(true) also deletes the disk cache files.
        webView.setWebChromeClient(null);
        VdsAgent.setWebChromeClient(webView, null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        //清理缓存
        webView.clearCache(true);
    }

    /**
     * Presenter callback storing the earn-gold data that the sign branch uses; a newer result
     * replaces an older one.
     */
    @Override
    public void getEarnGoldSuccess(EarnGoldBean earnGoldBeans) {
        this.earnGoldBeans = earnGoldBeans;
    }

    /**
     * Page scripts can call only the JavascriptInterface methods of this class. The WebView runs
     * these calls on its own background thread, not the main thread, which is why onPayPage is
     * volatile.
     */
    public class JsToJava {


        @JavascriptInterface
        public String getUserAgent() {
            String userAgent = "Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel();
            return userAgent;
        }

        @JavascriptInterface
        public void alert(String message) {
            ToastUitl.showShort(message);
        }

        /**
         * back and closeView both just finish the activity, so the page can use either name.
         */
        @JavascriptInterface
        public void back() {
            WelfareActivity.this.finish();
        }

        /**
         * Opens the game detail screen with the given id and an empty second argument, with no
         * login check, unlike the game? link branch.
         */
        @JavascriptInterface
        public void game(String id) {
            GameDetailActivityNew.startAction(mContext, id, "");
        }

        @JavascriptInterface
        public void news(String data) {
            NewsDetailActivity.startAction(mContext, data, getString(R.string.yyxwxq), "", false, false);
        }

        @JavascriptInterface
        public void showToast(String str) {
            ToastUitl.showShort(str);
        }

        @JavascriptInterface
        public void closeView() {
            finish();
        }

        /**
         * Hands the URL to the system as an ACTION_VIEW intent, so another app such as a browser
         * handles it. startActivity throws if nothing on the device can handle the URI.
         */
        @JavascriptInterface
        public void openUrl(String url) {
            Intent action = new Intent();
            action.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            action.setData(content_url);
            startActivity(action);
        }

        /**
         * Maps a route name from the page to a native screen. rechargePtb is tested first and
         * returns early; the other names are tried in order, and the last branch treats the string
         * as a class name. Only ClassNotFoundException is caught.
         */
        @JavascriptInterface
        public void skipAPPView(final String str) {
            LogUtils.loge("getIsActivity name  " + str);
            try {
                if ("rechargePtb".equals(str)) {
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 1);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                    return;
                }
                if (str != null && str.equals("service")) {
                    // service 不做处理
                } else if (str != null && str.equals("task/novice")) {
                    //新手任务
                    if (DataUtil.isLogin(mContext)) {

                        Map<String, Object> params = new HashMap<>();
                        //增加事件属性
                        params.put("age1", String.valueOf(Constants.age));
                        params.put("sex", Constants.sex);
                        params.put("level", Constants.level);
                        params.put("username", Constants.username);
                        MobclickAgent.onEventObject(WelfareActivity.this, "ClickNewTask", params);
                        Task1Activity.startAc(mContext, "novice");
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));

                    }
                } else if (str != null && str.equals("task/day")) {
                    //每日任务
                    if (DataUtil.isLogin(mContext)) {

                        Map<String, Object> params = new HashMap<>();
                        //增加事件属性
                        params.put("age1", String.valueOf(Constants.age));
                        params.put("sex", Constants.sex);
                        params.put("level", Constants.level);
                        params.put("username", Constants.username);
                        MobclickAgent.onEventObject(WelfareActivity.this, "ClickDailyTask", params);
                        Task1Activity.startAc(mContext, "day");
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));

                    }
                } else if (str != null && str.equals("voucher")) {
                    if (DataUtil.isLogin(mContext)) {
                        // This voucher route opens pay_server's home/MonthCard/ page in
                        // AdWebzjViewActivity. The voucher link in shouldOverrideUrlLoading opens
                        // the coupon center instead.
                        AdWebzjViewActivity.startAction(mContext, getResources().getString(R.string.pay_server) + "home/MonthCard/");
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));

                    }
                } else if (str.equals("newGame")) {
                    //新游首发
                    Map<String, Object> params = new HashMap<>();
                    //增加事件属性
                    params.put("age1", String.valueOf(Constants.age));
                    params.put("sex", Constants.sex);
                    params.put("level", Constants.level);
                    params.put("username", Constants.username);
                    MobclickAgent.onEventObject(mContext, "ClickIcon_NewGameFirstRelease", params);
                    startActivity(new Intent(mContext, NewGameStartActivity.class));
                } else if (str.equals("couponCore")) {
                    //优惠券中心
                    Map<String, Object> params = new HashMap<>();
                    //增加事件属性
                    params.put("age1", String.valueOf(Constants.age));
                    params.put("sex", Constants.sex);
                    params.put("level", Constants.level);
                    params.put("username", Constants.username);
                    MobclickAgent.onEventObject(mContext, "ClickIcon_CouponCenter", params);
                    BringStockCenterActivity.startAction(mContext);
                } else if (str.equals("credit")) {
                    //积分商城
                    if (DataUtil.isLogin(mContext)) {
                        startActivity(new Intent(mContext, PointsMallActivity.class));
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }

                } else if (str.equals("trade")) {
                    //账号交易
                    Map<String, Object> params = new HashMap<>();
                    //增加事件属性
                    params.put("age1", String.valueOf(Constants.age));
                    params.put("sex", Constants.sex);
                    params.put("level", Constants.level);
                    params.put("username", Constants.username);
                    MobclickAgent.onEventObject(mContext, "ClickIcon_AccountTransaction", params);
                    startActivity(new Intent(mContext, HomeTradeActivity.class));
                } else if (str.equals("todayKaifu")) {
                    //今日开服。
                    Map<String, Object> params = new HashMap<>();
                    //增加事件属性
                    params.put("age1", String.valueOf(Constants.age));
                    params.put("sex", Constants.sex);
                    params.put("level", Constants.level);
                    params.put("username", Constants.username);
                    MobclickAgent.onEventObject(mContext, "ClickIcon_OpenServiceToday", params);
                    HomeKFActivity.startAction(mContext);
                } else if ("rechargeVip".equals(str)) {
                    // 购买VIP
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 4);
                    } else {
                        startActivity(LoginActivity.class);
                    }

                } else if (str.contains("game?")) {

                    // Takes the text after the first equals sign, so game?id=123 gives 123. A
                    // string with no equals sign, or one ending in it, leaves gameId empty.
                    String s[] = str.split("=");
                    String gameId = "";
                    if (s.length > 1 && s[1] != null) {
                        gameId = s[1];
                    }
                    if (DataUtil.isLogin(mContext)) {
                        GameDetailActivityNew.startAction(mContext, gameId, "");
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }


                } else if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile()) && str.equals("com.cyberia.game.ui.manager.activity.BindPhoneActivity")) {
                    // Taken only when a mobile number is already bound and the exact class name is
                    // sent. With no bound number, the same name falls to the class-name branch
                    // below, which opens the same activity when the page is on the pay_server
                    // host.
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                } else {
                    // Off the pay_server host the class-name route does nothing. On it, str must
                    // be a fully qualified class name such as
                    // com.cyberia.game.ui.main.activity.SignInActivity, which is loaded with
                    // Class.forName and started without extras.
                    if (!onPayPage) return;
                    Class<?> aClass = Class.forName(str);
                    Intent intent = new Intent(mContext, aClass);
                    startActivity(intent);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        /**
         * Second routing entry point, taking a type and one extra value. Every case returns, and
         * unknown types are ignored.
         */
        @JavascriptInterface
        public void skipNativeView(final String appType, final String exts) {
            LogUtils.loge("getIsActivity appType  " + appType + "  exts " + exts);
            LogUtils.loge("getIsActivity appType === " + appType);
            switch (appType) {
                // Logs an analytics event and starts another WelfareActivity through startAction
                // with a pay_server home/monthCard/ URL.
                case "monthly_card":
                    Map<String, Object> params = new HashMap<>();
                    //增加事件属性
                    params.put("age1", String.valueOf(Constants.age));
                    params.put("sex", Constants.sex);
                    params.put("level", Constants.level);
                    params.put("username", Constants.username);
                    MobclickAgent.onEventObject(mContext, "ClickMonthlycard", params);
                    startAction(mContext, getResources().getString(R.string.pay_server) + "home/monthCard/");
                    return;
                case "rechargePtb":
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 1);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                    return;
                case "rechargeVip":
                    // 购买VIP
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 4);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                    return;
                case "rechargeTransfer":
                    WebViewActivity.startAction(mContext, 1);
                    return;
                case "share":
                    WebViewActivity.startAction(mContext, 2);
                    return;
                case "avatar":
                    AccountSafeActivity.startAction(mContext);
                    return;
                case "qq":
                    startActivity(QQActivity.class);
                    return;
                case "game":
                    GameDetailActivityNew.startAction(mContext, exts, "");
                    return;
                // exts picks an index, and the index picks one screen. For example, ranking gives
                // 5, which finishes this page and opens HomeRankActivity with true and 0; new
                // gives 6 and the same screen with false. An unknown exts gives -1, and the page
                // stays open. Every inner case returns, so this case never falls through to
                // menuCenter.
                case "ui":
                    int i;
                    switch (exts) {
                        case "new":
                            i = 6;
                            break;
                        case "ranking":
                            i = 5;
                            break;
                        case "trade":
                            i = 2;
                            break;
                        case "game":
                            i = 1;
                            break;
                        case "openService":
                            i = 0;
                            break;
                        case "discount":
                            i = 3;
                            break;
                        case "h5":
                            i = 4;
                            break;
                        default:
                            i = -1;
                            break;
                    }
                    switch (i) {
                        case 0://开服
                            finish();
                            HomeKFActivity.startAction(WelfareActivity.this);
                            return;

                        case 1://游戏大厅
                            finish();
                            GameCenterActivity.startAction(mContext, false);
                            return;
                        case 2://trade
                            finish();
                            // trade, discount and h5 open no screen here. After finishing this
                            // page, they post the Integer 5, 6 or 7 on the default EventBus for a
                            // subscriber to handle.
                            EventBus.getDefault().post(5);
                            return;
                        case 3://discount
                            finish();
                            EventBus.getDefault().post(6);
                            return;
                        case 4://h5
                            finish();
                            EventBus.getDefault().post(7);
                            return;
                        case 5://热门
                            finish();
                            HomeRankActivity.startAction(mContext, true, 0);
                            return;
                        case 6://最新
                            finish();
                            HomeRankActivity.startAction(mContext, false, 0);
                            return;
                        default:
                            return;
                    }
                // Posts Integer 4 on the default EventBus after finishing, like the trade,
                // discount and h5 cases.
                case "menuCenter":
                    finish();
                    EventBus.getDefault().post(4);
                    return;
                default:
                    return;
            }

        }

        @JavascriptInterface
        public void alipayapp(String data) {
            // Payment starts only while the current page is on the pay_server host and an Alipay
            // app is installed. Off the host nothing happens; with no Alipay app a toast is shown.
            // data is passed unchanged to PayTask.pay as the order string.
            if (!onPayPage) return;
            if (DeviceUtil.checkAliPayInstalled(mContext)) {
                payTask(data);
            } else {
                showShortToast(getString(R.string.yyqxazali));
            }
        }

        @JavascriptInterface
        public String getClientToken(String Method, String path) {
            // Returns the MD5 of Method, the current time formatted with TimeUtil.dateFormatYMD3,
            // and a fixed suffix. The value for a given method stays the same as long as that
            // formatted time does not change.
            String token = Md5Security.getMD5(Method + TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis()) + "CLIENT_TOKEN_SALT_PLACEHOLDER");
            return token;
        }
    }


    /**
     * A failed request leaves earnGoldBeans as it was, either null or an earlier result.
     */
    @Override
    public void getEarnGoldFail() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.loge("requestCode  " + requestCode + " resultCode  " + resultCode);
        if (RESULT_CODE == requestCode) {
            Log.e("lazy", "onActivityResult load");
            Map<String, String> header = getHeader();
            webView.loadUrl("javascript:window.onback()", header);
            VdsAgent.loadUrl(webView, "javascript:window.onback()", header);
            //刷新
            mPresenter.getEarnGold();
        } else if (requestCode == 550) {
            webView.reload();
        }

    }

    /**
     * 切换账号获取新的url
     *
     * @param updateEvent
     */
    public void onEventMainThread(UpdateEvent updateEvent) {
        // Runs on the main thread for each UpdateEvent posted on the default EventBus, through the
        // registration in initView. It rebuilds the load URL from testUrl with the current member
        // name, token and channel, then loads it with fresh headers, replacing whatever page was
        // showing.
        LogUtils.loge("getIsActivity  onResume  ");
        url = testUrl;
        Log.e("lazy", "onEventMainThread load");
        String mineUrl = url + "&username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this)
                + "&channel=" + DeviceUtil.getChannel(GameApplication.getAppContext());
        Map<String, String> header = getHeader();
        webView.loadUrl(mineUrl, header);
        VdsAgent.loadUrl(webView, mineUrl, header);

    }

}
