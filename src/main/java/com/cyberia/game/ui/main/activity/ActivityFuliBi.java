/*
 * Hosts the pay server's welfare page in a WebView, decides which page navigations stay in the
 * WebView and which open native screens or payment apps, and exposes a JavaScript bridge so the
 * page can call back into the app. initView builds the start URL and headers, and initWebView
 * installs the settings, the bridge, the progress and title client, and the URL router. Each page
 * start records in trustedPage whether the page's host is the pay server's host, and the bridge
 * methods that start arbitrary activities or Alipay payments check that flag. Alipay payments run
 * on a worker thread and report back through the handler, which closes the activity whatever the
 * outcome.
 */
package com.cyberia.game.ui.main.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.manager.activity.AccountSafeActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.IdentityCardActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.manager.activity.QQActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.manager.activity.WelfareActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.PreferUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Full-screen WebView activity; its layout comes from getLayoutId and the base class calls
 * initView to set it up.
 */
public class ActivityFuliBi extends BasexActivity {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private WebView webView;
    /**
     * Written on each page start and read by bridge methods, which WebView runs on its own thread
     * rather than the UI thread; volatile makes each new value visible across those threads.
     */
    private volatile boolean trustedPage;
    /**
     * The `what` code that marks a Message as an Alipay result, so handleMessage can pick it out
     * from other messages.
     */
    private static final int RQF_PAY = 1000;


    /**
     * Created during field initialisation on the activity's thread, so the no-argument Handler
     * binds to that thread's looper, and the payment results posted from payTask's worker thread
     * are handled there.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY:
                    String result = (String) msg.obj;
                    if (result != null) {
                        String[] entity = result.split(";");
                        // Takes the text between the first "{" and the last "}" of each
                        // ";"-separated segment; for a result like
                        // "resultStatus={9000};memo={ok}", entity[0] yields "9000".
                        String resultStatus = entity[0].substring(entity[0].indexOf("{") + 1, entity[0].lastIndexOf("}"));
                        String resultInfo = entity[1].substring(entity[1].indexOf("{") + 1, entity[1].lastIndexOf("}"));
                        // Only status 9000 counts as success; any other parseable status shows the
                        // failure toast, and every branch, including a null result, finishes the
                        // activity.
                        if (Integer.parseInt(resultStatus) == 9000) {
                            // 通知  支付宝支付成功
                            showShortToast(getString(R.string.yyzfcg));
                            ActivityFuliBi.this.finish();
                        } else {
                            showShortToast(getString(R.string.yyzfsb));
                            ActivityFuliBi.this.finish();
                        }
                    } else {
                        showShortToast(getString(R.string.yywfpb));
                        ActivityFuliBi.this.finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initView() {
        webView = findViewById(R.id.fulibi);
        initWebView();
        // The start URL carries the member name, session token and channel as query parameters on
        // the pay server's "home/flb" path, and the same token also goes in the headers.
        String url = getApplicationContext().getString(R.string.pay_server) + "home/flb?username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this)+"&channel="+DeviceUtil.getChannel(GameApplication.getAppContext());
        Map<String, String> extraHeaders = getHeader();
        webView.loadUrl(url, extraHeaders);
        // Reports the same URL and headers to the VdsAgent tracker after the real load, matching
        // the paired VdsAgent calls used around other WebView events here.
        VdsAgent.loadUrl(webView, url, extraHeaders);

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_fuli_tiaozhuan;
    }

    /**
     * 配置WebView
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void initWebView() {
        // The User-Agent set here matches the string the bridge's getUserAgent returns, so the
        // server and the page's scripts see the same device identity.
        WebSettings settings = webView.getSettings();
        //修改User-Agent
        settings.setUserAgentString("Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel());
        //不使用缓存:
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //启用JavaScript
        settings.setJavaScriptEnabled(true);
        // JavaScript must be enabled for the "maiyou" bridge below to be reachable from the page.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持下载
        webView.setDownloadListener(new MyDownLoadListener(this));

        // Page scripts call the JsToJava methods through the global object "maiyou"; only methods
        // marked @JavascriptInterface are visible to them.
        webView.addJavascriptInterface(new JsToJava(), "maiyou");
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                if (progressBar != null) {
                    // The bar is hidden from 80 percent onward, so it disappears before loading
                    // fully completes; below that it shows the exact progress value.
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
                // 通过该方法可以获取到网页的标题。
                String mType = getIntent().getStringExtra("type");
                // The "type" intent extra can replace the page title with a fixed label; otherwise
                // the page's own title is shown.
                title = "免责声明".equals(mType) ? "免责声明" : title;

                // Every title change replaces the header, and its back action closes the activity
                // rather than going back in WebView history.
                showTitle(title, new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        ActivityFuliBi.this.finish();
                    }
                });
            }
        };
        webView.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(webView, chromeClient);
        webView.setWebViewClient(new WebViewClient() {
            //判断是否是跳转到微信，如果是则跳转，否则知己在本WebView中加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("lazy", url);
                // Checked before any other rule, so while logged out every navigation is consumed
                // and opens login with request code 550, which every native screen started here
                // also uses.
                if (!DataUtil.isLogin(mContext)) {
                    startActivityForResult(new Intent(mContext, LoginActivity.class), 550);
                    return true;
                }
                // Alipay and WeChat pay links are handed to the installed app; if the WeChat check
                // fails the activity closes and shows a toast asking the user to install it.
                if (url.contains("alipay.com") || url.contains("alipays://") || url.contains("alipayqr://")) {
                    startPayActivity(url);
                    return true;
                }
                if (url.startsWith("weixin://wap/pay?")) {
                    if (!DeviceUtil.isWeixinAvilible(mContext)) {
                        finish();
                        showShortToast(getString(R.string.yyqxazwx));
                    } else {
                        startPayActivity(url);
                    }
                    return true;
                }
                if (url.equals("box9917://login")) {
                    IntentUtils.startAtyForResult(ActivityFuliBi.this, LoginActivity.class, 550);
                    return true;
                }
                if (url.equals("box9917://screen-welfare")) {//福利中心
                    IntentUtils.startAtyForResult(ActivityFuliBi.this, WelfareActivity.class, 550);
                    return true;
                }
                if (url.contains("user/phone")) {//手机绑定
                    // A member with no mobile number is sent to bind a phone; one who already has
                    // a number goes to account security.
                    if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile()))
                        IntentUtils.startAtyForResult(ActivityFuliBi.this, BindPhoneActivity.class, 550);
                    else
                        IntentUtils.startAtyForResult(ActivityFuliBi.this, AccountSafeActivity.class, 550);
                    return true;
                }
                if (url.contains("user/realname")) {//实名认证
                    IntentUtils.startAtyForResult(ActivityFuliBi.this, IdentityCardActivity.class, 550);
                    return true;
                }

                Map<String, String> extraHeaders = getHeader();
                // Each call gets a fresh map from getHeader, so removing the token here only
                // affects this load; the session token is sent only to pages on the pay server's
                // host.
                if (!isOwnHost(url)) extraHeaders.remove("token");
                // Any URL not matched above is loaded here with the custom headers, and returning
                // true stops WebView from also loading it without them.
                view.loadUrl(url, extraHeaders);
                VdsAgent.loadUrl(view, url, extraHeaders);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recomputed on every page start, so a redirect or link to another host clears the
                // flag before that page's scripts can use the gated bridge methods.
                trustedPage = isOwnHost(url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Builds a new mutable map each time with device, app and session details; callers may change
     * it freely.
     */
    private Map<String, String> getHeader() {
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("content-type", "text/html");
        extraHeaders.put("agent", DeviceUtil.getChannel(GameApplication.getAppContext()));
        extraHeaders.put("device-type", "2");
        extraHeaders.put("packagename", GameApplication.getAppContext().getPackageName());
        extraHeaders.put("device-version", DeviceUtil.getPhoneModel());
        extraHeaders.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        extraHeaders.put("app-version", DeviceUtil.getVersion(mContext));
        extraHeaders.put("token", DataUtil.getToken(mContext));
        // 设备id
        extraHeaders.put("device-id", PreferUtils.getString("aoYouDeviceId", ""));
        extraHeaders.put("Referer", "http://www.gamebox.example");
        return extraHeaders;
    }

    private boolean isOwnHost(String url) {
        String host = Uri.parse(url).getHost();
        // Compares hosts only, not scheme or port; a URL with no host, such as "about:blank",
        // gives a null host and counts as foreign.
        return host != null && host.equals(Uri.parse(getString(R.string.pay_server)).getHost());
    }

    private void startPayActivity(String url) {
        try {
            Intent intent = Intent.parseUri(url,
                    Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            // Adding BROWSABLE and clearing the component and selector keep the intent implicit,
            // so it can only reach activities that accept browsable links.
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
            // The activity closes only after the payment app starts; if parsing fails or no app
            // handles the intent, the exception is logged and the page stays open.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens AdWebViewActivity with the given URL, not this activity; the monthly card action below
     * uses it.
     */
    public static void startAction(Context context, String url) {
        Intent intent = new Intent(context, AdWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Files the page tries to download are not fetched here; their URL is passed to whichever app
     * handles ACTION_VIEW for it.
     */
    public class MyDownLoadListener implements DownloadListener {
        private Context mContext;

        public MyDownLoadListener(Context context) {
            this.mContext = context;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        }
    }

    /**
     * 对alipay 支付调用的结果进行返回
     */
    private void payTask(final String orderInfo) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread and its
        // result string goes back to the handler as an RQF_PAY message.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                String result = new PayTask(ActivityFuliBi.this).pay(orderInfo, false);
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

    /**
     * The object registered as "maiyou"; its methods run on WebView's bridge thread, and each one
     * launches screens, shows toasts or finishes the activity in response to the page.
     */
    public class JsToJava {

        @JavascriptInterface
        public String getUserAgent() {
            return "Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel();
        }

        @JavascriptInterface
        public void alert(String message) {
            ToastUitl.showShort(message);
        }

        @JavascriptInterface
        public void back() {
            ActivityFuliBi.this.finish();
        }

        @JavascriptInterface
        public void game(String gameId) {
            GameDetailActivityNew.startAction(mContext, gameId,"");
        }

        @JavascriptInterface
        public void news(String articleId) {
            NewsDetailActivity.startAction(mContext, articleId, getString(R.string.yyxwxq), "", false,false);
        }

        @JavascriptInterface
        public void showToast(String message) {
            ToastUitl.showShort(message);
        }

        @JavascriptInterface
        public void closeView() {
            ActivityFuliBi.this.finish();
        }

        /**
         * Hands any URL the page passes to the app registered for ACTION_VIEW, with no host check.
         */
        @JavascriptInterface
        public void openUrl(String url) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void skipAPPView(String url) {
            try {
                // The recharge keywords open PayWebActivity with mode 1 for platform coins or 4
                // for VIP, and send logged-out users to login instead.
                if ("rechargePtb".equals(url)) {
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 1);
                    } else
                        startActivity(LoginActivity.class);
                } else if ("rechargeVip".equals(url)) {
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 4);
                    } else
                        startActivity(LoginActivity.class);
                } else if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile()) && url.equals("com.cyberia.game.ui.manager.activity.BindPhoneActivity"))
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                else {
                    // Any other string is treated as a fully qualified activity class name, but
                    // only for a page on the pay server's host; an unknown name throws
                    // ClassNotFoundException, which is logged.
                    if (!trustedPage) return;
                    Class<?> oClass = Class.forName(url);
                    Intent intent = new Intent(mContext, oClass);
                    startActivity(intent);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        /**
         * @param type  跳转类型
         * @param value 跳转目标
         */
        @JavascriptInterface
        public void skipNativeView(String type, String value) {
            // A switch on a String needs a non-null type, and an unknown type or an unknown "ui"
            // value does nothing.
            switch (type) {
                case "ui":
                    switch (value) {
                        // Each "ui" target finishes this activity first, then opens a native
                        // screen or posts an integer event on EventBus for subscribers to switch
                        // sections; each value gets its own integer.
                        case "game":                //游戏中心
                            finish();
                            GameCenterActivity.startAction(mContext, false);
                            break;
                        case "h5":
                            finish();
                            EventBus.getDefault().post(7);
                            break;
                        case "trade":             //交易中心
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                        case "discount":            //折扣中心
                            finish();
                            EventBus.getDefault().post(6);
                            break;
                        case "ranking":            //游戏排行
                            finish();
                            HomeRankActivity.startAction(mContext, true, 0);
                            break;
                        case "new":
                            finish();
                            HomeRankActivity.startAction(mContext, false, 0);
                            break;
                        case "openService":        //开服
                            finish();
                            HomeKFActivity.startAction(ActivityFuliBi.this);
                            break;
                    }
                    break;
                case "game":
                    GameDetailActivityNew.startAction(mContext, value,"");
                    break;
                case "share":
                    //分享UI
                    WebViewActivity.startAction(mContext, 2);
                    break;
                case "menuCenter":
                    finish();
                    EventBus.getDefault().post(4);
                    break;
                case "avatar":
                    //上传头像
                    AccountSafeActivity.startAction(mContext);
                    break;
                case "monthly_card":                    //月卡
                    // Sends a "ClickMonthlycard" analytics event with the profile fields held in
                    // Constants before opening the monthly card page.
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(mContext, "ClickMonthlycard", map);
                    startAction(mContext, getResources().getString(R.string.pay_server) + "home/monthCard/");
                    break;
                case "qq":                                //QQ
                    startActivity(QQActivity.class);
                    break;
                case "rechargePtb":                        //充币
                    if (DataUtil.isLogin(mContext))
                        PayWebActivity.startAction(mContext, 1);
                    else
                        startActivity(LoginActivity.class);
                    break;
                case "rechargeVip":                        //充值
                    if (DataUtil.isLogin(mContext))
                        PayWebActivity.startAction(mContext, 4);
                    else
                        startActivity(LoginActivity.class);
                    break;
                case "rechargeTransfer":
                    WebViewActivity.startAction(mContext, 1);
                    break;
            }
        }

        /**
         * 支付
         *
         * @param orderInfo 订单信息
         */
        @JavascriptInterface
        public void alipayapp(String orderInfo) {
            // Pays only from a page on the pay server's host; without Alipay installed it shows a
            // toast instead.
            if (!trustedPage) return;
            if (DeviceUtil.checkAliPayInstalled(mContext))
                payTask(orderInfo);
            else
                showShortToast(getString(R.string.yyqxazali));
        }

        @JavascriptInterface
        public String getClientToken(String pass1, String pass2) {
            // The MD5 of pass1, the current time formatted with TimeUtil.dateFormatYMD3, and a
            // fixed suffix, so the token changes whenever that formatted value changes; pass2 is
            // not part of it.
            return Md5Security.getMD5(pass1 + TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis()) + "CLIENT_TOKEN_SALT_PLACEHOLDER");
        }
    }
}
