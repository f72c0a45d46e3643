/*
 * Hosts the pay center's web pages in a WebView and connects them to native payment apps and
 * screens. initView builds the start URL from viewType, the member name and the stored token, then
 * loads it with the headers from getHeader. The WebViewClient loads ordinary navigations itself so
 * every page gets those headers, and the token is sent only to the pay center's host. Page
 * JavaScript reaches the app through JsToJava, whose calls work only while onPayPage says the
 * current page is on that host. Wallet links go to external apps, and in-app Alipay payments run
 * on a worker thread whose result returns through handler to the main thread.
 */
package com.cyberia.game.ui.main.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.GameCenterActivity;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.manager.activity.AccountSafeActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.GoldCoinsListActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.PreferUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class PayWebActivity01 extends BasexActivity {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.webview)
    WebView wv;
    private static final String TAG = "PayWebActivity01";
    /**
     * Message code for the in-app payment result sent to handler; it is also the EventBus integer
     * that makes onEventMainThread reload the start page.
     */
    private static final int RQF_PAY = 1000;

    /**
     * Opens the page chosen by viewType: 1 recharge, 2 tasks, 3 trade, 4 VIP; viewType 3 needs the
     * tradeId overload.
     */
    public static void startAction(Context mContext, int viewType) {
        Intent intent = new Intent(mContext, PayWebActivity01.class);
        intent.putExtra("viewType", viewType);
        mContext.startActivity(intent);
    }

    public static void startAction(Context mContext, int viewType, String tradeId) {
        Intent intent = new Intent(mContext, PayWebActivity01.class);
        intent.putExtra("viewType", viewType);
        intent.putExtra("tradeId", tradeId);
        mContext.startActivity(intent);
    }

    /**
     * Base address read from R.string.pay_server in initView; isPayHost compares each page's host
     * with this one, so it must be set before any page loads.
     */
    private String PAY_CENTER_URL = "";
    boolean isFirst = true;
    /**
     * Start URL built once in initView, token included, and reused for every reload of the start
     * page.
     */
    StringBuffer urlBuffer = new StringBuffer();
    private int viewType = 1;
    // The first page is the pay center's own; onPageStarted follows each later page.
    private volatile boolean onPayPage = true;
    /**
     * Created on the main thread along with the activity, so messages sent from the payment thread
     * in payTask are handled on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY:
                    String result = (String) msg.obj;
                    if (result != null) {
                        // The result is split on ';' and the text between the first '{' and the
                        // last '}' of the first segment is read as the status; for
                        // resultStatus={9000};memo={};result={...} that gives 9000, which shows
                        // the success toast.
                        String[] resultString = result.split(";");
                        String str1 = resultString[0];
                        int start = str1.indexOf("{");
                        int end = str1.lastIndexOf("}");
                        String resultStautsOne = str1.substring(start + 1, end);
                        String str2 = resultString[1];
                        int start1 = str2.indexOf("{");
                        int end1 = str2.lastIndexOf("}");
                        str2.substring(start1 + 1, end1);
                        int payResult = Integer.parseInt(resultStautsOne);
                        if (payResult == 9000) {
                            showShortToast(getString(R.string.yyzfcg));
                            finish();
                        } else {
                            finish();
                        }
                    } else {
                        // A null result shows a different toast; in every branch the activity
                        // closes.
                        showShortToast(getString(R.string.yywfpb));
                        finish();
                    }
                    break;
            }
            super.handleMessage(msg);
        }

    };

    @Override
    public void initView() {
        // Values from onProgressChanged run from 0 to 100.
        progressBar.setMax(100);
        // Registered so onEventMainThread receives posted integers; onDestroy unregisters.
        EventBus.getDefault().register(this);
        PAY_CENTER_URL = getResources().getString(R.string.pay_server);
        initWebView();
        viewType = getIntent().getIntExtra("viewType", 1);
        String titleName = "";
        // Sets the title and, for recharge (1) and VIP (4), logs an analytics event with the
        // cached user profile from Constants.
        switch (viewType) {
            case 1:
                titleName = getString(R.string.yychzx);
                Map<String, Object> mapChoujiang = new HashMap<>();
                mapChoujiang.put("PlatformCoinViewAppear", "PlatformCoinViewAppear");
                mapChoujiang.put("age1", String.valueOf(Constants.age));
                mapChoujiang.put("sex", Constants.sex);
                mapChoujiang.put("level", Constants.level);
                mapChoujiang.put("username", Constants.username);
                MobclickAgent.onEventObject(this, "PlatformCoinViewAppear", mapChoujiang);
                break;
            case 2:
                titleName = getString(R.string.yyrwzx);
                break;
            case 3:
                titleName = getString(R.string.yygmsp);
                break;
            case 4:
                titleName = getString(R.string.yyhyzx);
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                MobclickAgent.onEventObject(this, "MemberCenterViewAppear", map);
                break;
        }
        // The title's back button steps back through page history first and closes the activity
        // only when there is no history left.
        showTitle(titleName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wv.canGoBack()) {
                    wv.goBack();
                } else {
                    finish();
                }
            }
        });
        // Only the task page gets a right button, which opens the coin history list.
        if (viewType == 2) {
            showRightBtn(getString(R.string.yyls), new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    startActivity(GoldCoinsListActivity.class);
                }
            });
        }
        MemberInfo memberInfo = DataUtil.getMemberInfo(mContext);
        // Example: viewType 3 with tradeId 42 builds PAY_CENTER_URL +
        // home/trade?id=42&username=<name>&token=<token>; the other types add no id, and type 4
        // adds version=2.5.
        if (viewType == 1) {
            urlBuffer.append(PAY_CENTER_URL + "home/recharge?");
        } else if (viewType == 2) {
            urlBuffer.append(PAY_CENTER_URL + "home/task?");
        } else if (viewType == 3) {
            urlBuffer.append(PAY_CENTER_URL + "home/trade?");
            String tradeId = getIntent().getStringExtra("tradeId");
            urlBuffer.append("id=" + tradeId + "&");
        } else if (viewType == 4) {
            urlBuffer.append(PAY_CENTER_URL + "home/vip?version=2.5&");
        }
        urlBuffer.append("username=" + memberInfo.getMember_name());
        urlBuffer.append("&token=" + DataUtil.getToken(mContext));
        // Logs the URL cut just before &token= so the token value stays out of the log.
        LogUtils.loge(urlBuffer.substring(0, urlBuffer.lastIndexOf("&token=")));
        wv.loadUrl(urlBuffer.toString(), getHeader());
    }

    /**
     * EventBus calls this on the main thread for every posted Integer; only RQF_PAY (1000) reloads
     * the start URL with fresh headers.
     */
    public void onEventMainThread(Integer integer) {
        if (integer == RQF_PAY) {
            wv.loadUrl(urlBuffer.toString(), getHeader());
        }

    }

    /**
     * 初始化WebView控件
     */
    private void initWebView() {
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setUseWideViewPort(true);
        // The page cache is off, so each load goes to the server again.
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setDefaultFontSize(15);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setGeolocationEnabled(true);
        // Pages call JsToJava methods through the global JavaScript object maiyou, which works
        // only because JavaScript is enabled above.
        wv.addJavascriptInterface(new JsToJava(), "maiyou");
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // The bar is hidden once loading reaches 80 percent rather than waiting for
                    // 100.
                    if (newProgress >= 80) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each page's own title replaces the one set in initView.
                showTitle(title);
                super.onReceivedTitle(view, title);
            }
        });
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Wallet links are never loaded in the WebView: they go to an external app, and
                // this activity closes if that app starts.
                if (url.contains("alipay.com") || url.contains("alipays://") || url.contains("alipayqr://")) {
                    startPayActivity(url);
                    return true;
                }
                if (url.startsWith("weixin://wap/pay?")) {
                    // When the WeChat app is not installed, the activity closes and shows a toast
                    // instead of trying the link.
                    if (!DeviceUtil.isWeixinAvilible(mContext)) {
                        finish();
                        showShortToast(getString(R.string.yyqxazwx));
                        return true;
                    }
                    startPayActivity(url);
                    return true;
                }
                // getHeader returns a new map on each call, so removing the token here affects
                // only this request; pages off the pay center host get the other headers but no
                // token.
                Map<String, String> headers = getHeader();
                if (!isPayHost(url)) {
                    headers.remove("token");
                }
                // Loading the URL here and returning true is what attaches the headers to in-page
                // navigation.
                view.loadUrl(url, headers);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs on every page start, including redirects, so the bridge follows whichever
                // host is current.
                onPayPage = isPayHost(url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Logs the member-description analytics event only when that exact URL finishes
                // loading.
                if (url.equals("http://sys.gamehub.example/home/vip/summary.html")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(PayWebActivity01.this, "ClickMemberDescription", map);
                }
            }
        });
    }

    /**
     * Case-insensitive host match against PAY_CENTER_URL; a null URL, or one with no host such as
     * a mailto link, gives false.
     */
    private boolean isPayHost(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(PAY_CENTER_URL).getHost());
    }

    /**
     * Headers sent with every in-app load; the token is read from stored data at call time, so
     * each reload carries the current one.
     */
    private Map<String, String> getHeader() {
        Map<String, String> mHeaders = new HashMap<>();
        mHeaders.put("content-type", "text/html");
        mHeaders.put("agent", DeviceUtil.getChannel(GameApplication.getAppContext()));    //渠道号
        mHeaders.put("device-type", "2");
        mHeaders.put("packagename", GameApplication.getAppContext().getPackageName());
        mHeaders.put("device-version", DeviceUtil.getPhoneModel());
        mHeaders.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        mHeaders.put("app-version", DeviceUtil.getVersion(mContext));
        mHeaders.put("token", DataUtil.getToken(mContext));
        mHeaders.put("device-id", PreferUtils.getString("aoYouDeviceId", ""));
        mHeaders.put("Referer", "http://www.gamehub.example");  //访问标志
        return mHeaders;
    }

    /**
     * js暴露出来的方法
     */
    public class JsToJava {
        @JavascriptInterface
        public void showToast(String info) {
            // Every bridge method returns at once, or returns null, unless the current page is on
            // the pay center host.
            if (!onPayPage) return;
            showLongToast(info);
        }

        @JavascriptInterface
        public void logout() {
            if (!onPayPage) return;
            logoutUser();
        }

        @JavascriptInterface
        public void closeView() {
            if (!onPayPage) return;
            finish();
        }

        @JavascriptInterface
        public void openUrl(String url) {
            if (!onPayPage) return;
            // Hands the link to whatever app outside this WebView handles it.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }

        @JavascriptInterface
        public void payresult(String payResult) {
        }

        @JavascriptInterface
        public void alipayapp(String orderInfo) {
            if (!onPayPage) return;
            // Checks for the Alipay app before starting payTask; otherwise it only shows a toast.
            if (DeviceUtil.checkAliPayInstalled(mContext)) {
                payTask(orderInfo);
            } else {
                showShortToast(getString(R.string.yyqxazali));
            }
        }

        //通用接口
        @JavascriptInterface
        public void skipAPPView(String className) {
            if (!onPayPage) return;
            try {
                // A member with a mobile number who is sent to BindPhoneActivity has it started
                // through the class directly; every other name is resolved by reflection, and an
                // unknown class name is only printed.
                if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile()) && className.equals("com.cyberia.game.ui.manager.activity.BindPhoneActivity")) {
                    startActivity(BindPhoneActivity.class);
                } else {
                    Class turnActivityName = Class.forName(className);
                    Intent intent = new Intent(mContext, turnActivityName);
                    startActivity(intent);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        //跳转本地view
        @JavascriptInterface
        public void skipNativeView(String viewName, String viewType) {
            if (!onPayPage) return;
            // Unknown view names do nothing; several targets close this activity first and post 4
            // or 5 on EventBus for other subscribers to act on.
            switch (viewName) {
                case "avatar":
                    AccountSafeActivity.startAction(mContext);
                    break;
                case "game":
                    GameDetailActivityNew.startAction(mContext, viewType,"");
                    break;
                case "rechargeTransfer":
                    WebViewActivity.startAction(mContext, 1);
                    break;
                case "designationUI":
                    // Here viewType is the page's string argument, not the activity's int field.
                    switch (viewType) {
                        case "new":
                            finish();
                            HomeRankActivity.startAction(mContext, false, 0);
                            break;
                        //官服直充
                        case "h5":
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                        //交易
                        case "trade":
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                        //打折
                        case "discount":
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                        //开服
                        case "openService":
                            finish();
                            HomeKFActivity.startAction(PayWebActivity01.this);
                            break;
                        //排行
                        case "ranking":
                            finish();
                            HomeRankActivity.startAction(mContext, true, 0);
                            break;
                        //专区
                        case "game":
                            finish();
                            GameCenterActivity.startAction(mContext, false);
                            break;
                    }
                    break;
                case "monthly_card":
                    Map<String, Object> mapChoujiang = new HashMap<>();
                    mapChoujiang.put("age1", String.valueOf(Constants.age));
                    mapChoujiang.put("sex", Constants.sex);
                    mapChoujiang.put("level", Constants.level);
                    mapChoujiang.put("username", Constants.username);
                    MobclickAgent.onEventObject(PayWebActivity01.this, "ClickMonthlycard", mapChoujiang);
                    // Opens the month card page under the same pay server base.
                    AdWebViewActivity.startAction(mContext, getResources().getString(R.string.pay_server) + "home/monthCard/");
                    break;
                case "share":
                    WebViewActivity.startAction(mContext, 2);
                    break;
                case "menuCenter":
                    finish();
                    EventBus.getDefault().post(4);
                    break;
            }
        }

        /**
         * 客户端令牌：MD5(key + 当前时间 + 密钥)
         */
        @JavascriptInterface
        public String getClientToken(String key, String os) {
            if (!onPayPage) return null;
            // The result depends only on key and the current time formatted with
            // TimeUtil.dateFormatYMD3, so it changes whenever that formatted value changes.
            String siteos_api = key + TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis()) + "CLIENT_TOKEN_SECRET_PLACEHOLDER";
            return Md5Security.getMD5(siteos_api);
        }
    }

    /**
     * Asks the Alipay SDK to take over the URL. If the SDK declines, the start page is reloaded.
     * If it accepts, the callback closes the activity on the UI thread, with a toast chosen by the
     * return URL and result code 9000.
     */
    private void handleAliPayUrl(String url) {
        PayTask alipay = new PayTask(this);
        if (!alipay.payInterceptorWithUrl(url, true, new H5PayCallback() {
            @Override
            public void onPayResult(final H5PayResultModel result) {
                String reUrl = result.getReturnUrl();
                String resultStatus = result.getResultCode();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(reUrl)) {
                            if ("9000".equals(resultStatus)) {
                                showShortToast(getString(R.string.yyzfcg));
                                finish();
                            } else {
                                finish();
                            }
                        } else {
                            showShortToast(getString(R.string.yyzfsb));
                            finish();
                        }
                    }
                });
            }
        })) {
            wv.loadUrl(urlBuffer.toString(), getHeader());
        }

    }

    private void startPayActivity(String url) {
        Intent intent;
        try {
            // Parses the link as an intent URI, adds the browsable category and clears any
            // component so only apps that declare such links can open it. This activity closes
            // after a successful start; a parse or start failure leaves it open.
            intent = Intent.parseUri(url,
                    Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void payTask(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the payment ends, so it runs on this new thread and its
                // result goes to handler.
                PayTask aliPay = new PayTask(PayWebActivity01.this);
                String result = aliPay.pay(orderInfo, false);
                Message msg = new Message();
                msg.what = RQF_PAY;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread aliPayThread = new Thread(payRunnable);
        aliPayThread.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_web;
    }

    /**
     * 消息提示 当前用户信息失效，需要退出登录
     */
    public void logoutUser() {
        // Called from the bridge when the page reports an expired login: clears stored user data,
        // closes this screen and opens the login screen.
        showShortToast(getString(R.string.yyloginfail));
        DataUtil.clearData(mContext);
        this.finish();
        startActivity(LoginActivity.class);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key steps through page history before it closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wv.canGoBack()) {
                wv.goBack();
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters before the WebView is cleared, so no posted integer reaches
        // onEventMainThread once wv is null.
        EventBus.getDefault().unregister(this);
        if (wv != null) {
            wv.stopLoading();
            // A blank page replaces the pay page so its scripts stop before the reference is
            // dropped.
            wv.loadUrl("about:blank");
            wv = null;
        }
        finish();
    }
}
