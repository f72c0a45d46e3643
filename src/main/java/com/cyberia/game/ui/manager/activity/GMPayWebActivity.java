package com.cyberia.game.ui.manager.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.util.DataUtil;

/**
 * GM helper page of one game sub-account (Xh_username), on the pay server, opened with the
 * game's cp_game_id, cp_channel_id and maiyou_gameid and the logged-in user and token.
 */
public class GMPayWebActivity extends BasexActivity {

    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.act_gm_pay_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        showTitle(getString(R.string.wallet_gm_helper), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        webView = findViewById(R.id.web_gm);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = Uri.parse(getString(R.string.pay_server) + "home/gm").buildUpon()
                .appendQueryParameter("xh_username", getIntent().getStringExtra("Xh_username"))
                .appendQueryParameter("cp_game_id", getIntent().getStringExtra("cp_game_id"))
                .appendQueryParameter("cp_channel_id", getIntent().getStringExtra("cp_channel_id"))
                .appendQueryParameter("maiyou_gameid", getIntent().getStringExtra("maiyou_gameid"))
                .appendQueryParameter("username", DataUtil.getMemberInfo(this).getMember_name())
                .appendQueryParameter("token", DataUtil.getToken(this))
                .build().toString();
        webView.loadUrl(url);
        VdsAgent.loadUrl(webView, url);
    }
}
