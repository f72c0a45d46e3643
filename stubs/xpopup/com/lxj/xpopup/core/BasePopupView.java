// Stand-in for XPopup 2.2.x (com.lxj:xpopup), which the registry does not serve.
// A popup is a full-window overlay (this view) shown in a translucent Dialog, holding the
// subclass's layout (getImplLayoutId()) as its content. The first show() runs onCreate() and the
// callback's onCreated(); every show() then runs beforeShow(), onShow(); dismiss() runs
// beforeDismiss(), onDismiss().
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class BasePopupView extends FrameLayout {
    protected static final int SHADOW_COLOR = Color.parseColor("#7F000000");

    public PopupInfo popupInfo;
    private View popupContentView;
    private Dialog dialog;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        this(context, null);
    }

    public BasePopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addInnerContent();
    }

    /** The layout of the popup's content; 0 when a subclass builds its content in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Inflates the content layout once; subclasses whose layout id is set late call it again. */
    protected void addInnerContent() {
        if (popupContentView != null) {
            return;
        }
        int layoutId = getImplLayoutId();
        if (layoutId > 0) {
            setPopupContentView(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
        }
    }

    protected void setPopupContentView(View content) {
        if (popupContentView != null) {
            removeView(popupContentView);
        }
        popupContentView = content;
        if (content.getLayoutParams() == null) {
            content.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        addView(content);
    }

    public View getPopupContentView() {
        return popupContentView;
    }

    /** Where the content sits in the window-sized overlay. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Lays out content and shadow before each show; subclasses change position and size. */
    protected void applyLayout() {
        if (popupContentView != null) {
            LayoutParams lp = (LayoutParams) popupContentView.getLayoutParams();
            if (lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
                lp.gravity = getContentGravity();
            }
            popupContentView.setLayoutParams(lp);
        }
        setBackground(new ColorDrawable(SHADOW_COLOR));
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /**
     * Shows the popup on the next turn of the main looper, as the library does: the caller has its
     * returned reference by the time onCreated and onShow run.
     */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        showing = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (showing) {
                    doShow();
                }
            }
        });
        return this;
    }

    private void doShow() {
        addInnerContent();
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            onCreate();
            if (callback != null) {
                callback.onCreated(this);
            }
        }
        if (callback != null) {
            callback.beforeShow(this);
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        applyLayout();
        dialog.show();
        onShow();
        if (callback != null) {
            callback.onShow(this);
        }
        if (popupInfo.autoOpenSoftInput) {
            openSoftInput();
        }
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.beforeDismiss(this);
        }
        hideSoftInput();
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
        onDismiss();
        if (callback != null) {
            callback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            dialog = null;
        }
    }

    private Dialog createDialog() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        d.setCancelable(false);
        d.setCanceledOnTouchOutside(false);
        d.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = d.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The overlay starts at the top of the screen, so screen positions (atView) apply as is.
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        d.setOnKeyListener((dlg, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackKey();
            }
            return true;
        });
        return d;
    }

    private void onBackKey() {
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null && callback.onBackPressed(this)) {
            return;
        }
        if (popupInfo.dismissOnBackPressed) {
            dismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !isInContent(event)
                && popupInfo != null && popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    private boolean isInContent(MotionEvent event) {
        if (popupContentView == null) {
            return false;
        }
        Rect rect = new Rect();
        popupContentView.getHitRect(rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    private void openSoftInput() {
        final EditText editText = findFirstEditText(this);
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        editText.post(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
