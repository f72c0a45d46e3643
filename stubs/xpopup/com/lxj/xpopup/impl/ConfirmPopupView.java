// Stand-in for XPopup 2.2.x (com.lxj:xpopup), which the registry does not serve.
// A centred confirm popup: a title, a content text, a cancel and a confirm button. With a
// layout id it uses that layout and finds its parts by the ids tv_title, tv_content, tv_cancel
// and tv_confirm (any of them may be absent); with 0 it builds a plain layout in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends BasePopupView implements View.OnClickListener {
    protected int bindLayoutId;
    protected OnCancelListener cancelListener;
    protected OnConfirmListener confirmListener;
    protected CharSequence title;
    protected CharSequence content;
    protected CharSequence hint;
    protected CharSequence cancelText;
    protected CharSequence confirmText;
    protected boolean isHideCancel;

    protected TextView tv_title;
    protected TextView tv_content;
    protected TextView tv_cancel;
    protected TextView tv_confirm;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        if (getPopupContentView() == null) {
            if (getImplLayoutId() > 0) {
                addInnerContent();
            } else {
                setPopupContentView(buildDefaultContent());
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView hideCancelBtn(boolean hide) {
        this.isHideCancel = hide;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (tv_title == null) {
            tv_title = findByName("tv_title");
            tv_content = findByName("tv_content");
            tv_cancel = findByName("tv_cancel");
            tv_confirm = findByName("tv_confirm");
        }
        if (tv_title != null) {
            if (!TextUtils.isEmpty(title)) {
                tv_title.setText(title);
            } else {
                tv_title.setVisibility(GONE);
            }
        }
        if (tv_content != null && !TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
        if (tv_cancel != null) {
            if (!TextUtils.isEmpty(cancelText)) {
                tv_cancel.setText(cancelText);
            }
            if (isHideCancel) {
                tv_cancel.setVisibility(GONE);
            }
            tv_cancel.setOnClickListener(this);
        }
        if (tv_confirm != null) {
            if (!TextUtils.isEmpty(confirmText)) {
                tv_confirm.setText(confirmText);
            }
            tv_confirm.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tv_cancel) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            if (popupInfo.autoDismiss) {
                dismiss();
            }
        } else if (v == tv_confirm) {
            onConfirmClick();
            if (popupInfo.autoDismiss) {
                dismiss();
            }
        }
    }

    protected void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    public TextView getTitleTextView() {
        return tv_title;
    }

    public TextView getContentTextView() {
        return tv_content;
    }

    public TextView getCancelTextView() {
        return tv_cancel;
    }

    public TextView getConfirmTextView() {
        return tv_confirm;
    }

    /** A view of the content layout by its id name, or null when the layout has no such id. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findByName(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Hook for subclasses adding views under the content text of the built-in layout. */
    protected void addDefaultExtras(LinearLayout column) {
    }

    private View buildDefaultContent() {
        Context context = getContext();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(dp(20), dp(20), dp(20), dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        column.setBackground(bg);
        column.setClickable(true);

        tv_title = new TextView(context);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_title.setTextColor(Color.parseColor("#333333"));
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_title.setGravity(Gravity.CENTER);
        column.addView(tv_title);

        tv_content = new TextView(context);
        tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_content.setTextColor(Color.parseColor("#666666"));
        tv_content.setPadding(0, dp(12), 0, dp(12));
        column.addView(tv_content);

        addDefaultExtras(column);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        tv_cancel = newButton(context, "取消");
        tv_confirm = newButton(context, "确定");
        tv_confirm.setTextColor(Color.parseColor("#FF8F1F"));
        buttons.addView(tv_cancel);
        buttons.addView(tv_confirm);
        column.addView(buttons);

        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        column.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        return column;
    }

    private TextView newButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#666666"));
        button.setPadding(dp(14), dp(10), dp(14), dp(10));
        return button;
    }
}
