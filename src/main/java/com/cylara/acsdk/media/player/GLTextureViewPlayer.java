package com.cylara.acsdk.media.player;

import android.graphics.SurfaceTexture;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.cylara.acsdk.media.Filter;
import com.cylara.utils.Logger;

/**
 * Feeds a TextureView's surface to the renderer and passes every texture callback on to the owner
 * when the owner is a listener.
 */
public final class GLTextureViewPlayer
        extends BaseVideoPlayer implements TextureView.SurfaceTextureListener {

    private TextureView textureView;
    private TextureView.SurfaceTextureListener userListener;

    public GLTextureViewPlayer(Filter owner) {
        super("GLTextureViewPlayer", owner);
    }

    @Override
    protected void bindView(View view) {
        if (view instanceof TextureView) {
            TextureView tv = (TextureView) view;
            if (tv != textureView) {
                bindView(null);
                textureView = tv;
                // This replaces any listener already on the view, so the owner's listener is
                // chained through userListener instead.
                textureView.setSurfaceTextureListener(this);
                if (this.owner instanceof TextureView.SurfaceTextureListener) {
                    userListener =
                            (TextureView.SurfaceTextureListener) this.owner;
                }
                registerCallbacks();
            }
        } else if (null != textureView) {
            textureView.setSurfaceTextureListener(null);
            userListener = null;
            textureView = null;
        }
    }

    @Override
    void registerCallbacks() {
        if (null != textureView) {
            SurfaceTexture st = textureView.getSurfaceTexture();
            if (null != st) {
                // A new Surface wraps the existing texture so a view that is already available
                // gets attached without waiting for a callback.
                Surface surface = new Surface(st);
                if (surface.isValid()) {
                    this.enqueue(
                            Message.obtain(
                                    null,
                                    105,
                                    textureView.getWidth(),
                                    textureView.getHeight(),
                                    surface));
                }
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) {
        Logger.infoFormatted(tag, "onSurfaceTextureAvailable(%d, %d)", w, h);
        // A new Surface is wrapped on every available or size-changed event.
        this.enqueue(
                Message.obtain(
                        null,
                        105,
                        w,
                        h,
                        new Surface(st)));

        if (null != userListener) {
            userListener.onSurfaceTextureAvailable(st, w, h);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int w, int h) {
        Logger.infoFormatted(tag, "onSurfaceTextureSizeChanged(%d, %d)", w, h);
        this.enqueue(
                Message.obtain(
                        null,
                        105,
                        w,
                        h,
                        new Surface(st)));

        if (null != userListener) {
            userListener.onSurfaceTextureSizeChanged(st, w, h);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        Logger.info(tag, "onSurfaceTextureDestroyed()");
        postWhat(106);

        if (null != userListener) {
            // The owner's return value decides whether the SurfaceTexture is released; with no
            // owner listener it is always released.
            return userListener.onSurfaceTextureDestroyed(st);
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture st) {
        if (null != userListener) {
            userListener.onSurfaceTextureUpdated(st);
        }
    }
}
