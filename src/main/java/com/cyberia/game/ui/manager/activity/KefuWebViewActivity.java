/*
 * Hosts a customer-service web page in a WebView. initView builds the page URL from the
 * invate_server string resource, loads it with the headers from getHeader, and logs a
 * MobclickAgent event carrying the profile fields from Constants. Links to the same scheme and
 * host are reloaded in place with fresh headers; any other link goes to the system as an
 * ACTION_VIEW intent. Page script reaches native code through the JsToJava object registered as
 * "maiyou", which can close the screen, show toasts, open QQ or open a share panel. onDestroy
 * clears cookies, cache and clients and blanks the WebView before the activity goes away.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasezActivity;
import com.cyberia.common.baseapp.AppManager;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.PreferUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

public class KefuWebViewActivity extends BasezActivity {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Launches a new instance from any Context and stores coming under the "type" extra.
     */
    public static void startAction(Context context, int coming) {
        Intent intent = new Intent(context, KefuWebViewActivity.class);
        intent.putExtra("type", coming);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        progressBar.setMax(100);
        webView = findViewById(R.id.webview);
        // initWebView must run before the first loadUrl so that the user agent, the JavaScript
        // bridge and both clients are in place for the first page.
        initWebView();

        // The path is appended directly, so the invate_server resource is expected to end with a
        // slash.
        String url = getResources().getString(R.string.invate_server) + "pages/cs&faq/?center";
        Map<String, String> header = getHeader();
        webView.loadUrl(url, header);
        // The same URL and headers are passed to VdsAgent after the real load.
        VdsAgent.loadUrl(webView, url, header);
        // Event attributes: age is converted to a string, and the other Constants fields go in as
        // they are.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("age1", String.valueOf(Constants.age));
        stringObjectMap.put("sex", Constants.sex);
        stringObjectMap.put("level", Constants.level);
        stringObjectMap.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "BrowseCustomerCenterPage", stringObjectMap);
    }

    // 联运属性Map集合，每次加载的时候都要传
    private Map<String, String> getHeader() {
        // Builds a fresh map on every call, so each load sends the token and device id as they are
        // at that moment. device-type is fixed at "2", and device-id falls back to an empty string
        // when aoYouDeviceId was never stored.
        Map<String, String> map = new HashMap<>();
        map.put("content-type", "text/html");
        map.put("agent", DeviceUtil.getChannel(this));
        map.put("device-type", "2");
        map.put("packagename", GameApplication.getAppContext().getPackageName());
        map.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        map.put("device-version", DeviceUtil.getVersion(this));
        map.put("token", DataUtil.getToken(this));
        map.put("device-id", PreferUtils.getString("aoYouDeviceId", ""));
        return map;
    }

    private boolean isServerUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri server = Uri.parse(getResources().getString(R.string.invate_server));
        Uri target = Uri.parse(url);
        String serverHost = server.getHost();
        String serverScheme = server.getScheme();
        return serverHost != null && serverHost.equalsIgnoreCase(target.getHost())
                && serverScheme != null && serverScheme.equalsIgnoreCase(target.getScheme());
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // The whole user agent is replaced by a brand and model string, the same value that
        // JsToJava.getUserAgent returns to scripts.
        settings.setUserAgentString("Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel());
        // Every load goes to the network rather than to the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The name "maiyou" is also used by onKeyUp to call back into the page.
        webView.addJavascriptInterface(new JsToJava(), "maiyou");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Same-server links are loaded again by hand so that they carry the getHeader
                // headers; the method then falls through to the super result.
                if (isServerUrl(url)) {
                    Map<String, String> header = getHeader();
                    view.loadUrl(url, header);
                    VdsAgent.loadUrl(view, url, header);
                } else {
                    // Any other host or scheme is passed to the system. If no app can open it, the
                    // exception is swallowed and the link is dropped. Returning true keeps the
                    // WebView from loading it itself.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // 没有可打开该链接的应用
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                if (progressBar != null) {
                    // The bar is hidden once progress reaches 80, not 100, so the last part of a
                    // load shows no bar. Below 80 it is shown and set against the max of 100 from
                    // initView. The null check matters because unbind clears progressBar.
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
        };
        webView.setWebChromeClient(webChromeClient);
        VdsAgent.setWebChromeClient(webView, webChromeClient);
    }

    public class JsToJava {
        @JavascriptInterface
        public String getUserAgent(){
            return "Android--"+ DeviceUtil.getPhoneBrand()+"--"+DeviceUtil.getPhoneModel();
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
        public void kefu(){
            // Opens another instance of this activity on top of the current one, with coming set
            // to 3.
            KefuWebViewActivity.startAction(KefuWebViewActivity.this,3);
        }

        @JavascriptInterface
        public void skipQQ(String qq) {
            // When the com.tencent.mobileqq package is not installed, a toast from the yybjwazqq
            // string is shown instead.
            boolean b = DeviceUtil.checkApkExist(mContext, "com.tencent.mobileqq");
            if (b) {
                DeviceUtil.skipQQ(mContext, qq);
            } else {
                showShortToast(getString(R.string.yybjwazqq));
            }
        }

        @JavascriptInterface
        public void openUrl(String url){
            // Opens url with whatever app the system picks for ACTION_VIEW, whatever its host.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void invite(final String url, final String title, final String content) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UMImage thumb = new UMImage(KefuWebViewActivity.this, url);
                    UMWeb web = new UMWeb(url);
                    web.setTitle(title);//标题
                    web.setThumb(thumb);  //缩略图
                    web.setDescription(content);//描述
                    new ShareAction(KefuWebViewActivity.this)
                            .withText(title)
                            .withMedia(thumb)
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                            .setCallback(shareListener)
                            .open();
                }
            });

        }
    }


    /**
     * Reports the share outcome with short toasts. The error toast appends the Throwable message,
     * which prints as "null" when there is none.
     */
    private UMShareListener shareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUitl.showShort("成功");
        }

        //分享失败时的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUitl.showShort("失败" + t.getMessage());
        }

        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUitl.showShort("取消");
        }
    };

    @Override
    protected void onDestroy() {
        // createInstance must run before CookieSyncManager.getInstance. removeAllCookie clears
        // every cookie in the shared CookieManager, not only this page's.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();

        // Clients are detached and JavaScript is disabled before the final blank load, so no
        // callback or script reaches the activity while it is being destroyed.
        webView.setWebChromeClient(null);
        VdsAgent.setWebChromeClient(webView, null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
        AppManager.getAppManager().finishActivity(this);
        if (null != webView) {
            webView.stopLoading();
            // Loading about:blank releases the current page before the field is nulled.
            webView.loadUrl("about:blank");
            VdsAgent.loadUrl(webView, "about:blank");
            webView = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the WebView has history, Back is handed to the page by running
            // maiyou.singleBack() in it, and the key is consumed. Otherwise the key falls through
            // to the default handling.
            if (webView.canGoBack()){
                Map<String, String> header = getHeader();
                webView.loadUrl("javascript:maiyou.singleBack()", header);
                VdsAgent.loadUrl(webView, "javascript:maiyou.singleBack()", header);
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_kefu_webview;
    }
}
