/*
 * EditText that relays typing to the remote side. onTextChanged compares the new length with the
 * previous one, sending growth as text through AcsInputEx.sendTextInput and reporting any shrink
 * as a delete key to onKeyInput. Showing the view clears it and opens the keyboard, and hiding it
 * closes the keyboard. Keyboard state is estimated from the window's visible frame, and opening
 * first tries a synthetic tap before forcing the input method. The key and text listeners exist
 * only while the view is attached.
 */
package com.cylara.acsdk.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.utils.Logger;

public class SoftInputView extends EditText implements View.OnKeyListener, TextWatcher {

    /**
     * Length seen at the previous change. An edit that keeps the length, such as replacing one
     * character with another, sends nothing.
     */
    private int lastTextLength = 0;

    public SoftInputView(Context context) {
        super(context);
    }

    public SoftInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void hideSoftInput(Activity activity) {
        // Does nothing when the visible-frame estimate says the keyboard is already closed.
        if (isSoftInputShown(activity)) {
            View v = activity.getCurrentFocus();
            if (v == null) {
                v = activity.getWindow().getDecorView();
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus can be null, so the decor view's window token is used in that case.
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    public static boolean isSoftInputShown(Activity activity) {
        return isKeyboardOpen(activity.getWindow().getDecorView());
    }

    public static void showSoftInput(Activity activity, View v) {
        if (!isSoftInputShown(activity)) {
            /* 弹出软键盘：先模拟一次点击，仍未弹出时再调用 showSoftInput 和 toggleSoftInput。
             */
            simulateTap(v);

            if (!isSoftInputShown(activity)) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }

    /**
     * Goes through the overridden setVisibility, so toggling also shows or hides the keyboard.
     */
    public void toggleVisibility() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listeners are set on each attach and removed on detach, so a detached view sends no
        // text.
        setOnKeyListener(this);
        addTextChangedListener(this);
        setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
    }

    @Override
    protected void onDetachedFromWindow() {
        setOnKeyListener(null);
        removeTextChangedListener(this);
        super.onDetachedFromWindow();
    }

    protected void showKeyboard() {
        showSoftInput((Activity) getContext(), this);
    }

    protected void hideKeyboard() {
        hideSoftInput((Activity) getContext());
    }

    /**
     * Every hardware key is consumed and passed to onKeyInput for both its down and up events, so
     * it is never typed into the field.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        onKeyInput(keyCode);
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int currentTextLength = s.length();
        // Example: "ab" becoming "abcd" in one insertion sends "cd". "abcd" shrinking to "ab"
        // reports a single KEYCODE_DEL, not two.
        if (currentTextLength > lastTextLength) {
            lastTextLength = currentTextLength;
            // With nothing replaced the inserted range is sent; otherwise the chars after the
            // replaced span. Example: "ab" to "abc" with start 2, count 1 sends "c".
            CharSequence newPart = (before == 0) ? s.subSequence(start, start + count) : s.subSequence(start + Math.min(before, count), start + count);
            sendText(newPart.toString());
        } else if (currentTextLength < lastTextLength) {
            lastTextLength = currentTextLength;
            onKeyInput(KeyEvent.KEYCODE_DEL);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(this, visibility);

        if (visibility == VISIBLE) {
            // While attached, clearing existing text lowers lastTextLength to 0 and reports one
            // delete through onKeyInput before the keyboard opens.
            setText("");
            showKeyboard();
        } else {
            hideKeyboard();
        }
    }

    /**
     * Override point. By default the whole inserted chunk is sent as one text input.
     */
    protected void sendText(CharSequence text) {
        AcsInputEx.sendTextInput(text.toString());
    }

    /**
     * Override point. By default the key code is only logged.
     */
    protected void onKeyInput(int keyCode) {
        Logger.info("SoftInputView", "[onKeyInput]" + keyCode);
    }

    // 可见区域底部低于视图高度的 2/3 时视为软键盘已弹出
    private static boolean isKeyboardOpen(View contentView) {
        int height = contentView.getHeight();
        Rect visibleBounds = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleBounds);
        // Example: an 1800 px tall decor view gives 1200, so a visible bottom of 1000 counts as
        // open and 1800 as closed.
        return height * 2 / 3 > visibleBounds.bottom;
    }

    /**
     * Sends a down and then an up event, each with its own uptime timestamp and zero meta state,
     * at getX/getY, the view's position in its parent.
     */
    private static void simulateTap(View view) {
        long currentTime = SystemClock.uptimeMillis();

        float x = view.getX();
        float y = view.getY();
        MotionEvent motionDown = MotionEvent.obtain(currentTime, currentTime, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(motionDown);

        currentTime = SystemClock.uptimeMillis();
        MotionEvent motionUp = MotionEvent.obtain(currentTime, currentTime, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(motionUp);
    }
}
