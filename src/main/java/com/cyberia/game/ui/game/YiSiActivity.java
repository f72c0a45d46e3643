/*
 * Shows a web page inside the activity, with a header title, and closes when the back control is
 * tapped. The title and the page address both come from the starting intent, under the extras
 * "title" and "content". The WebView is set up with a device-based user agent, no caching and
 * JavaScript turned on before the address is loaded.
 */
package com.cyberia.game.ui.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.util.DeviceUtil;

public class YiSiActivity extends Activity implements View.OnClickListener {
    WebView text_view;
    TextView title_web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_detail_yinsi);
        initView();
    }


    public void initView() {
        text_view = findViewById(R.id.text_view);
        WebSettings settings = text_view.getSettings();
        // The user agent has the form "Android--" followed by the phone brand, "--" and the phone
        // model, so a server can tell devices apart.
        settings.setUserAgentString("Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel());
        // LOAD_NO_CACHE makes every load come from the network rather than the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // An https page may not load http resources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        findViewById(R.id.back).setOnClickListener(this);
        title_web = findViewById(R.id.title_web);
        // If the extra is missing, getStringExtra returns null and the title view shows no text.
        String title = getIntent().getStringExtra("title");
        title_web.setText(title);
        String content = getIntent().getStringExtra("content");
        // The "content" extra is treated as a URL, not as page markup.
        text_view.loadUrl(content);
        // Passes the same view and URL to VdsAgent after the WebView has been told to load them.
        VdsAgent.loadUrl(text_view, content);
    }

    @Override
    public void onClick(View v) {
        // Only the back control is registered with this listener, so any click reported here ends
        // the activity.
        VdsAgent.onClick(this, v);
        finish();
    }
}
