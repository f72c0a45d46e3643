// Stand-in for XPopup 2.2.x (com.lxj:xpopup), which the registry does not serve.
// A confirm popup with an input field (id et_input in a given layout); confirm hands the typed
// text to the OnInputConfirmListener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    protected OnInputConfirmListener inputConfirmListener;
    protected CharSequence inputContent;
    protected EditText et_input;

    public InputConfirmPopupView(Context context, int bindLayoutId) {
        super(context, bindLayoutId);
    }

    public void setListener(OnInputConfirmListener inputConfirmListener, OnCancelListener cancelListener) {
        this.inputConfirmListener = inputConfirmListener;
        this.cancelListener = cancelListener;
    }

    public void setInputContent(CharSequence inputContent) {
        this.inputContent = inputContent;
    }

    @Override
    protected void addDefaultExtras(LinearLayout column) {
        et_input = new EditText(getContext());
        et_input.setSingleLine(true);
        column.addView(et_input);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (et_input == null) {
            et_input = findByName("et_input");
        }
        if (et_input != null) {
            if (!TextUtils.isEmpty(hint)) {
                et_input.setHint(hint);
            }
            if (!TextUtils.isEmpty(inputContent)) {
                et_input.setText(inputContent);
                et_input.setSelection(inputContent.length());
            }
        }
    }

    @Override
    protected void onConfirmClick() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(et_input == null ? "" : et_input.getText().toString());
        }
    }
}
