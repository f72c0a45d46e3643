package com.cylara.acsdk.media.player;

import android.graphics.Rect;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.cylara.acsdk.media.Filter;
import com.cylara.utils.Logger;

/**
 * Feeds a SurfaceView's surface to the renderer through message 105 and flushes on destroy.
 */
public final class GLSurfaceViewPlayer
        extends BaseVideoPlayer implements SurfaceHolder.Callback {

    private SurfaceView surfaceView;

    public GLSurfaceViewPlayer(Filter owner) {
        super("GLSurfaceViewPlayer", owner);
    }

    @Override
    protected void bindView(View view) {
        if (view instanceof SurfaceView) {
            SurfaceView sv = (SurfaceView) view;
            // Binding the same view again does nothing; binding a new view first unbinds the old
            // one.
            if (sv != surfaceView) {
                bindView(null);
                surfaceView = sv;
                surfaceView.getHolder().addCallback(this);

                // The surface may already exist, in which case no surfaceCreated follows, so it is
                // sent right away.
                registerCallbacks();
            }
        } else if (null != surfaceView) {
            surfaceView.getHolder().removeCallback(this);
            surfaceView = null;
        }
    }

    @Override
    void registerCallbacks() {
        if (null != surfaceView) {
            SurfaceHolder holder = surfaceView.getHolder();
            Surface surface = holder.getSurface();
            if (null != surface && surface.isValid()) {
                // The surface frame gives the current pixel size, because surfaceChanged may not
                // fire again.
                Rect frame = surfaceView
                        .getHolder()
                        .getSurfaceFrame();
                this.enqueue(
                        Message.obtain(
                                null,
                                105,
                                frame.width(),
                                frame.height(),
                                surface));
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.info(tag, "surfaceCreated()");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int fmt, int w, int h) {
        Logger.infoFormatted(tag, "surfaceChanged(%d, %d)", w, h);
        this.enqueue(
                Message.obtain(
                        null,
                        105,
                        w,
                        h,
                        holder.getSurface()));
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.info(tag, "surfaceDestroyed()");
        // The flush runs as message 106 on the handler thread, not on the UI thread.
        postWhat(106);
    }
}
