/*
 * Hosts an H5 game page in a WebView and connects it to the app's payment, sharing, login and
 * navigation screens. initView reads the intent's "url" and adds the member name, device brand and
 * screen=2 as query parameters in urlBuffer, then loads it with the header map from getHeader. The
 * WebViewClient keeps links to the same host inside the WebView and sends payment, custom-scheme
 * and other links out as intents. The page calls back into Java through the "maiyou" JavaScript
 * bridge. Alipay app payments run on a worker thread, and their result comes back through handler,
 * which reports 1 or 0 to the page's MAIYOU_PAY.getResult.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.baidu.mobstat.StatService;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.LoadingDialog;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.ui.main.activity.HomeTradeActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.PreferUtils;
import com.cyberia.game.util.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

/**
 * H5游戏网页界面
 */
public class H5GameWebActivityLand extends Activity {

    private static final String TAG = "PayWebActivity";
    WebView wv;
    /**
     * The loading dialog is shown only for the first page that starts in this activity instance;
     * later navigations show no dialog.
     */
    boolean isFirst = true;
    private Context mContext;
    /**
     * Message code shared by payTask's worker thread and handler, so handler can tell the pay
     * result apart from other messages.
     */
    private static final int RQF_PAY = 1000;

    /**
     * Of the three extras, only "url" is read in this class.
     */
    public static void startAction(Context context, String url, String gameId, int screenOrientation) {
        Intent intent = new Intent(context, H5GameWebActivityLand.class);
        intent.putExtra("url", url);
        intent.putExtra("screenOrientation", screenOrientation);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_web);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 初始化页面
     */
    public void initView() {
        // mContext is set before initWebView because the client callbacks and getHeader use it.
        mContext = this;
        initWebView();
        String url = getIntent().getStringExtra("url");
        // With no URL the WebView has already been configured, but nothing is loaded and the
        // activity closes.
        if (StringUtil.isEmpty(url)) {
            showShortToast(getString(R.string.yyyxljcc));
            finish();
            return;
        }
        MemberInfo memberInfo = DataUtil.getMemberInfo(mContext);
        urlBuffer.append(url);
        if (url.contains("?")) {
            urlBuffer.append("&");
        } else {
            urlBuffer.append("?");
        }
        urlBuffer.append("username=" + memberInfo.getMember_name());
        urlBuffer.append("&brand=" + Utils.getBrand());
        urlBuffer.append("&screen=2");

        // urlBuffer keeps this full URL, and isGameHost and handleAliPayUrl read it again later.
        wv.loadUrl(urlBuffer.toString(), getHeader());
    }

    private void initWebView() {
        wv = (WebView) findViewById(R.id.webview);

        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setDefaultFontSize(15);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setGeolocationEnabled(true);
        //在原有的UserAgeng基础上拼装
        String ua = wv.getSettings().getUserAgentString() + " MaiyouGameBox1.0";
        wv.getSettings().setUserAgentString(ua);
        // Page script reaches the JsToJava methods as window.maiyou, for example
        // window.maiyou.closeView().
        wv.addJavascriptInterface(new JsToJava(), "maiyou");
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("alipay.com") || url.contains("alipays://") || url.contains("alipayqr://")) {
                    //支付宝
                    startPayActivity(url);
                } else if (url.startsWith("weixin://wap/pay?")) {
                    if (DeviceUtil.isWeixinAvilible(mContext)) {
                        startPayActivity(url);
                    } else {
                        showShortToast(getString(R.string.yyqxazwx));
                        // Without WeChat the pay link is consumed and nothing is loaded.
                        return true;
                    }
                } else if (url.equals("box9917://voucher")) {
                    //兑换券
                    BringStockCenterActivity.startAction(H5GameWebActivityLand.this);
                } else if (url.contains("weixin")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("box9917://trade")) {
                    IntentUtils.startAty(H5GameWebActivityLand.this, HomeTradeActivity.class, "is_have_back", true);
                } else if (isGameHost(url)) {
                    view.loadUrl(url, getHeader());
                } else {
                    startPayActivity(url);
                }
                // Every URL is consumed, so the WebView never navigates on its own; only the
                // explicit loadUrl call for the game host keeps the page inside it.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (isFirst) {
                    LoadingDialog.showDialogForLoading(H5GameWebActivityLand.this,getString(R.string.yyzzjzz), false);
                    isFirst = false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Cancel is attempted on every page finish, even when no dialog is showing, and
                // any exception is only logged.
                try {
                    LoadingDialog.cancelDialogForLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private boolean isGameHost(String url) {
        String baseHost = Uri.parse(urlBuffer.toString()).getHost();
        String host = Uri.parse(url).getHost();
        return baseHost != null && baseHost.equalsIgnoreCase(host);
    }

    /**
     * A new map is built on every call, so the token and device id are read fresh for each load.
     */
    private Map<String, String> getHeader() {
        Map<String, String> map = new HashMap<>();
        map.put("content-type", "text/html");
        map.put("agent", DeviceUtil.getChannel(GameApplication.getAppContext()));
        map.put("device-type", "2");
        map.put("packagename", GameApplication.getAppContext().getPackageName());
        map.put("device-version", DeviceUtil.getPhoneModel());
        map.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        map.put("app-version", DeviceUtil.getVersion(mContext));
        map.put("token", DataUtil.getToken(mContext));
        map.put("imei", DeviceUtil.getDeviceId(GameApplication.getAppContext()));
        map.put("Referer", "http://www.gamebox.example");
        map.put("device-id", PreferUtils.getString("aoYouDeviceId", ""));
        return map;
    }

    /**
     * The Alipay SDK decides whether it takes over the URL. If it does not, the game URL is
     * reloaded. The result callback may arrive off the main thread, so toasts are posted with
     * runOnUiThread. Only a non-empty return URL together with code "9000" gives the success
     * toast.
     */
    private void handleAliPayUrl(String url) {
        PayTask alipay = new PayTask(this);
        boolean handleUrl = alipay.payInterceptorWithUrl(url, true, new H5PayCallback() {
            @Override
            public void onPayResult(final H5PayResultModel result) {
                final String url = result.getReturnUrl();
                final String resultStatus = result.getResultCode();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(url)) {
                            if ("9000".equals(resultStatus)) {
                                showShortToast(getString(R.string.yyzfcg));

                            } else {
                                showShortToast(getString(R.string.yyzfsb));
                            }
                        } else {
                            showShortToast(getString(R.string.yyzfsb));
                        }
                    }
                });
            }
        });
        if (!handleUrl) {
            wv.loadUrl(urlBuffer.toString(), getHeader());
        }
    }

    /**
     * URI_INTENT_SCHEME lets both "intent:" URIs and plain schemes be parsed. Adding BROWSABLE and
     * clearing the component and selector makes the intent resolve by action, data and category,
     * not to a class named inside the URI. Parse or launch failures are only logged.
     */
    private void startPayActivity(String url) {
        try {
            Intent intent = Intent.parseUri(url,
                    Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**   
     * @Title: payTask
     * @Description: 支付任务
     * @param orderInfo
     */
    private void payTask(final String orderInfo) {
        // PayTask.pay blocks until the payment ends, so it runs on a new thread. Its string result
        // goes to handler on the main thread as an RQF_PAY message.
        Runnable payRunnable = new Runnable() {

            @SuppressWarnings("deprecation")
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(H5GameWebActivityLand.this);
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
     * Stored login data is cleared first, then this screen closes and the login screen opens.
     */
    public void logoutUser() {
        showShortToast(getString(R.string.yyloginfail));
        DataUtil.clearData(mContext);
        finish();
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    /**
     * The field initializer runs at construction, so urlBuffer is never null in onCreate. Text is
     * appended to it only in initView.
     */
    StringBuffer urlBuffer = new StringBuffer();

    /**
     * H5支持返回事件
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back moves through the WebView history and closes the activity only when there is no
        // history left. The key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wv.canGoBack()) {
                wv.goBack();
            } else {
                finish();
            }
            return true;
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
        //游戏销毁
        if (wv != null) {
            // The page is stopped and replaced by about:blank before the reference is dropped, so
            // the game page does not stay loaded.
            wv.stopLoading();
            wv.loadUrl("about:blank");
            wv = null;
        }
        finish();
    }

    /**
     * 展示短土司
     *
     * @param text
     */
    private void showShortToast(String text) {
        ToastUitl.showShort(text);
    }

    /**
     * Bridge methods are called on a WebView background thread, not the UI thread, which is why
     * invite switches to the UI thread.
     */
    public class JsToJava {
        @JavascriptInterface
        public void showToast(String text) {
            showShortToast(text);
        }

        @JavascriptInterface
        public void payresult(String result) {
//支付宝支付结果回调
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
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }

        @JavascriptInterface
        public void alipayapp(String orderInfo) {
            // Alipay must be installed before a payment thread is started; otherwise only a toast
            // is shown.
            if (DeviceUtil.checkAliPayInstalled(mContext)) {
                payTask(orderInfo);
            } else {
                showShortToast(getString(R.string.yyqxazali));
            }
        }

        @JavascriptInterface
        public void invite(final String url, final String title, final String content, String pic) {
            // The share panel opens on the UI thread. The url argument serves as both the link
            // target and the thumbnail image source.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UMImage image = new UMImage(H5GameWebActivityLand.this, url);
                    UMWeb web = new UMWeb(url);
                    web.setTitle(title);//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription(content);//描述
                    new ShareAction(H5GameWebActivityLand.this).withText(title)
                            .withMedia(image)
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                            .setCallback(shareListener).open();
                }
            });
        }
    }

    //分享回调
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUitl.showShort("\u6210\u529f");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUitl.showShort("\u5931\u8d25" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUitl.showShort("\u53d6\u6d88");
        }
    };

    /**
     * A no-argument Handler uses the looper of the thread that creates it. This field is set when
     * the activity is constructed on the main thread, so handleMessage runs there.
     */
    private Handler handler = new Handler() {

        @SuppressWarnings("deprecation")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY: {
                    String result = (String) msg.obj;
                    if ( result==null){
                        showShortToast(getString(R.string.yywfpb));
                        return;
                    }
                    // The result is split on ";" and the text between the first "{" and the last
                    // "}" is taken from parts 0 and 1. For example, "a={9000};b={x}" gives
                    // strResult "9000" and status "x".
                    String[] resultinfos = result.split(";");
                    String resinfo = resultinfos[0];
                    int index=resinfo.indexOf("{");
                    String strResult = resinfo.substring(index+1,resinfo.lastIndexOf("}"));
                    String statusinfo = resultinfos[1];
                    String status = statusinfo.substring(statusinfo.indexOf("{")+1, statusinfo.lastIndexOf("}"));
                    // Code 9000 takes the success branch. Running a "javascript:" URL calls
                    // MAIYOU_PAY.getResult in the current page, with 1 for success and 0
                    // otherwise.
                    if (Integer.parseInt(strResult) == 9000) {
                        showShortToast(getString(R.string.yyzfcg));
                        wv.loadUrl("javascript:window.MAIYOU_PAY.getResult(1)", getHeader());

                    } else {
                        showShortToast(getString(R.string.yyzfsb));
                        wv.loadUrl("javascript:window.MAIYOU_PAY.getResult(0)", getHeader());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
