package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.dueeeke.videoplayer.player.AbstractPlayer;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.render.IRenderView;
import com.dueeeke.videoplayer.render.RenderViewFactory;
import com.dueeeke.videoplayer.render.TextureRenderView;

/**
 * Render views for the full-screen video feed: a portrait video fills the page (centre crop), a
 * landscape one keeps its whole picture.
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TikTokRenderView(new TextureRenderView(context));
    }

    private static class TikTokRenderView implements IRenderView {

        private final IRenderView mProxyRenderView;

        TikTokRenderView(IRenderView renderView) {
            this.mProxyRenderView = renderView;
        }

        @Override
        public void attachToPlayer(AbstractPlayer player) {
            mProxyRenderView.attachToPlayer(player);
        }

        @Override
        public void setVideoSize(int videoWidth, int videoHeight) {
            if (videoWidth > 0 && videoHeight > 0) {
                mProxyRenderView.setVideoSize(videoWidth, videoHeight);
                if (videoHeight > videoWidth) {
                    mProxyRenderView.setScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
                } else {
                    mProxyRenderView.setScaleType(VideoView.SCREEN_SCALE_DEFAULT);
                }
            }
        }

        @Override
        public void setVideoRotation(int degree) {
            mProxyRenderView.setVideoRotation(degree);
        }

        @Override
        public void setScaleType(int scaleType) {
            // The scale follows the video's shape, set in setVideoSize.
        }

        @Override
        public View getView() {
            return mProxyRenderView.getView();
        }

        @Override
        public Bitmap doScreenShot() {
            return mProxyRenderView.doScreenShot();
        }

        @Override
        public void release() {
            mProxyRenderView.release();
        }
    }
}
