/*
 * Shows HTML text in a WebView inside a full-width dialog that opens at the bottom of the screen,
 * or at the top after setTopIfNecessary, and closes through the i_know button. The constructor
 * inflates the layout, builds the Dialog, stores the text, binds the views and starts loading the
 * content. When a page finishes loading, the WebView client records the content height. 500 ms
 * later setHeight resizes the dialog layout to that height plus 152 dp, capped at 600 dp.
 * showBottomView passes one flag to both outside-touch and back-key cancelling.
 */
package com.cyberia.game.ui.game.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.util.ScreenUtils;

public class QuXianDialog implements View.OnClickListener {


    private Dialog bottomDialog;
    private View convertView;
    private int animationStyle;
    private Activity context;

    private boolean isTop = false;
    private int theme;
    private TextView i_know;
    private WebView text_view;
    private LinearLayout dialog_layout;
    private String authority_info;



    /**
     * authority_info must be stored before initData, which loads it. initView must run first, so
     * the WebView exists and its client is installed before any load starts.
     */
    public QuXianDialog(Activity context, String authority_info) {
        this.context = context;
        theme = R.style.BottomViewStyle;
        convertView = View.inflate(context, R.layout.game_detail_dialog_quanxian, null);
        setAnimation(R.style.BottomToTopAnim);
        bottomDialog = new Dialog(this.context, theme);
        bottomDialog.setContentView(convertView);
        this.authority_info = authority_info;
        initView();
        initData();
    }


    private void initData() {
        // The text is loaded as HTML with no base URL and UTF-8 encoding.
        text_view.loadDataWithBaseURL(null, authority_info, "text/html", "utf-8", null);
        VdsAgent.loadDataWithBaseURL(text_view, null, authority_info, "text/html", "utf-8", null);
        text_view.loadUrl(authority_info);
        VdsAgent.loadUrl(text_view, authority_info);
    }

    /**
     * Content height written by the page-finished callback or by the layout listener in
     * measureWebViewHeight, and read by setHeight; it starts at 0.
     */
    int height;
    private void initView() {
        text_view = (WebView) convertView.findViewById(R.id.text_view);
        dialog_layout = (LinearLayout) convertView.findViewById(R.id.dialog_layout);
        i_know = (TextView) convertView.findViewById(R.id.i_know);
        i_know.setOnClickListener(this);
        text_view.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished load records the latest height and schedules its own resize, so
                // several loads lead to several resizes.
                height = text_view.getContentHeight();
                // WebViewClient callbacks run on the UI thread, so this Handler posts the delayed
                // resize to that thread's looper.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {

                    @Override
                    public void run() {
                        setHeight();
                    }
                };
                handler.postDelayed(runnable, 500);
            }
        });
    }

    private void setHeight() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Example: if dpToPxInt yields 456 for 152 and 1800 for 600, a content height of
                // 300 gives 756, which is kept. A content height of 1500 gives 1956, which is
                // capped to 1800.
                int vHeight = height + ScreenUtils.dpToPxInt(context, 152);
                int maxHeight = ScreenUtils.dpToPxInt(context, 600);
                // The cast holds only while dialog_layout's parent is a LinearLayout; any other
                // parent gives a ClassCastException.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialog_layout.getLayoutParams();
                params.height = vHeight > maxHeight ? maxHeight : vHeight;
                dialog_layout.setLayoutParams(params);
            }
        });
    }

    /**
     * Registers a one-shot global-layout listener that stores the WebView's content height in
     * height; it does not resize the dialog itself.
     */
    private void measureWebViewHeight() {
        ViewTreeObserver viewTreeObserver = text_view.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取内容高度
                height = text_view.getContentHeight();
                // 移除监听器，避免重复触发
                text_view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });
    }

    /**
     * 显示底部弹出框
     */
    public void showBottomView(boolean isOutsidetouch) {
        bottomDialog.setCanceledOnTouchOutside(isOutsidetouch);
        // The same flag controls back-key cancelling, so passing false leaves the i_know button as
        // the user's way to close the dialog.
        bottomDialog.setCancelable(isOutsidetouch);

        Window window = bottomDialog.getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width matches the display width, so the dialog spans the whole screen horizontally.
        lp.width = d.getWidth() * 1;
        if (isTop) {
            lp.gravity = Gravity.TOP;
        } else {
            lp.gravity = Gravity.BOTTOM;
        }
        if (animationStyle != 0) {
            window.setWindowAnimations(animationStyle);
        } //添加动画
        window.setAttributes(lp);
        bottomDialog.show();
        VdsAgent.showDialog(bottomDialog);
    }


    /**
     * 让弹出框显示在顶部
     */
    public void setTopIfNecessary() {
        isTop = true;
    }

    /**
     * 设置dialog的显示和隐藏动画
     */
    public void setAnimation(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public View getView() {
        return convertView;
    }



    /**
     * 隐藏dialog
     */
    public void dismissBottomView() {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Only i_know registers this listener, so any click that reaches it closes the dialog.
        VdsAgent.onClick(this, v);
        dismissBottomView();
    }
}
