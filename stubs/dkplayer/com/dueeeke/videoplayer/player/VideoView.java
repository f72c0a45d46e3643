// Stand-in for DKPlayer 3 (com.dueeeke.videoplayer.player.VideoView): a FrameLayout that plays a URL
// with a player engine (the framework MediaPlayer here, whatever factory is set) into a render
// view (a TextureView by default), with a controller laid over it. It reports each play state
// (STATE_*) and player state (PLAYER_*: normal, full screen, tiny) to the controller and to the
// OnStateChangeListeners.
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;
import com.dueeeke.videoplayer.render.IRenderView;
import com.dueeeke.videoplayer.render.RenderViewFactory;
import com.dueeeke.videoplayer.render.TextureRenderViewFactory;
import com.dueeeke.videoplayer.util.L;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoView<P extends AbstractPlayer> extends FrameLayout
        implements MediaPlayerControl, AbstractPlayer.PlayerEventListener {

    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_16_9 = 1;
    public static final int SCREEN_SCALE_4_3 = 2;
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;
    public static final int SCREEN_SCALE_ORIGINAL = 4;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;
    public static final int PLAYER_TINY_SCREEN = 12;

    protected P mMediaPlayer;
    protected PlayerFactory<P> mPlayerFactory;
    protected BaseVideoController mVideoController;
    protected FrameLayout mPlayerContainer;
    protected IRenderView mRenderView;
    protected RenderViewFactory mRenderViewFactory;

    protected String mUrl;
    protected Map<String, String> mHeaders;
    protected AssetFileDescriptor mAssetFileDescriptor;
    protected long mCurrentPosition;
    protected int mCurrentPlayState = STATE_IDLE;
    protected int mCurrentPlayerState = PLAYER_NORMAL;
    protected int mCurrentScreenScaleType = SCREEN_SCALE_DEFAULT;
    protected int[] mVideoSize = {0, 0};
    protected boolean mIsMute;
    protected boolean mIsLooping;
    protected boolean mIsFullScreen;
    protected boolean mIsTinyScreen;
    protected float mSpeed = 1f;
    private boolean mPrepareFailed;
    protected List<OnStateChangeListener> mOnStateChangeListeners;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unchecked")
    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerFactory = (PlayerFactory<P>) AndroidMediaPlayerFactory.create();
        mRenderViewFactory = TextureRenderViewFactory.create();
        mPlayerContainer = new FrameLayout(getContext());
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        setUrl(url, null);
    }

    public void setUrl(String url, Map<String, String> headers) {
        mAssetFileDescriptor = null;
        mUrl = url;
        mHeaders = headers;
    }

    public void setAssetFileDescriptor(AssetFileDescriptor fd) {
        mUrl = null;
        mAssetFileDescriptor = fd;
    }

    public void setPlayerFactory(PlayerFactory<P> playerFactory) {
        if (playerFactory == null) throw new IllegalArgumentException("PlayerFactory can not be null!");
        mPlayerFactory = playerFactory;
    }

    public void setRenderViewFactory(RenderViewFactory renderViewFactory) {
        if (renderViewFactory == null) throw new IllegalArgumentException("RenderViewFactory can not be null!");
        mRenderViewFactory = renderViewFactory;
    }

    /** Puts the controller over the picture, replacing an earlier one. */
    public void setVideoController(BaseVideoController controller) {
        mPlayerContainer.removeView(mVideoController);
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            mPlayerContainer.addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public BaseVideoController getVideoController() {
        return mVideoController;
    }

    /** Plays from the start (idle), or resumes. */
    @Override
    public void start() {
        if (mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_START_ABORT) {
            startPlay();
        } else if (isInPlaybackState()) {
            startInPlaybackState();
        }
    }

    protected void startPlay() {
        if (!isLocalDataSource() && mVideoController != null && mVideoController.showNetWarning()) {
            setPlayState(STATE_START_ABORT);
            return;
        }
        initPlayer();
        addDisplay();
        startPrepare(false);
    }

    protected boolean isLocalDataSource() {
        if (mAssetFileDescriptor != null) return true;
        if (TextUtils.isEmpty(mUrl)) return false;
        return mUrl.startsWith("/") || mUrl.startsWith("file:") || mUrl.startsWith("android.resource:")
                || mUrl.startsWith("content:");
    }

    protected void initPlayer() {
        mMediaPlayer = mPlayerFactory.createPlayer(getContext());
        mMediaPlayer.setPlayerEventListener(this);
        mMediaPlayer.initPlayer();
        mMediaPlayer.setLooping(mIsLooping);
        float volume = mIsMute ? 0f : 1f;
        mMediaPlayer.setVolume(volume, volume);
    }

    protected void addDisplay() {
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView.getView());
            mRenderView.release();
        }
        mRenderView = mRenderViewFactory.createRenderView(getContext());
        mRenderView.attachToPlayer(mMediaPlayer);
        mRenderView.setScaleType(mCurrentScreenScaleType);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mPlayerContainer.addView(mRenderView.getView(), 0, params);
    }

    protected void startPrepare(boolean reset) {
        if (reset) {
            mMediaPlayer.reset();
            mMediaPlayer.setLooping(mIsLooping);
            float volume = mIsMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
        mPrepareFailed = false;
        if (mAssetFileDescriptor != null) {
            mMediaPlayer.setDataSource(mAssetFileDescriptor);
        } else if (!TextUtils.isEmpty(mUrl)) {
            mMediaPlayer.setDataSource(mUrl, mHeaders);
        } else {
            L.e("VideoView: no url to play");
            setPlayState(STATE_ERROR);
            return;
        }
        if (mPrepareFailed) return;
        mMediaPlayer.prepareAsync();
        setPlayState(STATE_PREPARING);
        setPlayerState(isFullScreen() ? PLAYER_FULL_SCREEN : isTinyScreen() ? PLAYER_TINY_SCREEN : PLAYER_NORMAL);
    }

    protected void startInPlaybackState() {
        mMediaPlayer.start();
        setPlayState(STATE_PLAYING);
        setKeepScreenOn(true);
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
            setKeepScreenOn(false);
        }
    }

    /** Continues after pause(). */
    public void resume() {
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
            setKeepScreenOn(true);
        }
    }

    /** Stops and frees the player; the view goes back to idle. */
    public void release() {
        if (mCurrentPlayState == STATE_IDLE) return;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView.getView());
            mRenderView.release();
            mRenderView = null;
        }
        setKeepScreenOn(false);
        mCurrentPosition = 0;
        setPlayState(STATE_IDLE);
    }

    @Override
    public void replay(boolean resetPosition) {
        if (resetPosition) mCurrentPosition = 0;
        if (mMediaPlayer == null) {
            startPlay();
            return;
        }
        addDisplay();
        startPrepare(true);
    }

    protected boolean isInPlaybackState() {
        return mMediaPlayer != null
                && mCurrentPlayState != STATE_ERROR
                && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING
                && mCurrentPlayState != STATE_START_ABORT
                && mCurrentPlayState != STATE_PLAYBACK_COMPLETED;
    }

    @Override
    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
            return mCurrentPosition;
        }
        return 0;
    }

    @Override
    public void seekTo(long pos) {
        if (isInPlaybackState()) mMediaPlayer.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferedPercentage() {
        return mMediaPlayer != null ? mMediaPlayer.getBufferedPercentage() : 0;
    }

    @Override
    public void setMute(boolean isMute) {
        mIsMute = isMute;
        if (mMediaPlayer != null) {
            float volume = isMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public boolean isMute() {
        return mIsMute;
    }

    public void setLooping(boolean looping) {
        mIsLooping = looping;
        if (mMediaPlayer != null) mMediaPlayer.setLooping(looping);
    }

    public void setVolume(float v1, float v2) {
        if (mMediaPlayer != null) mMediaPlayer.setVolume(v1, v2);
    }

    @Override
    public void setScreenScaleType(int screenScaleType) {
        mCurrentScreenScaleType = screenScaleType;
        if (mRenderView != null) mRenderView.setScaleType(screenScaleType);
    }

    @Override
    public void setSpeed(float speed) {
        mSpeed = speed;
        if (isInPlaybackState()) mMediaPlayer.setSpeed(speed);
    }

    @Override
    public float getSpeed() {
        return isInPlaybackState() ? mMediaPlayer.getSpeed() : 1f;
    }

    @Override
    public long getTcpSpeed() {
        return mMediaPlayer != null ? mMediaPlayer.getTcpSpeed() : 0;
    }

    @Override
    public void setMirrorRotation(boolean enable) {
        if (mRenderView != null) mRenderView.getView().setScaleX(enable ? -1 : 1);
    }

    @Override
    public Bitmap doScreenShot() {
        return mRenderView != null ? mRenderView.doScreenShot() : null;
    }

    @Override
    public int[] getVideoSize() {
        return mVideoSize;
    }

    @Override
    public void setRotation(float rotation) {
        if (mRenderView != null) mRenderView.setVideoRotation((int) rotation);
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public int getCurrentPlayerState() {
        return mCurrentPlayerState;
    }

    /** Moves the picture and controller over the whole activity. */
    @Override
    public void startFullScreen() {
        if (mIsFullScreen) return;
        ViewGroup decor = decorView();
        if (decor == null) return;
        mIsFullScreen = true;
        hideSysBar(decor);
        removeView(mPlayerContainer);
        decor.addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    @Override
    public void stopFullScreen() {
        if (!mIsFullScreen) return;
        ViewGroup decor = decorView();
        if (decor == null) return;
        mIsFullScreen = false;
        showSysBar(decor);
        decor.removeView(mPlayerContainer);
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_NORMAL);
    }

    @Override
    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /** Moves the picture into a small window in the activity's bottom right corner. */
    @Override
    public void startTinyScreen() {
        if (mIsTinyScreen) return;
        ViewGroup content = contentView();
        if (content == null) return;
        removeView(mPlayerContainer);
        int width = PlayerUtils.getScreenWidth(getContext(), false) / 2;
        LayoutParams params = new LayoutParams(width, width * 9 / 16, Gravity.BOTTOM | Gravity.END);
        content.addView(mPlayerContainer, params);
        mIsTinyScreen = true;
        setPlayerState(PLAYER_TINY_SCREEN);
    }

    @Override
    public void stopTinyScreen() {
        if (!mIsTinyScreen) return;
        ViewGroup content = contentView();
        if (content == null) return;
        content.removeView(mPlayerContainer);
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIsTinyScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    @Override
    public boolean isTinyScreen() {
        return mIsTinyScreen;
    }

    private ViewGroup decorView() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null && mVideoController != null) activity = PlayerUtils.scanForActivity(mVideoController.getContext());
        return activity == null ? null : (ViewGroup) activity.getWindow().getDecorView();
    }

    private ViewGroup contentView() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        return activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }

    private void hideSysBar(ViewGroup decor) {
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decor.setSystemUiVisibility(flags);
    }

    private void showSysBar(ViewGroup decor) {
        int flags = decor.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
        decor.setSystemUiVisibility(flags);
    }

    /** Back key: the controller first, then leaving full screen. True if used. */
    public boolean onBackPressed() {
        if (mVideoController != null && mVideoController.onBackPressed()) return true;
        if (isFullScreen()) {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity != null) activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            stopFullScreen();
            return true;
        }
        return false;
    }

    // AbstractPlayer.PlayerEventListener

    @Override
    public void onError() {
        mPrepareFailed = true;
        setKeepScreenOn(false);
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onCompletion() {
        setKeepScreenOn(false);
        mCurrentPosition = 0;
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onInfo(int what, int extra) {
        switch (what) {
            case AbstractPlayer.MEDIA_INFO_BUFFERING_START:
                setPlayState(STATE_BUFFERING);
                break;
            case AbstractPlayer.MEDIA_INFO_BUFFERING_END:
                setPlayState(STATE_BUFFERED);
                break;
            case AbstractPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                if (mRenderView != null) mRenderView.setVideoRotation(extra);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        if (mCurrentPosition > 0) seekTo(mCurrentPosition);
        if (mSpeed != 1f) mMediaPlayer.setSpeed(mSpeed);
        startInPlaybackState();
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        mVideoSize[0] = videoWidth;
        mVideoSize[1] = videoHeight;
        if (mRenderView != null) {
            mRenderView.setScaleType(mCurrentScreenScaleType);
            mRenderView.setVideoSize(videoWidth, videoHeight);
        }
    }

    // States

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) mVideoController.setPlayState(playState);
        if (mOnStateChangeListeners != null) {
            for (OnStateChangeListener l : new ArrayList<>(mOnStateChangeListeners)) {
                if (l != null) l.onPlayStateChanged(playState);
            }
        }
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) mVideoController.setPlayerState(playerState);
        if (mOnStateChangeListeners != null) {
            for (OnStateChangeListener l : new ArrayList<>(mOnStateChangeListeners)) {
                if (l != null) l.onPlayerStateChanged(playerState);
            }
        }
    }

    /** Adds a listener; adding one already there does nothing. */
    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (mOnStateChangeListeners == null) mOnStateChangeListeners = new ArrayList<>();
        if (!mOnStateChangeListeners.contains(listener)) mOnStateChangeListeners.add(listener);
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        if (mOnStateChangeListeners != null) mOnStateChangeListeners.remove(listener);
    }

    /** Makes this the only listener. */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        if (mOnStateChangeListeners == null) {
            mOnStateChangeListeners = new ArrayList<>();
        } else {
            mOnStateChangeListeners.clear();
        }
        mOnStateChangeListeners.add(listener);
    }

    public void clearOnStateChangeListeners() {
        if (mOnStateChangeListeners != null) mOnStateChangeListeners.clear();
    }

    public interface OnStateChangeListener {

        /** One of the PLAYER_* values. */
        void onPlayerStateChanged(int playerState);

        /** One of the STATE_* values. */
        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }
}
