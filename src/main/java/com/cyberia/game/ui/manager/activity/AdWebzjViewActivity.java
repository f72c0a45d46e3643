/*
 * Shows a web page in a WebView, built from the "url" and "type" extras, and usually adds the
 * member name, token and channel to its query. It sends device headers from getHeader with the
 * first load. initWebView links loading progress and the page title to the header views, sends
 * payment links out to other apps through startPayActivity, and adds the headers again only for
 * links on the same host as url. Page script calls native code through the JsToJava bridge.
 * pageUrl, set as each page starts, limits the bridge calls that check the host, and an Alipay
 * PayTask runs on a worker thread whose result comes back through handler.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.GameCenterActivity;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.PreferUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class AdWebzjViewActivity extends BasexActivity {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_tetle1)
    TextView tv_tetle1;

    /**
     * Not bound by BindView: initView looks it up first, before initWebView, which needs it
     * non-null.
     */
    WebView webView;
    /**
     * Holds the "url" extra, or the address built in the "nulls" case; isSameHost compares link
     * hosts with this value's host, so changing it changes which links get headers.
     */
    String url = "";
    /**
     * Written by the WebViewClient on the main thread and read by bridge methods, which the
     * WebView calls on its own background thread; volatile makes the latest page start visible
     * there.
     */
    volatile String pageUrl;

    /**
     * The message code handler uses to spot the result from the pay thread.
     */
    private static final int RQF_PAY = 1000;

    /**
     * Without a "type" extra, getStringExtra returns null, so initView takes its last branch and
     * starts the query with "?".
     */
    public static void startAction(Context context, String url) {
        Intent intent = new Intent(context, AdWebzjViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startAction(Context context, String url,String type) {
        Intent intent = new Intent(context, AdWebzjViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        webView=(WebView) findViewById(R.id.webview);
        initWebView();
        progressBar.setMax(100);
        Log.e("onItemClick", "mDatas.get(positi===" + getIntent().getStringExtra("type"));
        // For the "nulls" value the base comes from DataUtil.getIsUrl with username and token
        // already in its query; loadUrl then appends them again with channel, while url itself
        // keeps the query without channel.
        if ("nulls".equals(url)) {
                url = DataUtil.getIsUrl(this) + "?username=" + DataUtil.getMemberInfo(this).getMember_name()
                        + "&token=" + DataUtil.getToken(this);
                webView.loadUrl(url + "&username=" + DataUtil.getMemberInfo(this).getMember_name()
                        + "&token=" + DataUtil.getToken(this) + "&channel=" + DeviceUtil.getChannel(GameApplication.getAppContext()),getHeader());
        } else {
            if ("小号赎回".equals(getIntent().getStringExtra("type"))) {
                webView.loadUrl(url + "&username=" + DataUtil.getMemberInfo(this).getMember_name()
                        + "&token=" + DataUtil.getToken(this) + "&channel=" + DeviceUtil.getChannel(GameApplication.getAppContext()),getHeader());
            } else if("隐私政策".equals(getIntent().getStringExtra("type"))){

                // Loaded with no member values in the query; only the headers carry the token.
                webView.loadUrl(url,getHeader());

            } else {
                // Only this type shows the title bar, with a click that closes the screen.
                if ("省钱月卡".equals(getIntent().getStringExtra("type"))) {
                    showTitle(getIntent().getStringExtra("type"), new OnNoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            finish();
                        }
                    });
                }
                webView.loadUrl(url + "?username=" + DataUtil.getMemberInfo(this).getMember_name()
                        + "&token=" + DataUtil.getToken(this) + "&channel=" + DeviceUtil.getChannel(GameApplication.getAppContext()),getHeader());
            }
        }

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // 设置ua
        settings.setUserAgentString("Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel());
        // Every load goes to the network and skips the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Page script reaches each @JavascriptInterface method of JsToJava as maiyou.<name>(...).
        webView.addJavascriptInterface(new JsToJava(), "maiyou");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // The bar hides from 80 on, so the last part of loading is never drawn; values
                    // 0 to 79 are shown against the max of 100.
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
                if (tv_tetle1 != null) {
                    // The header text follows the title of whatever page is loaded, replacing any
                    // earlier text.
                    tv_tetle1.setText(title);
                }
                super.onReceivedTitle(view, title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("webview url", url);
                // The match is by substring, so any address with "alipay.com" anywhere, even in
                // its query, goes to startPayActivity and is not loaded here.
                if (url.contains("alipay.com") || url.contains("alipays://") || url.contains("alipayqr://")) {
                    startPayActivity(url);
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    // If the weixin app is missing, the screen closes first and then the toast
                    // shows.
                    if (DeviceUtil.isWeixinAvilible(mContext)) {
                        startPayActivity(url);
                    } else {
                        finish();
                        showShortToast(getString(R.string.yyqxazwx));
                    }
                    return true;
                } else {
                    // Headers, token included, go only to the host of the first url; other hosts
                    // load bare. Since this method loads the link itself, it returns true so the
                    // WebView does not load it a second time.
                    if (isSameHost(url)) {
                        Map extraHeaders = getHeader();
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url);
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the page being started; skipAPPView and alipayapp check its host before
                // acting.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

    }

    /**
     * 获取自定义header
     */
    private Map<String, String> getHeader() {
        // A new map each call, so the token and device-id are read fresh at every load.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("content-type", "text/html");
        extraHeaders.put("agent", DeviceUtil.getChannel(GameApplication.getAppContext()));
        extraHeaders.put("device-type", "2");
        extraHeaders.put("packagename", GameApplication.getAppContext().getPackageName());
        extraHeaders.put("device-version", DeviceUtil.getPhoneModel());
        extraHeaders.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        extraHeaders.put("app-version", DeviceUtil.getVersion(mContext));
        extraHeaders.put("token", DataUtil.getToken(mContext));
        // An empty string is sent when no device id is stored under this key.
        extraHeaders.put("device-id", PreferUtils.getString("aoYouDeviceId", ""));
        extraHeaders.put("Referer", "http://www.gamebox.example");
        return extraHeaders;
    }

    private boolean isSameHost(String link) {
        String host = link == null ? null : Uri.parse(link).getHost();
        return host != null && url != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }


    private void startPayActivity(String url) {
        Intent intent;
        try {
            // URI_INTENT_SCHEME parses both "intent:" links and plain scheme links. The BROWSABLE
            // category and the cleared component and selector keep the link from naming a target
            // class, so only activities that accept browsable links can take it.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
            // Closes only after a successful launch. If parsing or launching throws, the trace is
            // printed and the page stays, with the link left unloaded because the caller returned
            // true.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The WebView calls these methods on its own thread, not the main thread, including those that
     * finish the screen or start activities.
     */
    public class JsToJava{
        @JavascriptInterface
        public String getUserAgent(){
            // Returns the same text as the user agent set in initWebView; keep the two in step.
            return "Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel();
        }

        @JavascriptInterface
        public void alert(String msg){
            ToastUitl.showShort(msg);
        }

        @JavascriptInterface
        public void back(){
            finish();
        }

        @JavascriptInterface
        public void game(String gid){
            GameDetailActivityNew.startAction(mContext, gid, "");
        }

        @JavascriptInterface
        public void news(String id){
            NewsDetailActivity.startAction(mContext, id, getString(R.string.yyxwxq), "",false, false);
        }

        @JavascriptInterface
        public void showToast(String msg){
            ToastUitl.showShort(msg);
        }

        @JavascriptInterface
        public void closeView(){
            finish();
        }

        @JavascriptInterface
        public void openUrl(String url){
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void skipAPPView(String url){
            try {
                // The two recharge names open PayWebActivity with mode 1 or 4 when logged in, and
                // the login screen otherwise.
                if ("rechargePtb".equals(url)) {
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 1);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else if ("rechargeVip".equals(url)) {
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 4);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile()) && url.equals("com.cyberia.game.ui.manager.activity.BindPhoneActivity")) {
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                } else {
                    // The lookup by class name runs only when the current page is on the host of
                    // url; a null pageUrl also stops it here.
                    if (!isSameHost(pageUrl)) {
                        return;
                    }
                    Class cls = null;
                    // An unknown class name raises ClassNotFoundException, which is caught below,
                    // and nothing opens.
                    cls = Class.forName(url);
                    Intent intent = new Intent(mContext, cls);
                    startActivity(intent);

                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void skipNativeView(String skipAppView,String id){
            // A switch on a null String throws NullPointerException, so a null skipAppView, or a
            // null id under "ui", fails here; values not listed do nothing.
            switch (skipAppView){
                case "ui":
                    // Each "ui" id closes this screen first, then opens a screen or posts an
                    // Integer code to EventBus subscribers: 6 for discount, 5 for trade, 7 for h5.
                    switch (id) {
                        case "discount":
                            finish();
                            EventBus.getDefault().post(6);
                            break;
                        case "openService":
                            finish();
                            HomeKFActivity.startAction(AdWebzjViewActivity.this);
                            break;
                        case "ranking":
                            finish();
                            HomeRankActivity.startAction(AdWebzjViewActivity.this.mContext, true, 0);
                            break;
                        case "game":
                            finish();
                            GameCenterActivity.startAction(AdWebzjViewActivity.this.mContext, false);
                            break;
                        case "trade":
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                        case "new":
                            finish();
                            HomeRankActivity.startAction(AdWebzjViewActivity.this.mContext, false, 0);
                            break;
                        case "h5":
                            finish();
                            EventBus.getDefault().post(7);
                            break;
                    }
                    break;
                // Unlike the "ui" ids, these keep this screen open under the new one, except
                // menuCenter, which closes first and posts 4.
                case "game":
                    GameDetailActivityNew.startAction(AdWebzjViewActivity.this.mContext, id, "");
                    break;
                case "share":
                    WebViewActivity.startAction(AdWebzjViewActivity.this.mContext, 2);
                    break;
                case "menuCenter":
                    finish();
                    EventBus.getDefault().post(4);
                    break;
                case "avatar":
                    AccountSafeActivity.startAction(AdWebzjViewActivity.this.mContext);
                    break;
                case "qq":
                    startActivity(QQActivity.class);
                    break;
                case "rechargeTransfer":
                    WebViewActivity.startAction(AdWebzjViewActivity.this.mContext, 1);
                    break;

                // Same routing as the matching names in skipAPPView.
                case "rechargePtb":
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 1);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                    break;
                case "rechargeVip":
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 4);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                    break;
            }
        }

        @JavascriptInterface
        public void alipayapp(String orderInfo){
            // Payment starts only from a page on url's host; before any page has started, pageUrl
            // is null and the call returns.
            if (!isSameHost(pageUrl)) {
                return;
            }
            if (DeviceUtil.checkAliPayInstalled(mContext)) {
                payTask(orderInfo);
            }else{
                showShortToast(getString(R.string.yyqxazali));
            }
        }

        @JavascriptInterface
        public String getClientToken(String auth,String randstr){
            // Hashes auth, the current date in TimeUtil.dateFormatYMD3 and a fixed suffix with
            // MD5, so the value changes when the formatted date changes, and the server must build
            // it with the same date format.
            return  Md5Security.getMD5(auth + TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis())+"YOUR_API_SALT");
        }
    }

    private void payTask(String orderInfo){
        // PayTask.pay blocks until the payment ends, so each call starts its own thread and hands
        // the result to handler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AdWebzjViewActivity.this);
                String result = alipay.pay(orderInfo, false);
                Message msg = new Message();
                msg.what = RQF_PAY;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        //启动线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler made without a Looper binds to the thread that creates it; the field starts with
     * the activity on the main thread, so handleMessage can show toasts and finish.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY:

                    String result = (String) msg.obj;
                    if (result != null) {
                        // The result is split on ";" and the text between the first "{" and the
                        // last "}" of the first two parts is taken:
                        // "resultStatus={9000};memo={};result={...}" gives "9000" and "". Fewer
                        // than two parts, or a status that is not a number, throws.
                        String[] result1 = result.split(";");
                        String resultStatus = result1[0].substring(result1[0].indexOf("{") + 1, result1[0].lastIndexOf("}"));
                        String resultInfo = result1[1].substring(result1[1].indexOf("{") + 1, result1[1].lastIndexOf("}"));

                        // A status of exactly 9000 shows yyzfcg, and any other status shows
                        // yyzfsb; a null result shows yywfpb. Every path closes the screen.
                        if (Integer.parseInt(resultStatus) == 9000) {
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
    };

    @Override
    public int getLayoutId() {
        // This layout must hold the progress_bar, rl_back, tv_tetle1 and webview ids used above.
        return R.layout.act_zjwebview;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清除cookies
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();

        CookieSyncManager.getInstance().sync();

        // The clients are cleared so page callbacks stop reaching this closed screen;
        // clearCache(true) also removes the files on disk.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
    }

}
