package com.cylara.acsdk.media.player;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.media.BaseFilter;

import app.AppServices;
import app.perf.TouchKeyListener;

/**
 * Sends touch and key input from a SurfaceView to the input layer and keeps the window size in
 * line with orientation.
 */
public final class SurfaceViewInput
        extends BaseFilter implements SurfaceHolder.Callback, View.OnTouchListener {

    SurfaceView surfaceView;
    TouchKeyListener uiCallback;
    /**
     * Starting at -1, which matches neither orientation, means no window size is set until an
     * orientation arrives.
     */
    int orientation = -1;
    private final AcsInputEx acsInput = new AcsInputEx();
    /**
     * This is read once at construction, so later changes to the intercept setting have no effect
     * on this instance.
     */
    private final boolean forwardTouch =
            !AppServices
                    .getInstance()
                    .isTouchIntercepted();

    public SurfaceViewInput() {
        super("SurfaceViewInput", 2, null);
        registerCallbacks();
    }

    @Override
    public boolean accept(Object data) {
        // This filter takes no stream data.
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (null != uiCallback) {
            uiCallback.onTouch(view, event);
        }
        // When touch is intercepted, the event still counts as consumed, so the view does not
        // handle it.
        return forwardTouch ? acsInput.onTouch(view, event) : true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {}

    @Override
    public void surfaceChanged(SurfaceHolder holder, int fmt, int w, int h) {
        AcsInput.setViewSize(w, h);
        updateInputSize(w, h);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {}

    private void registerCallbacks() {
        this.callbacks.put("setUICallback", new UiCallbackListener(this));
        this.callbacks.put("setOrientation", new InputOrientationCallback(this));
        this.callbacks.put("bindVideoView", new ViewBindCallback(this));
    }

    void updateInputSize(int w, int h) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            AcsInputEx.updateOrientationLock(false);
            // Portrait uses the shorter side as width, so a 1920x1080 surface becomes 1080x1920.
            int width = w > h ? h : w;
            int height = w <= h ? h : w;
            AcsFeature.getInstance().setWindowSize(width, height);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AcsInputEx.updateOrientationLock(true);
            // Landscape uses the longer side as width, so 1080x1920 becomes 1920x1080.
            int width = w > h ? w : h;
            int height = w > h ? h : w;
            AcsFeature.getInstance().setWindowSize(width, height);
        }
    }

    void bindView(View view) {
        if (view instanceof SurfaceView) {
            SurfaceView sv = (SurfaceView) view;
            if (sv != surfaceView) {
                bindView(null);
                surfaceView = sv;
                surfaceView.getHolder().addCallback(this);
                surfaceView.setOnKeyListener(acsInput);
                surfaceView.setOnTouchListener(this);
                // The size is pushed right away, because surfaceChanged may not fire for a surface
                // that already exists.
                AcsInput.setViewSize(
                        surfaceView.getWidth(),
                        surfaceView.getHeight());
                updateInputSize(surfaceView.getWidth(), surfaceView.getHeight());
            }
        } else if (null != surfaceView) {
            surfaceView.getHolder().removeCallback(this);
            surfaceView.setOnKeyListener(null);
            surfaceView.setOnTouchListener(null);
            surfaceView = null;
        }
    }
}
