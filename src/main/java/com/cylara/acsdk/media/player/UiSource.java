package com.cylara.acsdk.media.player;

import android.view.MotionEvent;
import android.view.View;

import com.cylara.acsdk.media.Action;
import com.cylara.acsdk.media.BaseFilter;

import app.perf.TouchKeyListener;

/**
 * The view side of a video chain drawn outside a SurfaceView: it holds the bound view and hands
 * its touches to the UI callback.
 */
public final class UiSource extends BaseFilter implements View.OnTouchListener {
    TouchKeyListener uiCallback;
    View view;

    public UiSource() {
        super("UiSource", 2, null);
        callbacks.put("setUICallback", new Action() {
            @Override
            public void apply(Object v) {
                uiCallback = v instanceof TouchKeyListener ? (TouchKeyListener) v : null;
            }
        });
        callbacks.put("bindVideoView", new Action() {
            @Override
            public void apply(Object v) {
                if (view != null) view.setOnTouchListener(null);
                view = v instanceof View ? (View) v : null;
                if (view != null) view.setOnTouchListener(UiSource.this);
            }
        });
    }

    public View getView() {
        return view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return uiCallback != null && uiCallback.onTouch(v, event);
    }

    @Override
    public boolean accept(Object data) {
        // This filter takes no stream data.
        return false;
    }
}
