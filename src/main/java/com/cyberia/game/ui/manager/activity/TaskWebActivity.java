/*
 * Hosts a task-center web page in a WebView and bridges it to native screens, payments and
 * analytics. initView registers the activity with EventBus and calls initEvew, which wires the
 * header buttons, configures the WebView, builds the page URL in urlBuffer and loads it with the
 * request headers from getHeader. The WebViewClient sends payment schemes to startPayActivity,
 * keeps the "maiyou" JsToJava bridge only on pay-server pages and strips it elsewhere.
 * onPageStarted records pageHost, which several bridge methods check before acting. onPageFinished
 * records the page's hash marker in flag, and onKeyUp reads flag to choose between an in-page back
 * and a double-press exit.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomePageBtDisActivity;
import com.cyberia.game.ui.main.activity.HomePageNewH5Activity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.PreferUtils;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务中心页面
 */
public class TaskWebActivity extends BasexActivity {

    @BindView(R.id.webview)
    WebView wv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_back1)
    RelativeLayout rl_back1;
    @BindView(R.id.tv_tetle)
    TextView tv_tetle;
    @BindView(R.id.tv_tetle1)
    TextView tv_tetle1;
    @BindView(R.id.tv_lishi)
    TextView tv_lishi;
    @BindView(R.id.tv_lishi1)
    TextView tv_lishi1;

    private Context mContext;

    boolean isFirst = true;

    private static final String TAG = "PayWebActivity";

    /**
     * Task page URL built by initEvew. It must be emptied before initEvew runs again, because
     * initEvew only appends. The logout message also clears it, and handleAliPayUrl reloads
     * whatever it holds.
     */
    StringBuffer urlBuffer = new StringBuffer();

    private static final int RQF_PAY = 1000;

    /**
     * Compared with the current time in onKeyUp. For example, a press at 10000 ms stores 10000,
     * and a second press at 11500 ms gives 1500, which is within the 2000 ms window, so the app
     * exits.
     */
    private long firstTime = 0;//记录第一次单击返回键的时间
    /**
     * Last hash marker matched in onPageFinished. It starts empty, so Back before any marker is
     * seen goes to the page's singleBack. A URL with no marker leaves the previous value in place.
     */
    String flag="";

    /**
     * Written on the UI thread in onPageStarted and read by JsToJava methods, which WebView calls
     * on its own background thread, hence volatile. It is null until the first page starts.
     */
    private volatile String pageHost;

    @Override
    public int getLayoutId() {
        // Sets a white status bar each time the layout id is requested.
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.activity_task_web;
    }

    @Override
    public void initView() {
        try {
            // A registration failure is swallowed and initEvew still runs, but then none of the
            // onEventMainThread handlers will receive events. Registration happens only here, so
            // event 1001 re-running initEvew does not register twice.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.getStackTrace();
        }
        initEvew();

    }

    /**
     * Also runs again on event 1001 after urlBuffer is cleared, so the username and token are
     * re-read from DataUtil at that time. The listeners use mContext only when clicked, after it
     * has been assigned further down.
     */
    public void initEvew() {
        rl_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the page's script to step back inside its own view instead of finishing the
                // activity.
                wv.loadUrl("javascript:maiyou.singleBack()", getHeader());
            }
        });
        tv_lishi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-in users get an analytics event and the gold-coin list. Others are sent
                // to LoginActivity without an event.
                if (DataUtil.isLogin(mContext)) {
                    Map<String, Object> params1 = new HashMap<>();
                    params1.put("age1", String.valueOf(Constants.age));
                    params1.put("sex", Constants.sex);
                    params1.put("level", Constants.level);
                    params1.put("username", Constants.username);
                    MobclickAgent.onEventObject(TaskWebActivity.this, "ClickHistory", params1);
                    startActivity(new Intent(mContext, GoldCoinsListActivity.class));

                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });
        // Must be set before initWebView and getHeader run, because both read mContext.
        mContext = this;
        String payServer = getResources().getString(R.string.pay_server);

        initWebView();
        MemberInfo userInfo = DataUtil.getMemberInfo(mContext);

        // The resulting shape is pay_server + "home/task?username=<member name>&token=<token>".
        // The logging line below relies on "&token=" being present to cut the token off.
        urlBuffer.append(payServer + "home/task?");
        urlBuffer.append("username=" + userInfo.getMember_name());
        urlBuffer.append("&token=" + DataUtil.getToken(mContext));
        // 日志中不输出token
        LogUtils.loge(urlBuffer.substring(0, urlBuffer.indexOf("&token=")));
        // Matches the 0–100 range that onProgressChanged reports.
        progressBar.setMax(100);
        // The token travels both in the query string and in the header map.
        wv.loadUrl(urlBuffer.toString(), getHeader());
        Map<String, Object> params1 = new HashMap<>();
        params1.put("age1", String.valueOf(Constants.age));
        params1.put("sex", Constants.sex);
        params1.put("level", Constants.level);
        params1.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "TaskCenterViewAppear", params1);
    }

    /**
     * Called on the main thread by EventBus for each posted Integer. 1000 makes the page reload
     * itself through its script, and 1001 rebuilds and reloads the whole URL. Other values,
     * including the 4, 5, 6, 7 and 12 this class posts in skipNativeView, match no case and are
     * ignored here.
     */
    public void onEventMainThread(Integer flag) {
        switch (flag) {
            case 1000:
                wv.loadUrl("javascript:maiyou.singleReload()", getHeader());
                break;
            case 1001:
                // Without this reset the new URL would be appended to the old one.
                urlBuffer.setLength(0);
                initEvew();
                break;
        }
    }

    /**
     * Only the logout text acts. It drops the stored URL, clears the WebView cache including disk
     * files, and stops any load in progress.
     */
    public void onEventMainThread(String msg) {
        switch (msg) {
            case "退出登录":
                urlBuffer.delete(0,urlBuffer.length());
                if (wv != null) {
                    wv.clearCache(true);
                    wv.stopLoading();
                }
                break;
        }
    }

    private void initWebView() {
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setUseWideViewPort(true);
        // Every load goes to the network, so task state is never served from cache.
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.getSettings().setLoadWithOverviewMode(true);
        /**设置WebView 默认的字体大小,取值为1~72 默认为16**/
        wv.getSettings().setDefaultFontSize(15);
        /**支持js**/
        wv.getSettings().setJavaScriptEnabled(true);
        /**支持自动加载图片**/
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setDomStorageEnabled(true);  //设置适应Html5
        wv.getSettings().setGeolocationEnabled(true);
        // 添加JS监听，js和Android交互的方法
        wv.addJavascriptInterface(new JsToJava(), "maiyou");
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Guarded against null views, since the WebView can still call back after views
                // are gone.
                if (tv_tetle1 != null) {
                    tv_tetle1.setText(title);
                }
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // newProgress 1-100 之间的值 网页加载进度回调
                if (progressBar != null) {
                    // The bar is hidden from 80 onward, so values from 80 to 100 are never drawn.
                    // For example, 45 shows the bar at 45 of 100, while 85 hides it.
                    if (newProgress >= 80) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }

                super.onProgressChanged(view, newProgress);
            }

        });
        wv.setWebViewClient(new WebViewClient() {


            // Checks run in order, and every branch returns true, so WebView never loads a link on
            // its own. Any URL containing "alipay.com" anywhere, even in a query, goes to
            // startPayActivity. The weixin pay scheme is opened only if that app is installed;
            // otherwise the activity finishes and shows a toast. Pay-server links keep the bridge
            // and carry the headers. Any other host loses the bridge and is loaded without
            // headers, so the token header is not sent there. Bridge changes take effect from the
            // next page load.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("alipay.com") || url.contains("alipays://") || url.contains("alipayqr://")) {
                    // 支付宝这种scheme的链接，这里要拦截
                    startPayActivity(url);
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    //判断是否安装微信
                    boolean isWeixinInstalled = DeviceUtil.isWeixinAvilible(mContext);
                    if (isWeixinInstalled)
                        startPayActivity(url);
                    else {
                        finish();
                        ToastUitl.showShort(getString(R.string.yyqxazwx));
                    }
                    return true;
                } else if (isPayServerHost(Uri.parse(url).getHost())) {
                    view.addJavascriptInterface(new JsToJava(), "maiyou");
                    view.loadUrl(url, getHeader());
                } else {
                    view.removeJavascriptInterface("maiyou");
                    view.loadUrl(url);
                }
                return true;
            }


            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                // A null URL leaves pageHost null, which fails every host check.
                pageHost = s != null ? Uri.parse(s).getHost() : null;
                super.onPageStarted(view, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    // The back button is hidden only on the page whose URL contains
                    // "#mainWindows".
                    if (!url.contains("#mainWindows")){
                        if (rl_back1!=null){
                            rl_back1.setVisibility(View.VISIBLE);
                        }
                    }else{
                        flag="#mainWindows";
                        if (rl_back1!=null){
                            rl_back1.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
                // Markers are tested in a fixed order, and a later match overwrites flag. Every
                // marker except "#achievementWindows" also sends its own analytics event with the
                // same user fields.
                if (url.contains("#signWindows")){
                    flag="#signWindows";
                    Map<String, Object> params1 = new HashMap<>();
                    params1.put("age1", String.valueOf(Constants.age));
                    params1.put("sex", Constants.sex);
                    params1.put("level", Constants.level);
                    params1.put("username", Constants.username);
                    MobclickAgent.onEventObject(TaskWebActivity.this, "ClickDailySignIn", params1);
                }if (url.contains("#noviceWindows")){
                    flag="#noviceWindows";
                    Map<String, Object> params1 = new HashMap<>();
                    params1.put("age1", String.valueOf(Constants.age));
                    params1.put("sex", Constants.sex);
                    params1.put("level", Constants.level);
                    params1.put("username", Constants.username);
                    MobclickAgent.onEventObject(TaskWebActivity.this, "ClickNewTask", params1);
                }
                if (url.contains("#dayWindows")){
                    flag="#dayWindows";
                    Map<String, Object> params1 = new HashMap<>();
                    params1.put("age1", String.valueOf(Constants.age));
                    params1.put("sex", Constants.sex);
                    params1.put("level", Constants.level);
                    params1.put("username", Constants.username);
                    MobclickAgent.onEventObject(TaskWebActivity.this, "ClickDailyTasks", params1);
                }if (url.contains("#successWindows")){
                    flag="#successWindows";
                    Map<String, Object> params1 = new HashMap<>();
                    params1.put("age1", String.valueOf(Constants.age));
                    params1.put("sex", Constants.sex);
                    params1.put("level", Constants.level);
                    params1.put("username", Constants.username);
                    MobclickAgent.onEventObject(TaskWebActivity.this, "ClickWelfareTask", params1);
                }
                if (url.contains("#achievementWindows")){
                    flag="#achievementWindows";
                }
            }
        });
    }

    /**
     * Compares host names case-insensitively with the host parsed from R.string.pay_server, which
     * is re-read on each call. A null host returns false.
     */
    private boolean isPayServerHost(String host) {
        String serverHost = Uri.parse(getResources().getString(R.string.pay_server)).getHost();
        return host != null && host.equalsIgnoreCase(serverHost);
    }

    /**
     * 创建请求头
     */
    private Map<String, String> getHeader() {
        // Built fresh on each call so the token and device values are current. device-id falls
        // back to an empty string when no preference is stored.
        Map<String, String> header = new HashMap<>();
        header.put("content-type", "text/html");
        header.put("agent", DeviceUtil.getChannel(GameApplication.getAppContext()));
        header.put("device-type", "2");
        header.put("packagename", GameApplication.getAppContext().getPackageName());
        header.put("device-version", DeviceUtil.getPhoneModel());
        header.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        header.put("app-version", DeviceUtil.getVersion(mContext));
        header.put("token", DataUtil.getToken(mContext));
        header.put("Referer", "http://www.app-host.example");
        header.put("device-id", PreferUtils.getString("aoYouDeviceId", ""));
        return header;
    }

    /**
     * payInterceptorWithUrl reports whether the SDK took the URL. Its callback may arrive off the
     * UI thread, so results are handed to runOnUiThread. Any outcome finishes the activity, and an
     * empty return URL takes the same toast as a code other than "9000".
     */
    private void handleAliPayUrl(String url) {
        PayTask task = new PayTask(this);
        boolean isAliPay = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
            @Override
            public void onPayResult(final H5PayResultModel result) {
                final String url = result.getReturnUrl();
                final String resultStatus = result.getResultCode();
                TaskWebActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(url)) {
                            if ("9000".equals(resultStatus)) {
                                ToastUitl.showShort(getString(R.string.yyzfcg));
                                finish();
                            } else {
                                ToastUitl.showShort(getString(R.string.yyzfsb));
                                finish();
                            }
                        } else {
                            ToastUitl.showShort(getString(R.string.yyzfsb));
                            finish();
                        }
                    }
                });
            }
        });


        // URLs the SDK does not take cause the task page URL in urlBuffer to be reloaded.
        if (!isAliPay) {
            // 非alipay scheme，走一般网络请求
            wv.loadUrl(urlBuffer.toString(), getHeader());
        }
    }

    /**
     * Parses the URL as an intent URI and starts it, then finishes this activity. Parse errors and
     * a missing handler are caught and printed, leaving the activity open.
     */
    private void startPayActivity(String url) {
        // 自定义URL Scheme协议，独立Activity跳转方式
        try {

            Intent intent = Intent.parseUri(url,
                    Intent.URI_INTENT_SCHEME);
            // Adding BROWSABLE and clearing component and selector means the URI cannot name a
            // target class itself. Resolution goes through intent filters that accept the
            // browsable category.
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);

            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * PayTask.pay blocks, so it runs on a new thread. Its result string goes to handler under
     * RQF_PAY for handling on the main thread.
     */
    private void payTask(final String orderInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(TaskWebActivity.this);
                // 调用支付接口，获取支付结果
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

    /**
     * Created with the no-argument constructor during activity construction, so messages run on
     * the main looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY:
                    // Splits on ";" and takes the text between the first "{" and the last "}" of
                    // the first two parts. For example, "a={12};b={x}" gives status "12". Fewer
                    // than two parts, or a non-numeric status, throws here. Every branch finishes
                    // the activity.
                    String result = (String) msg.obj;
                    if (result != null) {
                        String[] results = result.split(";");
                        String status = results[0].substring(results[0].indexOf("{") + 1, results[0].lastIndexOf("}"));
                        String msg1 = results[1].substring(results[1].indexOf("{") + 1, results[1].lastIndexOf("}"));

                        if (Integer.parseInt(status) == 9000) {
                            ToastUitl.showShort(getString(R.string.yyzfcg));
                            finish();
                        } else {
                            ToastUitl.showShort(getString(R.string.yyzfsb));
                            finish();
                        }
                    } else {
                        ToastUitl.showShort(getString(R.string.yywfpb));
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * Shows a toast, clears stored user data through DataUtil, closes this page and opens
     * LoginActivity.
     */
    public void logoutUser() {
        ToastUitl.showShort(getString(R.string.yyloginfail));
        DataUtil.clearData(mContext);
        finish();
        startActivity(new Intent(mContext, LoginActivity.class));
    }


    /**
     * Registered in JavaScript under the name "maiyou". Its methods run on a WebView background
     * thread, not the main thread. Of these methods, only alipayapp, openUrl, skipNativeView and
     * skipAPPView check pageHost against the pay-server host.
     */
    public class JsToJava {

        /**
         * 支付完成后的回调
         */
        @JavascriptInterface
        public void payresult(String orderId) {

        }

        /**
         * 支付宝支付
         *
         * @param orderInfo 订单信息
         */
        @JavascriptInterface
        public void alipayapp(final String orderInfo) {
            // Pages from other hosts are ignored without any message.
            if (!isPayServerHost(pageHost)) {
                return;
            }
            // Without the payment app installed, a toast is shown and no payment thread starts.
            if (DeviceUtil.checkAliPayInstalled(mContext)) {
                payTask(orderInfo);
            } else {
                ToastUitl.showShort(getString(R.string.yyqxazali));
            }
        }

        /**
         * Toast消息
         */
        @JavascriptInterface
        public void showToast(String msg) {
            ToastUitl.showShort(msg);
        }


        /**
         * 退出登录
         */
        @JavascriptInterface
        public void logout() {
            logoutUser();
        }

        @JavascriptInterface
        public void closeView() {
            finish();
        }

        @JavascriptInterface
        public void back() {
            finish();
        }

        @JavascriptInterface
        public void openUrl(String aUrl) {
            // Hands the given URI to whichever installed app handles ACTION_VIEW for it.
            if (!isPayServerHost(pageHost)) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(aUrl);
            intent.setData(content_url);
            startActivity(intent);
        }

        /**
         * 获取客户端生成token
         */
        @JavascriptInterface
        public String getClientToken(String url, String time) {
            // The digest input is url, then the device's current time formatted with
            // TimeUtil.dateFormatYMD3, then a fixed key string. A page and the server therefore
            // produce the same value only while their formatted times agree.
            return Md5Security.getMD5(url + TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis())
                    + "CLIENT_API_KEY_PLACEHOLDER");
        }


        /**
         * 跳转APP原生界面
         */
        @JavascriptInterface
        public void skipNativeView(String type, String data) {
            // A null type throws when switched on. Unknown types do nothing, and "wxshare" and
            // "qqshare" do nothing either. The two recharge types need a login and pass 1 or 4 to
            // PayWebActivity.
            if (!isPayServerHost(pageHost)) {
                return;
            }
            switch (type) {
                case "rechargePtb":
                    //游币充值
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
                case "wxshare":
                    break;
                case "qqshare":
                    break;
                case "rechargeTransfer":
                    WebViewActivity.startAction(mContext, 1);
                    break;
                case "avatar":
                    //头像设置修改
                    AccountSafeActivity.startAction(mContext);
                    break;
                case "menuCenter":
                    // Integers posted here reach other EventBus subscribers; this activity's own
                    // Integer handler ignores them.
                    EventBus.getDefault().post(4);
                    break;
                case "share":
                    WebViewActivity.startAction(mContext, 2);
                    break;
                case "qq":
                    startActivity(QQActivity.class);
                    break;
                case "game":
                    GameDetailActivityNew.startAction(mContext, data, "");
                    break;

                case "ui":
                    // The nested switch reads data as a screen name; unmatched names do nothing.
                    switch (data) {
                        case "openService":
                            HomeKFActivity.startAction(TaskWebActivity.this);
                            break;
                        case "game":
                            EventBus.getDefault().post(6);
                            break;
                        case "trade":
                            EventBus.getDefault().post(5);
                            break;
                        case "discount":
                            startActivity(HomePageBtDisActivity.class);
                            break;
                        case "new":
                            EventBus.getDefault().post(12);
                            break;
                        case "h5":
                            startActivity(HomePageNewH5Activity.class);
                            break;
                        case "ranking":
                            EventBus.getDefault().post(7);
                            break;
                    }
                    break;
            }
        }

        @JavascriptInterface
        public void skipAPPView(String data) {
            if (!isPayServerHost(pageHost)) {
                return;
            }
            try {
                // A member with a mobile number asking for BindPhoneActivity gets it through an
                // explicit class reference. Any other name is loaded by reflection. Only
                // ClassNotFoundException is caught.
                if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile()) && data.equals("com.cyberia.game.ui.manager.activity.BindPhoneActivity")) {
                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                } else {
                    Class cls = Class.forName(data);
                    Intent intent = new Intent(mContext, cls);
                    startActivity(intent);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Back is handled when the key is released and always returns true. Off the main page the
        // page's script gets singleBack. On the main page, a first press shows a toast and a
        // second press within 2000 ms shuts the tracking SDK down, finishes, and ends the process.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (!flag.equals("#mainWindows")){
                    wv.loadUrl("javascript:maiyou.singleBack()", getHeader());
                }else{
                    if (System.currentTimeMillis() - firstTime > 2000) {
                        Toast.makeText(mContext, getString(R.string.yyzatccx), Toast.LENGTH_SHORT).show();
                        firstTime = System.currentTimeMillis();
                    } else {
                        Tracking.exitSdk();
                        finish();
                        System.exit(0);
                    }
                }

            } catch (Exception e) {
                e.getStackTrace();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Finishes explicitly after the default back handling.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus before the WebView is released. The WebView is then stopped,
        // blanked and dropped, so the null checks on wv elsewhere skip it afterwards.
        EventBus.getDefault().unregister(this);
        if (wv != null) {
            wv.stopLoading();
            wv.loadUrl("about:blank");
            wv = null;
        }
        finish();
    }

}
