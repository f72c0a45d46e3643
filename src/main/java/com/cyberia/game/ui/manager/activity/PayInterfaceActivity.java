/*
 * Loads a payment page in a WebView built in code and turns the page's navigation into a pay
 * result. onCreate reads the pay type, amount, result-URL marker and pay URL from the intent, then
 * shows a spinner and loads the URL with extra headers; with no pay URL it finishes at once. The
 * WebViewClient hands wallet-app schemes to other apps and watches for the result URL, while the
 * chrome client hides the spinner. Success opens ChargeActivity, failure goes to ChargeActivity's
 * static payment listener, and the back key reports whichever state isPaySuccess holds.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.util.PaymentErrorMsg;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * 在 WebView 中打开支付页面
 */
public class PayInterfaceActivity extends Activity {

    private String payUrl;

    private WebView mWebView;
    protected int mFlag = 0;
    /**
     * 1 means any load of the result URL counts as success; any other value also needs "result=1"
     * in that URL.
     */
    private int payType = 1;
    /**
     * Set from the last URL seen by shouldOverrideUrlLoading and read by the back key to choose
     * between success and failure reporting.
     */
    private boolean isPaySuccess = false;
    /**
     * payFail parses this with Double.parseDouble, so it must hold a number whenever failure is
     * reported.
     */
    private String orderAmount = "";
    /**
     * Substring that marks the result page; each overridden URL is tested with contains against
     * it.
     */
    private String showUrl = "";

    public ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            payType = intent.getIntExtra("payType", 1);
            orderAmount = intent.getStringExtra("orderAmount");
            showUrl = intent.getStringExtra("showUrl");
            if (intent.hasExtra("payUrl")) {
                payUrl = intent.getStringExtra("payUrl");
            }
        }

        setView();

        if (!TextUtils.isEmpty(payUrl)) {
            // The spinner is not cancelable and is hidden only at 80 percent load progress or when
            // a wallet scheme is handed off.
            mProgressDialog = showProgressDialog(this, "", getString(R.string.yyzzqd));

            Map<String, String> map = new HashMap<String, String>();
            // Extra request headers sent with the pay URL load: a fixed Referer and this app's
            // package name.
            map.put("Referer", "http://www.paysite.example");
            map.put("packagename", GameApplication.getAppContext().getPackageName());
            mWebView.loadUrl(payUrl, map);
            // Reports the same load, with the same headers, to the GrowingIO agent.
            VdsAgent.loadUrl(mWebView, payUrl, map);
        } else {
            finish();
        }

    }

    private Timer mTimer;

    private void setView() {
        // The WebView is the whole content view. The client, settings and chrome client are all
        // set here, before onCreate calls loadUrl.
        mWebView = new WebView(this);
        this.setContentView(mWebView);
        setWebViewClient();
        setWebViewProperty();
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                if (newProgress >= 80) {
                    hideProgressDialog();
                }
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        mWebView.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(mWebView, chromeClient);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    protected void setWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            //当webview 加载页面时 会调用此方法
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A WebView cannot open these wallet schemes, so they go to an ACTION_VIEW intent,
                // and returning true stops the WebView from loading them. If no app handles the
                // scheme, a toast is shown and the page closes without reporting a result.
                if (url.startsWith("weixin:") || url.startsWith("alipayqr:") || url.startsWith("alipays:")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    try {
                        hideProgressDialog();
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // 没有安装微信或支付宝
                        Toast toast = Toast.makeText(PayInterfaceActivity.this, getString(R.string.yyqjcsfaz), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        finish();
                    }
                    return true;
                } else {
                    // For example, with payType 2 a result URL containing result=1 reports
                    // success, and the same URL without it reports failure; both then finish. Any
                    // other URL resets isPaySuccess to false.
                    if (url.contains(showUrl)) {
                        if (payType == 1 ? true : url.contains("result=1")) {
                            mWebView.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(mWebView, View.VISIBLE);
                            isPaySuccess = true;
                            paySuccess();
                            finish();
                        } else {
                            isPaySuccess = false;
                            payFail();
                            finish();
                        }

                    } else {
                        isPaySuccess = false;
                    }
                    // The default returns false, so the WebView goes on to load the URL itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            //当webview 开始加载时 将调用此方法
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //当webview 加载完成时将调用此方法
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            //当webview 加载失败时 调用此方法
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    /**
     * 设置webview属性
     */
    protected void setWebViewProperty() {
        WebSettings webSettings = mWebView.getSettings();
        // 开启javascript设置
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 设置是否能够访问文件
        webSettings.setAllowFileAccess(false);
        // 设置缓存
        webSettings.setAppCacheEnabled(true);
    }

    /**
     * Only dismisses the dialog. The dialog is made non-cancelable, so back presses and outside
     * touches do not trigger this.
     */
    protected DialogInterface.OnCancelListener mCanListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            dialog.dismiss();
        }
    };

    /**
     * The dialog is stored in mProgressDialog as well as returned, so hideProgressDialog can find
     * it. Cancelable is passed as true to show and then turned off.
     */
    protected ProgressDialog showProgressDialog(Context context, String title, String message) {
        mProgressDialog = ProgressDialog.show(context, title, message, false, true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setOnCancelListener(mCanListener);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
        return mProgressDialog;
    }

    /**
     * Does nothing when no dialog was shown or it is already dismissed.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }


    private void paySuccess() {
        // Reports to ChargeActivity with payResult 0 and pay type "wx", whatever payType was.
        Intent intent = new Intent(this, ChargeActivity.class);
        intent.putExtra("payResult", 0);
        intent.putExtra("payType", "wx");
        startActivity(intent);
    }

    private void payFail() {
        // Clears ChargeView's static ischarge flag, then hands the order amount and a failure
        // message to ChargeActivity's static listener.
        ChargeView.ischarge = false;
        PaymentErrorMsg paymentErrorMsg = new PaymentErrorMsg();
        paymentErrorMsg.money = Double.parseDouble(orderAmount);
        paymentErrorMsg.msg = getString(R.string.yyzfsb);
        ChargeActivity.paymentListener.paymentError(paymentErrorMsg);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back always ends the page with a report: success if the last result URL was a success,
        // otherwise failure. Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPaySuccess) {
                paySuccess();
            } else {
                payFail();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
