/*
 * Hosts a WebView that loads the URL passed in by startAction and lets the page call back into the
 * app through a JavaScript object registered as "maiyou". initView binds the WebView, configures
 * it in initWebView, and only then loads the page, so the settings and bridge already apply to the
 * first request. The bridge methods let the page read the device string, show a toast, close this
 * screen, or open a game or news detail screen. Baidu Mobile Stats page timing follows onResume
 * and onPause. onDestroy clears cookies and cache and detaches the clients.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.util.DeviceUtil;

public class GameWebViewActivity extends BasexActivity {

    /**
     * Bound in initView and used until onDestroy; url holds the "url" extra read back from the
     * launching intent.
     */
    WebView webView;
    String url;

    /**
     * Stores the address under the "url" key, which initView reads back; a missing extra leaves
     * url null when it is loaded.
     */
    public static void startAction(Context context, String url) {
        Intent intent = new Intent(context, GameWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        webView = findViewById(R.id.webview);
        // Must run before loadUrl so the user agent, cache mode, JavaScript flags and bridge are
        // already set when the first page is requested.
        initWebView();
        url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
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
    public int getLayoutId() {
        return R.layout.act_webview;
    }


    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // Same format as JsToJava.getUserAgent, "Android--" + brand + "--" + model, so the server
        // sees the same string in the request header that the page can read through the bridge.
        settings.setUserAgentString("Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel());
        // LOAD_NO_CACHE makes every load go to the network instead of using cached responses.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);//支持js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新的窗口
        // 接口
        webView.addJavascriptInterface(new JsToJava(), "maiyou");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * H5调用Android
     */
    public class JsToJava {

        /**
         * Lets page script read the device string without parsing navigator.userAgent; it is
         * rebuilt from DeviceUtil on each call.
         */
        @JavascriptInterface
        public String getUserAgent() {
            return "Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel();
        }

        @JavascriptInterface
        public void alert(String msg) {
            ToastUitl.showShort(msg);
        }

        /**
         * Closing the activity from the page also triggers the cookie and cache cleanup in
         * onDestroy.
         */
        @JavascriptInterface
        public void back() {
            finish();
        }

        /**
         * @param id 游戏ID
         */
        @JavascriptInterface
        public void game(String id) {
            // The game id comes from the page unchanged and is passed with an empty third
            // argument.
            GameDetailActivityNew.startAction(mContext, id, "");
        }

        /**
         * @param id 新闻ID
         */
        @JavascriptInterface
        public void news(String id) {
            // The detail screen gets its title from the yyxwxq string resource and false for both
            // flags.
            NewsDetailActivity.startAction(mContext, id, getString(R.string.yyxwxq), "", false, false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CookieSyncManager.getInstance throws IllegalStateException unless createInstance ran
        // first, so this call has to come before the sync below.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        // CookieManager is process-wide, so this removes every WebView cookie in the app, not only
        // those set by this page.
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // Detaching the clients and turning off JavaScript stops further page callbacks from
        // reaching this finished activity.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
    }
}
