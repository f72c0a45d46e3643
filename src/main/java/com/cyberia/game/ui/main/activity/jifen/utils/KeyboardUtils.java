/*
 * Shows or hides the soft keyboard for a given EditText through the system InputMethodManager.
 */
package com.cyberia.game.ui.main.activity.jifen.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * 打开键盘
     */
    public static void openKeyboard(EditText mEditText) {
        // The field is made focusable and given focus first, because the input method shows its
        // keyboard for the focused view.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        InputMethodManager imm1 = (InputMethodManager) mEditText
                .getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        imm1.showSoftInput(mEditText, 0);
    }

    /**
     * 强制隐藏输入法键盘
     */
    public static void closeKeyboard(EditText mEditText) {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is requested for the window that holds the field, identified by its window token.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

}
