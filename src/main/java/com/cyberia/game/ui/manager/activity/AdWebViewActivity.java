/*
 * Shows a web page in a WebView and picks the address at launch from the "url" and "type" extras,
 * often appending the member name, token, channel and brand as query parameters and sending a
 * fixed set of request headers. The page calls back through a JavaScript object named "maiyou"
 * (JsToJava), which opens native screens, shows toasts, starts Alipay payments and closes the
 * activity; it is attached only when isBridgeHost allows it. The WebViewClient takes over every
 * navigation: it sends logged-out users to login, hands payment schemes to other apps, maps app
 * links to screens, and keeps loads on the starting host with headers. Screens opened with request
 * code 550 or 1002 return through onActivityResult, which reloads or rebuilds the page. Alipay
 * results pass from a worker thread to the handler, and onDestroy clears cookies and detaches the
 * clients.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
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
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.RefreshHomeNewBieWelfareEvent;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.GameCenterActivity;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.main.activity.jifen.PointsMallActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.PreferUtils;
import com.cyberia.game.util.Utils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class AdWebViewActivity extends BasexActivity {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Not bound by ButterKnife: initView looks it up by id, so it must be assigned before
     * initWebView and before onResume uses it.
     */
    WebView webView;
    /**
     * The what code shared by payTask, which sends the Alipay result, and the handler, which reads
     * it.
     */
    private static final int RQF_PAY = 1000;
    /**
     * Starts as the "url" extra and may be rewritten in initView to the built address; isSameHost
     * compares every later link against this value's host.
     */
    String url = "";
    /**
     * Title given to showTitle at the end of initView; it stays empty unless a branch sets it, and
     * onReceivedTitle later replaces it with the page's title.
     */
    String tetle = "";

    /**
     * When an overload leaves out an extra, getStringExtra returns null, so a launch without a
     * type falls through to the last branch of initView.
     */
    public static void startAction(Context context, String url, String type, String title) {
        Intent intent = new Intent(context, AdWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startAction(Context context, String url, String type) {
        Intent intent = new Intent(context, AdWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void startAction(Context context, String url) {
        Intent intentLogin = new Intent(context, AdWebViewActivity.class);
        intentLogin.putExtra("url", url);
        context.startActivity(intentLogin);
    }

    @Override
    public int getLayoutId() {
        //界面布局
        return R.layout.act_webview;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls the page's own window.onenter function on every resume, so the page can refresh
        // itself when the user comes back from another screen.
        webView.loadUrl("javascript:window.onenter()", getHeader());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 550 is the request code for the login, welfare, phone and real-name screens opened from
        // shouldOverrideUrlLoading; a "nulls" launch closes when DataUtil.getIsThumb is empty.
        if (requestCode == 550) {
            if ("nulls".equals(getIntent().getStringExtra("url"))&&StringUtil.isEmpty(DataUtil.getIsThumb(this)))
                finish();
            // A 1003 result rebuilds the page. For "nulls" the url field already holds
            // "?username=u&token=t" from initView, so the load becomes
            // "A?username=u&token=t&username=u&token=t&channel=c&brand=b"; for "nulls2" the base
            // is fetched again from DataUtil first.
            if (resultCode == 1003) {
                if ("nulls".equals(getIntent().getStringExtra("url"))) {
                    webView.loadUrl(url + "&username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this) + "&channel=" + DeviceUtil.getChannel(GameApplication.getAppContext()) + "&brand=" + Utils.getBrand(), getHeader());
                } else if ("nulls2".equals(getIntent().getStringExtra("url"))) {
                    url = DataUtil.getActivity2Url(this) + "?username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this);
                    webView.loadUrl(url + "&username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this) + "&channel=" + DeviceUtil.getChannel(GameApplication.getAppContext()) + "&brand=" + Utils.getBrand(), getHeader());
                } else webView.reload();
            } else webView.reload();
        } else if (requestCode == 1002) {
            if ("nulls".equals(getIntent().getStringExtra("url"))&&StringUtil.isEmpty(DataUtil.getIsThumb(this)))
                finish();
        }

    }

    @Override
    public void initView() {
        // Registered first so onEventMainThread can receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        url = getIntent().getStringExtra("url");
        webView = (WebView) findViewById(R.id.webview);
        // Runs before any branch below rewrites url, so isBridgeHost sees the raw extra here; for
        // outer_web that is the real address.
        initWebView();
        progressBar.setMax(100);
        LogUtils.loge("getIsActivity==6666666   " + url);
        // The special url values "nulls2" and "nulls" are checked before the type extra. Each
        // builds the base with username and token, stores it in url, then loads it with those two
        // pairs repeated and channel and brand added.
        if ("nulls2".equals(url)) {
            url = DataUtil.getActivity2Url(this) + "?username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this);
            webView.loadUrl(url + "&username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this) + "&channel=" + DeviceUtil.getChannel(GameApplication.getAppContext()) + "&brand=" + Utils.getBrand(), getHeader());
        } else if ("nulls".equals(url)) {
            url = DataUtil.getIsUrl(this) + "?username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this);
            webView.loadUrl(url + "&username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this) + "&channel=" + DeviceUtil.getChannel(GameApplication.getAppContext()) + "&brand=" + Utils.getBrand(), getHeader());
        } else if ("小号赎回".equals(getIntent().getStringExtra("type"))) {
            webView.loadUrl(url + "&username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this) + "&channel=" + DeviceUtil.getChannel(GameApplication.getAppContext()) + "&brand=" + Utils.getBrand(), getHeader());
        } else if ("隐私政策".equals(getIntent().getStringExtra("type"))) {
            webView.loadUrl(url, getHeader());
        } else if ("免责声明".equals(getIntent().getStringExtra("type"))) {
            tetle = "免责声明";
            webView.loadUrl(url, getHeader());
        } else if ("证照信息".equals(getIntent().getStringExtra("type"))) {
            tetle = "证照信息";
            webView.loadUrl(url, getHeader());
        } else if ("outer_web".equals(getIntent().getStringExtra("type"))) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("title")))
                tetle = getIntent().getStringExtra("title");
            webView.loadUrl(url, getHeader());
        } else if ("新人".equals(getIntent().getStringExtra("type"))) {
            // Stores the built address in url and loads it without the header map, so none of
            // getHeader's fields go with this request.
            url = url+"?token=" + DataUtil.getToken(this)+ "&username="+DataUtil.getMemberInfo(this).getMember_name()+"&brand="+
                    Utils.getBrand();
            LogUtils.loge("getIsActivity==999999   " + url);
            webView.loadUrl(url);
        } else {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("title")))
                tetle = getIntent().getStringExtra("title");
            webView.loadUrl(url + "?username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this) + "&channel=" + DeviceUtil.getChannel(GameApplication.getAppContext()) + "&brand=" + Utils.getBrand(), getHeader());
        }
        showTitle(tetle, new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // Same format that JsToJava.getUserAgent returns, so the page sees matching values from
        // both sources.
        webSettings.setUserAgentString("Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel());
        // Every load goes to the network, with no cached copy of the page.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setDownloadListener(new MyDownLoadListener(this));
        // The bridge must be attached before the first loadUrl for the first page to see it.
        if (isBridgeHost(url)) {
            webView.addJavascriptInterface(new JsToJava(), "maiyou");
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // The bar is hidden from 80 percent on, not only at 100, so it disappears
                    // before the page is fully loaded.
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
                super.onReceivedTitle(view, title);
                // Only the 免责声明 type keeps its fixed title; every other page, including 证照信息, ends
                // up showing the title the page reports.
                if ("免责声明".equals(getIntent().getStringExtra("type"))) {
                    title = "免责声明";
                }
                showTitle(title, new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        finish();
                    }
                });
            }


        });
        webView.setWebViewClient(new WebViewClient() {

            // Always returns true, so the WebView never follows a link on its own; each allowed
            // link is loaded by this method. The login check comes first: while logged out, any
            // tapped link opens LoginActivity with request 550 and the link itself is dropped.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("lazy", url);
                if (!DataUtil.isLogin(mContext)) {
                    Intent intent = new Intent(AdWebViewActivity.this, LoginActivity.class);
                    intent.putExtra("flag", "newUser");
                    startActivityForResult(intent, 550);
                    return true;
                }

                // Alipay links go to startPayActivity, which also finishes this activity when the
                // app opens.
                if (url.contains("alipay.com") || url.contains("alipays://") || url.contains("alipayqr://")) {
                    startPayActivity(url);
                    return true;
                }
                // Without WeChat installed the activity closes and shows a toast; otherwise the
                // link is handed to an outside app like the Alipay case.
                if (url.startsWith("weixin://wap/pay?")) {
                    if (!DeviceUtil.isWeixinAvilible(AdWebViewActivity.this.mContext)) {
                        finish();
                        showShortToast(getString(R.string.yyqxazwx));
                        return true;
                    }
                    startPayActivity(url);
                } else if (url.startsWith("weixin://")) {
                    if (!DeviceUtil.isWeixinAvilible(AdWebViewActivity.this.mContext)) {
                        finish();
                        showShortToast(getString(R.string.yyqxazwx));
                        return true;
                    }
                    startPayActivity(url);
                } else if (url.equals("box9917://login")) {
                    IntentUtils.startAtyForResult(AdWebViewActivity.this, LoginActivity.class, 550);
                } else if (url.equals("box9917://screen-welfare")) {
                    IntentUtils.startAtyForResult(AdWebViewActivity.this, WelfareActivity.class, 550);
                } else if (url.contains("user/phone")) {
                    if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                        IntentUtils.startAtyForResult(AdWebViewActivity.this, BindPhoneActivity.class, 550);
                    } else
                        IntentUtils.startAtyForResult(AdWebViewActivity.this, AccountSafeActivity.class, 550);

                } else if (url.contains("user/realname")) {
                    IntentUtils.startAtyForResult(AdWebViewActivity.this, IdentityCardActivity.class, 550);
                } else if (url.contains("credit")) {
                    if (DataUtil.isLogin(mContext)) {
                        startActivityForResult(new Intent(mContext, PointsMallActivity.class), 1001);
                    } else {
                        startActivityForResult(new Intent(mContext, LoginActivity.class), 1002);
                    }
                } else if (isSameHost(url)) {
                    if (isBridgeHost(url))
                        view.addJavascriptInterface(new JsToJava(), "maiyou");
                    Map map = getHeader();
                    view.loadUrl(url,map);
                } else {
                    view.removeJavascriptInterface("maiyou");
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }


    public class JsToJava {
        @JavascriptInterface
        public String getUserAgent() {
            return "Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel();
        }

        @JavascriptInterface
        public void alert(String txt) {

            ToastUitl.showShort(txt);
        }

        @JavascriptInterface
        public void back() {
            finish();
        }

        @JavascriptInterface
        public void game(String id) {
            GameDetailActivityNew.startAction(mContext, id,"");
        }

        @JavascriptInterface
        public void news(String nid) {
            NewsDetailActivity.startAction(mContext, nid, getString(R.string.yyxwxq), "", false, false);
        }

        @JavascriptInterface
        public void showToast(String txt) {
            ToastUitl.showShort(txt);
        }

        @JavascriptInterface
        public void closeView() {
            finish();
        }

        /**
         * Hands any address to the system ACTION_VIEW handler; if no app can handle it,
         * startActivity throws ActivityNotFoundException.
         */
        @JavascriptInterface
        public void openUrl(String url) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        }

        /**
         * Fixed names are handled first; recharge and credit send logged-out users to login with
         * request 1002. The BindPhoneActivity name opens directly only when a mobile number is
         * stored; otherwise it reaches the reflection branch like any other name.
         */
        @JavascriptInterface
        public void skipAPPView(String viewName) {
            try {

                if ("rechargePtb".equals(viewName)) {
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 1);
                    } else {
                        startActivityForResult(LoginActivity.class, 1002);
                    }
                } else if ("rechargeVip".equals(viewName)) {
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 4);
                    } else {
                        startActivityForResult(LoginActivity.class, 1002);
                    }
                } else if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile()) && viewName.equals("com.cyberia.game.ui.manager.activity.BindPhoneActivity")) {
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                } else if (viewName.equals("credit")) {
                    if (DataUtil.isLogin(mContext)) {
                        startActivity(new Intent(mContext, PointsMallActivity.class));
                    } else {
                        startActivityForResult(LoginActivity.class, 1002);
                    }
                } else {
                    // Any other name is loaded as a class and opened only if isAppActivity accepts
                    // it; an unknown name ends in ClassNotFoundException, which is printed and
                    // ignored.
                    Class targetClass = Class.forName(viewName);
                    if (!isAppActivity(targetClass)) {
                        return;
                    }
                    Intent intent = new Intent(mContext, targetClass);
                    startActivity(intent);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        /**
         * Accepts only Activity subclasses whose full name starts with R's package plus a dot:
         * "com.cyberia.game.ui.user.activity.LoginActivity" passes, while a class from another
         * package, or a non-Activity class in this one, is refused.
         */
        private boolean isAppActivity(Class targetClass) {
            String appPackage = R.class.getPackage().getName() + ".";
            return Activity.class.isAssignableFrom(targetClass)
                    && targetClass.getName().startsWith(appPackage);
        }

        @JavascriptInterface
        public void skipNativeView(String viewName, String params) {

            // Names not listed here do nothing; a null viewName makes the string switch throw
            // NullPointerException.
            switch (viewName) {
                case "monthly_card":
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(mContext, "ClickMonthlycard", map);
                    // Opens a new instance of this activity with only a url, so its initView takes
                    // the default branch and appends username, token, channel and brand.
                    AdWebViewActivity.startAction(mContext, getResources().getString(R.string.pay_server) + "home/monthCard/");
                    break;
                case "rechargePtb":
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 1);
                    } else {
                        startActivityForResult(LoginActivity.class, 1002);
                    }
                    break;
                case "rechargeVip":
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 4);
                    } else {
                        startActivityForResult(LoginActivity.class, 1002);
                    }
                    break;
                case "avatar":
                    AccountSafeActivity.startAction(mContext);
                    break;
                case "game":
                    GameDetailActivityNew.startAction(mContext, params,"");
                    break;
                case "qq":
                    AdWebViewActivity.this.startActivity(QQActivity.class);
                    break;
                case "rechargeTransfer":
                    WebViewActivity.startAction(mContext, 1);
                    break;
                case "share":
                    WebViewActivity.startAction(mContext, 2);
                    break;
                // Closes this page and posts an integer on the EventBus for other subscribers to
                // act on; the "ui" cases below post 5, 6 and 7 the same way.
                case "menuCenter":
                    finish();
                    EventBus.getDefault().post(4);
                    break;
                case "ui":
                    // Each known params value finishes this page before opening the target screen,
                    // so going back does not return here; unknown values do nothing.
                    switch (params) {
                        case "ranking":
                            finish();
                            HomeRankActivity.startAction(mContext, true, 0);
                            break;
                        case "new":
                            finish();
                            HomeRankActivity.startAction(mContext, false, 0);
                            break;
                        case "game":
                            finish();
                            GameCenterActivity.startAction(mContext, false);
                            break;
                        case "trade":
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                        case "discount":
                            finish();
                            EventBus.getDefault().post(6);
                            break;
                        case "h5":
                            finish();
                            EventBus.getDefault().post(7);
                            break;
                        case "openService":
                            finish();
                            HomeKFActivity.startAction(AdWebViewActivity.this);
                            break;
                    }
                    break;

            }

        }

        @JavascriptInterface
        public void alipayapp(String msg) {
            // The payment starts only if the Alipay app is found; otherwise a toast is shown and
            // the page stays open.
            if (DeviceUtil.checkAliPayInstalled(mContext)) {
                payTask(msg);
            } else {
                showShortToast(getString(R.string.yyqxazali));
            }
        }

        @JavascriptInterface
        public String getClientToken(String token, String timestamp) {
            // Hashes the token joined with the current date in TimeUtil.dateFormatYMD3 form and a
            // fixed suffix, so the value stays the same all day and changes when the date does.
            String newToken = token + TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis()) + "YOUR_CLIENT_TOKEN_KEY";
            return Md5Security.getMD5(newToken);
        }

    }


    /**
     * Sends every download link to the system ACTION_VIEW handler instead of downloading it inside
     * the WebView.
     */
    public class MyDownLoadListener implements DownloadListener {
        private Context mContext;

        public MyDownLoadListener(Context context) {
            mContext = context;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        }

    }

    /**
     * EventBus calls this on the main thread because of its onEventMainThread name; it closes a
     * "nulls" page under the same getIsThumb check as onActivityResult.
     */
    public void onEventMainThread(RefreshHomeNewBieWelfareEvent event) {

        if ("nulls".equals(getIntent().getStringExtra("url"))&&StringUtil.isEmpty(DataUtil.getIsThumb(this)))
            finish();
    }
    private boolean isSameHost(String link) {
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(link).getHost());
    }

    // An outer_web page gets the bridge only when the backend serves it.
    private boolean isBridgeHost(String link) {
        // Every type other than outer_web always gets the bridge.
        if (!"outer_web".equals(getIntent().getStringExtra("type"))) return true;
        String host = TextUtils.isEmpty(link) ? null : Uri.parse(link).getHost();
        // The link's host must equal the host of one of the three server addresses in the string
        // resources.
        for (int server : new int[]{R.string.api_server, R.string.pay_server, R.string.invate_server}) {
            if (host != null && host.equalsIgnoreCase(Uri.parse(getString(server)).getHost())) return true;
        }
        return false;
    }

    /**
     * Builds a new map on each call, so the token and device values are read again every time, for
     * example after a login.
     */
    private Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("content-type","text/html");
        header.put("agent",(DeviceUtil.getChannel(GameApplication.getAppContext())));
        header.put("device-type",("2"));
        header.put("packagename",(GameApplication.getAppContext().getPackageName()));
        header.put("device-version",(DeviceUtil.getPhoneModel()));
        header.put("device-name",(DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel()));
        header.put("app-version",DeviceUtil.getVersion(mContext));
        header.put("token", DataUtil.getToken(mContext));
        // device-id falls back to an empty string when nothing is stored under the "aoYouDeviceId"
        // key.
        header.put("device-id",(PreferUtils.getString("aoYouDeviceId","")));
        header.put("Referer","http://www.game-portal.example");
        return header;
    }

    /**
     * Created while the activity is built on the main thread, so payment results posted from the
     * worker thread are handled on the main thread, where toasts and finish run.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY:
                    String result = (String) msg.obj;
                    if (result != null) {
                        String[] strs = result.split(";");
                        // Takes the text between the first "{" and the last "}" in each
                        // ";"-separated part: "a={9000};b={x}" gives res "9000" and status "x".
                        // Only res decides the outcome; 9000 shows yyzfcg and any other code shows
                        // yyzfsb, and both close the activity.
                        String res = strs[0].substring(strs[0].indexOf("{") + 1, strs[0].lastIndexOf("}"));
                        String status = strs[1].substring(strs[1].indexOf("{") + 1, strs[1].lastIndexOf("}"));
                        int state=Integer.parseInt(res);
                        if(state==9000){
                            showShortToast(getString(R.string.yyzfcg));
                            finish();
                        }else{
                            showShortToast(getString(R.string.yyzfsb));
                            finish();
                        }
                    } else {
                        // A null result shows yyzfsb's sibling message yywfpb and still closes the
                        // activity.
                        showShortToast(getString(R.string.yywfpb));
                        finish();
                    }

                    break;
            }

        }
    };
    private void startPayActivity(String url) {
        try {
            // URI_INTENT_SCHEME also parses "intent:" links. The BROWSABLE category is added and
            // the component and selector are cleared, so the link is resolved only as a browsable
            // intent and not sent to a named component.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
            // Runs only after startActivity succeeds; if parsing fails or no app handles the link,
            // the exception is printed and the page stays open.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付宝支付业务
     */
    private void payTask(final String orderInfo) {

        // PayTask.pay blocks until the payment finishes, so it runs on a new thread and passes its
        // result to the handler with RQF_PAY.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AdWebViewActivity.this);
                String result = alipay.pay(orderInfo, false);
                Message msg = new Message();
                msg.what = RQF_PAY;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        //同步cookie
        CookieSyncManager.createInstance(AdWebViewActivity.this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();

        // Clients are cleared and JavaScript is turned off so that no callbacks or scripts reach
        // this activity after it is destroyed.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
    }
}
