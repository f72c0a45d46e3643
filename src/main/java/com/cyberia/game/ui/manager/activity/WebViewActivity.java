package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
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
 * The pay-centre pages opened by type: 1 transfer a game (转游), 2 invite friends, 6 bind the WeChat
 * account, 7 add the WeChat service account, 8 member level, 9 the 648 gift; or any page by "url".
 * The pay centre's pages talk to the app through the "maiyou" JS interface.
 */
public class WebViewActivity extends BasexActivity {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.webview2)
    WebView webView2;
    @BindView(R.id.iv_qr_code)
    ImageView ivQRCode;
    // The first page is the pay centre's own; onPageStarted follows each later page.
    private volatile boolean onPayPage = true;

    public static void startAction(Context context, int type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void startAction(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * The pay-centre page of a type, or null for an unknown type.
     */
    static String pageOf(int type) {
        switch (type) {
            case 1:
                return "home/transfer";
            case 2:
                return "home/invite";
            case 6:
                return "home/wxBind";
            case 7:
                return "home/wxAdd";
            case 8:
                return "home/level";
            case 9:
                return "home/gift648";
            default:
                return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_webview_type;
    }

    @Override
    public void initView() {
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            String page = pageOf(getIntent().getIntExtra("type", 0));
            if (page == null) {
                finish();
                return;
            }
            url = getResources().getString(R.string.pay_server) + page
                    + "?username=" + DataUtil.getMember_name(this)
                    + "&token=" + DataUtil.getToken(this)
                    + "&member_id=" + DataUtil.getUserId(this)
                    + "&channel=" + DeviceUtil.getChannel(GameApplication.getAppContext())
                    + "&brand=" + Utils.getBrand();
        }
        showTitle("", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        webView2.setVisibility(View.GONE);
        ivQRCode.setVisibility(View.GONE);
        progressBar.setMax(100);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.addJavascriptInterface(new JsToJava(), "maiyou");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setVisibility(newProgress >= 80 ? View.GONE : View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                showTitle(title, new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        finish();
                    }
                });
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isPayHost(url)) {
                    view.loadUrl(url, getHeader());
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                onPayPage = isPayHost(url);
                super.onPageStarted(view, url, favicon);
            }
        });
        webView.loadUrl(url, getHeader());
    }

    private boolean isPayHost(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(getString(R.string.pay_server)).getHost());
    }

    private Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("agent", DeviceUtil.getChannel(GameApplication.getAppContext()));
        header.put("device-type", "2");
        header.put("packagename", GameApplication.getAppContext().getPackageName());
        header.put("app-version", DeviceUtil.getVersion(mContext));
        header.put("token", DataUtil.getToken(mContext));
        header.put("device-id", PreferUtils.getString("aoYouDeviceId", ""));
        return header;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
        }
        super.onDestroy();
    }

    /**
     * Shares a link through the share sheet (WeChat moments, WeChat, QQ, QZone).
     */
    void share(String url, String title, String content) {
        UMImage thumb = new UMImage(this, url);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(thumb);
        web.setDescription(content);
        new ShareAction(this)
                .withText(title)
                .withMedia(thumb)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .open();
    }

    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUitl.showShort(getString(R.string.misc_share_ok));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUitl.showShort(getString(R.string.misc_share_fail) + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUitl.showShort(getString(R.string.misc_share_cancel));
        }
    };

    public class JsToJava {
        @JavascriptInterface
        public void showToast(String txt) {
            if (!onPayPage) return;
            ToastUitl.showShort(txt);
        }

        @JavascriptInterface
        public void closeView() {
            if (!onPayPage) return;
            finish();
        }

        @JavascriptInterface
        public void back() {
            if (!onPayPage) return;
            finish();
        }

        @JavascriptInterface
        public void game(String id) {
            if (!onPayPage) return;
            GameDetailActivityNew.startAction(mContext, id, "");
        }

        @JavascriptInterface
        public void invite(final String url, final String title, final String content) {
            if (!onPayPage) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    share(url, title, content);
                }
            });
        }
    }
}
