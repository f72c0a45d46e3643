/*
 * A RelativeLayout that inflates a title and a SurfaceView and plays a stream pulled from a URL
 * into that surface. play() records the URL, stops any running playback, rebuilds the filter
 * chains for either audio and video or video only, and starts at once only if the surface is
 * already valid. The playing flag makes startPlayback and stopPlayback do nothing when repeated.
 * Messages 101 and 102 on the handler report that playback closed or that it is playing;
 * subclasses override onClosed and onPlaying to react.
 */
package com.cylara.acsdk.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylara.acsdk.android.R;
import com.cylara.acsdk.media.FilterManager;
import com.cylara.acsdk.rtmp.RtmpPlayer;
import com.cylara.utils.Logger;

public class RtmpPlayerLayout extends RelativeLayout implements Handler.Callback {
    protected View contentView;
    protected TextView titleView;
    protected SurfaceView surfaceView;
    protected String playUrl;
    /**
     * firstFrameShown limits onPlaying to once per playback session.
     */
    protected boolean playing, firstFrameShown;
    protected Handler handler;

    /**
     * The stream listener is built with a reference to this layout.
     */
    private final RtmpPlayer rtmpPlayer = new RtmpLayoutStreamListener(this);

    final FilterManager mediaPlayer = new FilterManager();

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);

    public RtmpPlayerLayout(Context context) {
        super(context);
        initViews(context);
    }

    public RtmpPlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 101: {
                // Reset so the next 102 calls onPlaying again.
                firstFrameShown = false;
                onClosed();
                break;
            }
            case 102: {
                // Only the first 102 after a start or a close calls onPlaying.
                if (!firstFrameShown) {
                    firstFrameShown = true;
                    onPlaying();
                }
                break;
            }
            default:
                break;
        }
        return true;
    }

    protected void onClosed() {
        Logger.info("RtmpPlayerLayout", "onClosed");
    }

    protected void onPlaying() {
        Logger.info("RtmpPlayerLayout", "onPlaying");
    }

    public void play(String url, boolean videoOnly) {
        Logger.info("RtmpPlayerLayout", url + " videoOnly=" + videoOnly);
        playUrl = url;
        setTitle(url);
        // Any running session is stopped before both chains are cleared and rebuilt; 902 is used
        // for video only and 901 otherwise.
        stopPlayback();
        mediaPlayer.clearChain(1);
        mediaPlayer.clearChain(2);
        mediaPlayer.setupFilters(videoOnly ? 902 : 901);

        Surface surface = surfaceView.getHolder().getSurface();
        // With no valid surface yet, playback does not start here.
        if (surface != null && surface.isValid()) {
            startPlayback();
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void stop() {
        stopPlayback();
    }

    private void initViews(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_rtmpplayer, this);
        titleView = (TextView) contentView.findViewById(R.id.tvTitle);
        surfaceView = (SurfaceView) contentView.findViewById(R.id.videoView);
        surfaceView.getHolder().addCallback(surfaceCallback);
        handler = new Handler(this);
    }

    final void startPlayback() {
        Logger.info("RtmpPlayerLayout", "-playerInit- isPlaying=" + playing +
                ", " + toString());
        // An empty URL or an active session makes this a no-op.
        if (!playing && !TextUtils.isEmpty(playUrl)) {
            playing = true;
            firstFrameShown = false;
            mediaPlayer.bindVideoView(surfaceView);

            // Chain 1 gets a fixed audio format (48000 Hz, 2 channels, codec id 61) and chain 2 a
            // fixed 1280x720 video format (codec id 31).
            Bundle audioBundle = new Bundle();
            audioBundle.putInt("sampleRate", 48000);
            audioBundle.putInt("channels", 2);
            audioBundle.putInt("codec", 61);
            mediaPlayer.sendBundle(1, audioBundle);

            Bundle videoBundle = new Bundle();
            videoBundle.putInt("width", 1280);
            videoBundle.putInt("height", 720);
            videoBundle.putInt("codec", 31);

            mediaPlayer.sendBundle(2, videoBundle);

            Bundle rtmpBundle = new Bundle();
            // The pull URL is configured before start is called.
            rtmpBundle.putString("rtmp_pull_url", playUrl);
            rtmpPlayer.configure(rtmpBundle);

            rtmpPlayer.start();
        }
    }

    final void stopPlayback() {
        Logger.info("RtmpPlayerLayout", "-playerDeinit- isPlaying=" + playing +
                ", " + toString());
        if (playing) {
            firstFrameShown = false;
            playing = false;
            // Teardown runs in this order: stop the stream, unbind the surface, release both
            // chains, then release the player.
            rtmpPlayer.stop();
            mediaPlayer.bindVideoView(null);
            mediaPlayer.releaseChain(1);
            mediaPlayer.releaseChain(2);
            rtmpPlayer.release();
        }
    }
}
