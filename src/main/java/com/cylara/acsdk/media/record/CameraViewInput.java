package com.cylara.acsdk.media.record;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.perf.TouchKeyListener;
import com.cylara.acsdk.media.BaseFilter;

/**
 * Forwards key and touch events from the bound view to the UI callback; with no callback the
 * events stay unconsumed.
 */
public final class CameraViewInput extends BaseFilter implements View.OnTouchListener, View.OnKeyListener {
    private View boundView;
    TouchKeyListener uiCallback;

    public CameraViewInput() {
        super("CameraViewInput", 2, null);
        registerListeners();
    }

    private void registerListeners() {
        callbacks.put("setUICallback", new UiCallbackBinder(this));
        callbacks.put("bindCameraView", new BindViewBinder(this));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return uiCallback != null && uiCallback.onKey(v, event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return uiCallback != null && uiCallback.onTouch(v, event);
    }

    //This input never accepts data
    @Override
    public boolean accept(Object data) {
        return false;
    }

    void bindView(View view) {
        // A new view replaces the old one without clearing the old view's listeners.
        if (view != null) {
            boundView = view;
            boundView.setOnKeyListener(this);
            boundView.setOnTouchListener(this);
        } else if (boundView != null) {
            boundView.setOnKeyListener(null);
            boundView.setOnTouchListener(null);
            boundView = null;
        }
    }
}
