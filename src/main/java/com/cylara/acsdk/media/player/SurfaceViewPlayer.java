package com.cylara.acsdk.media.player;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.cylara.acsdk.media.Filter;
import com.cylara.acsdk.media.codec.BaseVideoCodec;
import com.cylara.utils.Logger;

/**
 * Decodes directly onto a SurfaceView surface; surface events reset or stop the codec.
 */
public final class SurfaceViewPlayer
        extends BaseVideoCodec implements SurfaceHolder.Callback {

    private SurfaceView surfaceView;

    public SurfaceViewPlayer(Filter owner) {
        super("SurfaceViewPlayer", owner);
    }

    @Override
    protected void bindView(View view) {
        if (view instanceof SurfaceView) {
            SurfaceView sv = (SurfaceView) view;
            if (sv != surfaceView) {
                bindView(null);
                surfaceView = sv;
                surfaceView.getHolder().addCallback(this);
                final Surface surface = getSurface();
                // If the new view already has a valid surface, a reset moves the codec onto it.
                if (null != surface && surface.isValid()) reset();
            }
        } else if (null != surfaceView) {
            surfaceView.getHolder().removeCallback(this);
            surfaceView = null;
        }
    }

    @Override
    protected Surface getSurface() {
        return null != surfaceView
                ? surfaceView
                .getHolder()
                .getSurface()
                : null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.info(tag, "surfaceCreated()");
        // surfaceCreated asks for a reset while surfaceChanged resets straight away, so each new
        // size rebuilds the codec.
        requestReset(true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int fmt, int w, int h) {
        Logger.infoFormatted(tag, "surfaceChanged(%d, %d)", w, h);
        reset();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.info(tag, "surfaceDestroyed(), resetCount:" + resetCount);
        // Message 101 is posted only when no reset is pending, so a destroy during a reset does
        // not cancel it.
        if (resetCount <= 0) {
            postWhat(101);
        }
    }
}
