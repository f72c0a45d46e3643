/*
 * Hosts the pay-center web pages in a WebView and connects them to native screens and to Alipay
 * and WeChat payment. initView reads the pay_server base URL, sets up the WebView and picks a page
 * path from the viewType extra. It then adds username, token and brand query parameters to
 * urlBuffer and loads the page with the headers from getHeader. Pages call back through the
 * JsToJava bridge, registered as "maiyou", and most of its methods first check that currentPageUrl
 * is on the pay-center host. Payment results come back through the handler or the H5PayCallback,
 * and both close the activity.
 */
package com.cyberia.game.ui.manager.activity.adapter;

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
import com.cyberia.game.util.Utils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class PayWebActivity extends BasexActivity {
    @BindView(R.id.webview)
    WebView wv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * The message code payTask's worker thread uses, so that handler can tell its result apart
     * from other messages.
     */
    private static final int RQF_PAY = 1000;
    private static final String TAG = "PayWebActivity";
    /**
     * Set from the pay_server string in initView before any page loads, and isPayCenterUrl reads
     * its host. While it is still empty its host is null, so every host check fails.
     */
    private String PAY_CENTER_URL = "";
    /**
     * Written in onPageStarted on the UI thread and read by JsToJava methods, which WebView runs
     * on its own background thread. That is why the field is volatile.
     */
    private volatile String currentPageUrl;
    boolean isFirst = true;

    /**
     * Starts the page chosen by viewType without a trade id. For viewTypes 3 and 5, which read
     * "tradeId", the URL would then carry id=null.
     */
    public static void startAction(Context context, int viewType) {
        Intent intent = new Intent(context, PayWebActivity.class);
        intent.putExtra("viewType", viewType);
        context.startActivity(intent);
    }

    /**
     * Needed for viewType 3 or 5, whose URLs put tradeId in the id query parameter.
     */
    public static void startAction(Context context, int viewType, String tradeId) {
        Intent intent = new Intent(context, PayWebActivity.class);
        intent.putExtra("viewType", viewType);
        intent.putExtra("tradeId", tradeId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_web;
    }

    @Override
    public void initView() {
        progressBar.setMax(100);
        EventBus.getDefault().register(this);
        PAY_CENTER_URL = getResources().getString(R.string.pay_server);
        initWebView();
        // When the extra is missing, viewType falls back to 1, the recharge page. Values 5 and 6
        // set no title, so title stays an empty string.
        viewType = getIntent().getIntExtra("viewType", 1);
        String title = "";
        switch (viewType) {
            case 1:
                title = getString(R.string.yychzx);
                // Sends a Umeng event with the age, sex, level and username held in Constants.
                // Case 4 sends the same fields under a different event name.
                Map<String, Object> maps = new HashMap<>();
                maps.put("PlatformCoinViewAppear", "PlatformCoinViewAppear");
                maps.put("age1", String.valueOf(Constants.age));
                maps.put("sex", Constants.sex);
                maps.put("level", Constants.level);
                maps.put("username", Constants.username);
                MobclickAgent.onEventObject(this, "PlatformCoinViewAppear", maps);
                break;
            case 2:
                title = getString(R.string.yyrwzx);
                break;
            case 3:
                title = getString(R.string.yygmsp);
                break;
            case 4:
                title = getString(R.string.yyhyzx);
                Map<String, Object> mapsyyhyzx = new HashMap<>();
                mapsyyhyzx.put("age1", String.valueOf(Constants.age));
                mapsyyhyzx.put("sex", Constants.sex);
                mapsyyhyzx.put("level", Constants.level);
                mapsyyhyzx.put("username", Constants.username);
                MobclickAgent.onEventObject(this, "MemberCenterViewAppear", mapsyyhyzx);
                break;
            case 7:
                title = "超级会员";
                break;
        }
        showTitle(title, new View.OnClickListener() {
            // The title back button goes back through the WebView history first and closes the
            // activity only when no history is left, the same as onKeyUp.
            @Override
            public void onClick(View v) {
                if (wv.canGoBack()) {
                    wv.goBack();
                } else {
                    finish();
                }
            }
        });
        if (viewType == 2) {
            showRightBtn(getString(R.string.yyls), new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    startActivity(GoldCoinsListActivity.class);
                }
            });
        }
        // Each viewType adds its own path and any leading query parameters, each ending in "?" or
        // "&" so that "username=" can follow directly. For example, viewType 3 with tradeId 42
        // gives pay_server + "home/trade?id=42&username=...&token=...&brand=...".
        MemberInfo memberInfo = DataUtil.getMemberInfo(mContext);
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
        } else if (viewType == 5) {
            urlBuffer.append(PAY_CENTER_URL + "home/trade?type=2&");
            String tradeId = getIntent().getStringExtra("tradeId");
            urlBuffer.append("id=" + tradeId + "&");
        }else if (viewType == 6) {
            urlBuffer.append(PAY_CENTER_URL + "home/NewVip?");
        } else if (viewType == 7) {
            urlBuffer.append(PAY_CENTER_URL + "home/SuperMenber?");
        }
        // The token travels both in the query string and in the token header from getHeader.
        urlBuffer.append("username=" + memberInfo.getMember_name());
        urlBuffer.append("&token=" + DataUtil.getToken(mContext));
        urlBuffer.append("&brand=" + Utils.getBrand());

        LogUtils.loge(urlBuffer.toString());
        // urlBuffer is only built here. onEventMainThread and handleAliPayUrl reload this same URL
        // later, with freshly built headers.
        wv.loadUrl(urlBuffer.toString(), getHeader());
    }

    /**
     * EventBus (greenrobot) delivers Integer posts to this method on the main thread because of
     * its name. A value of 1000 reloads the pay-center page, and any other integer is ignored.
     */
    public void onEventMainThread(Integer type) {
        // 收到1000事件时重新加载页面
        if (type == 1000) {
            wv.loadUrl(urlBuffer.toString(), getHeader());
        }
    }


    /**
     * 调用于JS中的本地函数 *
     */
    public class JsToJava {
        @JavascriptInterface
        public void showToast(String text) {
            showLongToast(text);
        }

        @JavascriptInterface
        public void logout() {
            logoutUser();
        }

        @JavascriptInterface
        public void closeView() {
            finish();
        }

        @JavascriptInterface
        public void openUrl(String url) {
            // JS on any page other than the pay center cannot open external URLs. The check relies
            // on the URL recorded by the most recent onPageStarted.
            if (!isPayCenterUrl(currentPageUrl)) {
                return;
            }
            // An implicit VIEW intent, so the system picks whatever app handles the URL's scheme,
            // for example a browser for http.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void alipayapp(String orderInfo) {
            if (!isPayCenterUrl(currentPageUrl)) {
                return;
            }
            if (DeviceUtil.checkAliPayInstalled(mContext)) {
                payTask(orderInfo);
            }else {
                showShortToast(getString(R.string.yyqxazali));
            }
        }

        @JavascriptInterface
        public void payresult(String result) {

        }

        @JavascriptInterface
        public void skipAPPView(String codes) {
            if (!isPayCenterUrl(currentPageUrl)) {
                return;
            }
            try {
                // If the member has a mobile number and the page asks for BindPhoneActivity by its
                // full name, that class is started directly. Any other name is resolved with
                // Class.forName and started with an explicit intent. An unknown name throws
                // ClassNotFoundException, which is only printed.
                if(!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())&&codes.equals("com.cyberia.game.ui.manager.activity.BindPhoneActivity")){
                    Class className = BindPhoneActivity.class;
                    startActivity(className);
                }else {
                    Class className = Class.forName(codes);
                    Intent intent = new Intent(mContext, className);//跳转的目标页面
                    startActivity(intent);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void skipNativeView(String codes,String value) {
            switch (codes){
                case "avatar"://头像
                    AccountSafeActivity.startAction(mContext);
                    break;
                case "rechargeTransfer":
                    WebViewActivity.startAction(mContext,1);
                    break;
                case "designationUI":
                    switch (value) {
                        case "new":
                            finish();
                            HomeRankActivity.startAction(mContext,false,0);
                            break;
                        case "game":
                            finish();
                            GameCenterActivity.startAction(mContext,false);
                            break;
                        case "trade":
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                        case "openService":
                            finish();
                            HomeKFActivity.startAction(PayWebActivity.this);
                            break;
                        case "h5":
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                        case "discount":
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                        case "ranking":
                            finish();
                            HomeRankActivity.startAction(mContext,true,0);
                            break;
                        default:
                            break;
                    }
                    break;
                case "share":
                    WebViewActivity.startAction(mContext,2);
                    break;
                case "menuCenter":
                    finish();
                    EventBus.getDefault().post(4);
                    break;
                case "monthly_card":
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("age1", String.valueOf(Constants.age));
                    maps.put("sex", Constants.sex);
                    maps.put("level", Constants.level);
                    maps.put("username", Constants.username);
                    MobclickAgent.onEventObject(PayWebActivity.this, "ClickMonthlycard", maps);
                    AdWebViewActivity.startAction(mContext,getResources().getString(R.string.pay_server)+"home/monthCard/");
                    break;
                case "game"://游戏详情
                    String gameId = value;
                    GameDetailActivityNew.startAction(mContext,gameId,"");
                    break;
                default:
                    break;
            }
        }

        @JavascriptInterface
        public String getClientToken(String version, String codes) {
            String timeNow = TimeUtil.formatData(TimeUtil.dateFormatYMD3,System.currentTimeMillis());
            String clientToken = Md5Security.getMD5(version+timeNow+"YOUR_CLIENT_TOKEN_SALT");
            return clientToken;
        }

    }

    /**
     * Asks the Alipay SDK whether the URL is an H5 payment it can take over. If it is, the result
     * arrives later in onPayResult. If not, the pay-center page is reloaded.
     */
    private void handleAliPayUrl(String path) {
        PayTask task = new PayTask(PayWebActivity.this);
        boolean isIntercepted = task.payInterceptorWithUrl(path, true, new H5PayCallback() {
            @Override
            public void onPayResult(final H5PayResultModel result) {
                // 支付结果返回
                final String url = result.getReturnUrl();
                final String resultStatus = result.getResultCode();
                // The callback switches to the UI thread before showing toasts or finishing. With
                // a return URL, code "9000" shows yyzfcg before closing and any other code closes
                // silently. Without a return URL, it shows yyzfsb and closes.
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (!TextUtils.isEmpty(url)) {
                            if ("9000".equals(resultStatus)) {
                                showShortToast(getString(R.string.yyzfcg));
                                finish();
                            }else {
                                finish();
                            }
                        } else {
                            showShortToast(getString(R.string.yyzfsb));
                            finish();
                        }
                    }
                });
            }
        });
        // 未被拦截时重新加载支付中心页面
        if (!isIntercepted) {
            wv.loadUrl(urlBuffer.toString(), getHeader());
        }
    }

    /**
     * Field initializers run before initView even though these fields are declared below it, so
     * urlBuffer is never null there.
     */
    private int viewType = 1;
    StringBuffer urlBuffer = new StringBuffer();

    /**
     * Compares only the hosts, ignoring case, so the scheme, port and path do not matter. A null
     * or empty URL, or a base URL with no parsable host, returns false.
     */
    private boolean isPayCenterUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(PAY_CENTER_URL).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    private void initWebView() {
        wv.getSettings()
                .setLayoutAlgorithm(
                        WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setUseWideViewPort(true);// 自适应屏幕
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 关闭webview中缓存
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setDefaultFontSize(15);
        wv.getSettings().setJavaScriptEnabled(true);// 支持js
        wv.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片
        wv.getSettings().setDomStorageEnabled(true);// 开启dom
        wv.getSettings().setGeolocationEnabled(true);// 启用地理定位
        // The bridge is registered before the first load so the first pay-center page can call it.
        // shouldOverrideUrlLoading later adds or removes it depending on which host is navigated
        // to.
        wv.addJavascriptInterface(new JsToJava(), "maiyou");
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // The bar is hidden once progress reaches 80. For example, 79 still shows it
                    // at 79/100, since setMax(100) was called in initView.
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
            public void onReceivedTitle(WebView webView, String title) {
                // Replaces the title set in initView with the title of each loaded page.
                showTitle(title);
                super.onReceivedTitle(webView, title);
            }
        });

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("alipay.com") ||
                        url.contains("alipays://") ||
                        url.contains("alipayqr://")) {
                    startPayActivity(url);
                } else if (url.startsWith("weixin://wap/pay?")) {
                    boolean isWxInstalled = DeviceUtil.isWeixinAvilible(mContext);
                    if (!isWxInstalled) {
                        finish();
                        showShortToast(getString(R.string.yyqxazwx));
                    } else {
                        startPayActivity(url);
                    }
                } else if (isPayCenterUrl(url)) {
                    // Pay-center links get the bridge and the custom headers. Links to any other
                    // host lose the "maiyou" bridge and load with no extra headers, so the token
                    // header is not sent to them.
                    view.addJavascriptInterface(new JsToJava(), "maiyou");
                    view.loadUrl(url, getHeader());
                } else {
                    view.removeJavascriptInterface("maiyou");
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bm) {
                // Records the URL the JS bridge checks. A navigation updates it as soon as it
                // starts, before the page finishes.
                currentPageUrl = url;
                super.onPageStarted(view, url, bm);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Sends an analytics event when one specific page finishes loading. Other pages
                // send nothing.
                if (url.equals("http://sys.paycenter.example/home/vip/summary.html")) {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("age1", String.valueOf(Constants.age));
                    maps.put("sex", Constants.sex);
                    maps.put("level", Constants.level);
                    maps.put("username", Constants.username);
                    MobclickAgent.onEventObject(PayWebActivity.this, "ClickMemberDescription", maps);
                }
            }
        });
    }

    /**
     * Builds a new map on each call, so the token and device fields are read again at every load.
     * device-id falls back to an empty string when the "aoYouDeviceId" preference is not set.
     */
    private Map<String, String> getHeader() {
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("content-type", "text/html");
        extraHeaders.put("agent", DeviceUtil.getChannel(GameApplication.getAppContext()));
        extraHeaders.put("device-type", "2");
        extraHeaders.put("packagename", GameApplication.getAppContext().getPackageName());
        extraHeaders.put("device-version", DeviceUtil.getPhoneModel());
        extraHeaders.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        extraHeaders.put("app-version", DeviceUtil.getVersion(mContext));
        extraHeaders.put("token", DataUtil.getToken(mContext));
        extraHeaders.put("device-id", PreferUtils.getString("aoYouDeviceId", ""));
        extraHeaders.put("Referer", "http://www.paycenter.example");
        return extraHeaders;
    }

    private void startPayActivity(String url) {
        Intent intent;
        try {
            // URI_INTENT_SCHEME also parses "intent:" URIs into full intents. Clearing the
            // component and selector and adding BROWSABLE means only activities that accept
            // browsable intents can match by action and data. If parsing or starting fails, the
            // exception is printed and the page stays open. On success the activity closes.
            intent = Intent.parseUri(url,
                    Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void payTask(final String orderInfo) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a worker thread and posts
        // its result string to handler under RQF_PAY.
        Thread payThread = new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayWebActivity.this);//拿到payTask
                String result = alipay.pay(orderInfo, false);//调用pay方法去支付
                Message msg = new Message();
                msg.what = RQF_PAY;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        });
        payThread.start();

    }

    /**
     * Created with the no-argument Handler constructor while the activity object is built, which
     * ties it to the main looper. handleMessage therefore runs on the UI thread and can show
     * toasts and finish.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RQF_PAY) {
                String s = (String) msg.obj;//拿到结果
                if (s != null) {
                    // Reads the number between braces in the first ";"-separated part of the
                    // result. For "a={9000};b={x}", sb[0] is "a={9000}" and i1 is 9000, which
                    // shows the yyzfcg toast before finishing. Any other number finishes silently.
                    // A null result shows yywfpb and finishes.
                    String[] sb = s.split(";");
                    int i1 = Integer.parseInt(sb[0].substring(sb[0].indexOf("{") + 1, sb[0].lastIndexOf("}")));
                    String s1 = sb[1].substring(sb[1].indexOf("{") + 1, sb[1].lastIndexOf("}"));
                    if (i1 == 9000) {
                        showShortToast(getString(R.string.yyzfcg));
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    showShortToast(getString(R.string.yywfpb));
                    finish();
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void logoutUser() {
        // Used by the page's logout call. It clears the stored user data before opening
        // LoginActivity, so the login screen starts with no saved session.
        showShortToast(getString(R.string.yyloginfail));
        DataUtil.clearData(mContext);
        finish();
        startActivity(LoginActivity.class);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consumes the back key while the WebView has history to go back to. Otherwise it finishes
        // and lets the superclass handle the event too.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wv.canGoBack()) {
                wv.goBack();
                return true;
            } else {
                finish();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so EventBus stops delivering Integer events to an
        // activity that is being destroyed.
        EventBus.getDefault().unregister(this);
        if (wv != null) {
            wv.stopLoading();
            // Loading a blank page after stopLoading clears the current page's content before the
            // reference is dropped. wv is null after this, so WebView code running later must
            // check it first, as the progress callback does for progressBar.
            wv.loadUrl("about:blank");
            wv = null;
        }
        finish();
    }
}
