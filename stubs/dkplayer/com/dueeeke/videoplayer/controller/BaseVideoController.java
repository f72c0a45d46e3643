// Stand-in for DKPlayer 3 (com.dueeeke.videoplayer.controller.BaseVideoController): the base of the
// controllers laid over a VideoView. It holds the control components and passes every state change
// to them, shows itself and fades out after a timeout, and reports progress about once a second
// while playing. Subclasses give a layout (getLayoutId) and react in the on...Changed hooks.
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout implements IVideoController {

    protected ControlWrapper mControlWrapper;
    protected Activity mActivity;
    protected boolean mShowing;
    protected boolean mIsLocked;
    /** Milliseconds the controller stays shown without a touch. */
    protected int mDefaultTimeout = 4000;
    protected boolean mEnableOrientation;
    protected boolean mAdaptCutout;
    protected Boolean mHasCutout;
    protected int mCutoutHeight;
    /** Each component, with whether it is private (its view is placed by someone else). */
    protected final LinkedHashMap<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();

    private boolean mIsStartProgress;
    private final Animation mShowAnim;
    private final Animation mHideAnim;

    private final Runnable mFadeOut = this::hide;

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int pos = setProgress();
            if (mControlWrapper != null && mControlWrapper.isPlaying()) {
                float speed = mControlWrapper.getSpeed();
                postDelayed(this, (long) ((1000 - pos % 1000) / (speed > 0 ? speed : 1f)));
            } else {
                mIsStartProgress = false;
            }
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShowAnim = new AlphaAnimation(0f, 1f);
        mShowAnim.setDuration(300);
        mHideAnim = new AlphaAnimation(1f, 0f);
        mHideAnim.setDuration(300);
        initView();
    }

    protected void initView() {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        }
        mActivity = PlayerUtils.scanForActivity(getContext());
    }

    /** The controller's own layout, or 0 for none. */
    protected abstract int getLayoutId();

    /** Called by the VideoView the controller is set on. */
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        mControlWrapper = new ControlWrapper(mediaPlayer, this);
        for (IControlComponent component : mControlComponents.keySet()) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    /**
     * Adds a component. A private component's view is not added to the controller (it lives
     * elsewhere, e.g. in a list item) but it still hears every state change.
     */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        mControlComponents.put(component, isPrivate);
        if (mControlWrapper != null) component.attach(mControlWrapper);
        View view = component.getView();
        if (view != null && !isPrivate) addView(view, 0);
    }

    public void removeControlComponent(IControlComponent component) {
        removeView(component.getView());
        mControlComponents.remove(component);
    }

    public void removeAllControlComponent() {
        for (IControlComponent component : mControlComponents.keySet()) {
            removeView(component.getView());
        }
        mControlComponents.clear();
    }

    public void removeAllPrivateComponents() {
        List<IControlComponent> remove = new ArrayList<>();
        for (Map.Entry<IControlComponent, Boolean> e : mControlComponents.entrySet()) {
            if (e.getValue()) remove.add(e.getKey());
        }
        for (IControlComponent component : remove) mControlComponents.remove(component);
    }

    /** Called by the VideoView with each VideoView.STATE_* change. */
    public void setPlayState(int playState) {
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.onPlayStateChanged(playState);
        }
        onPlayStateChanged(playState);
    }

    /** Called by the VideoView with each VideoView.PLAYER_* change. */
    public void setPlayerState(int playerState) {
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.onPlayerStateChanged(playerState);
        }
        onPlayerStateChanged(playerState);
    }

    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                mIsLocked = false;
                mShowing = false;
                removeCallbacks(mFadeOut);
                stopProgress();
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_ERROR:
                mIsLocked = false;
                mShowing = false;
                removeCallbacks(mFadeOut);
                stopProgress();
                break;
            case VideoView.STATE_PLAYING:
                startProgress();
                break;
            default:
                break;
        }
    }

    protected void onPlayerStateChanged(int playerState) {
    }

    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    protected void onLockStateChanged(boolean isLocked) {
    }

    /** Progress hook for subclasses, about once a second while playing. */
    protected void setProgress(int duration, int position) {
    }

    private int setProgress() {
        if (mControlWrapper == null) return 0;
        int position = (int) mControlWrapper.getCurrentPosition();
        int duration = (int) mControlWrapper.getDuration();
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.setProgress(duration, position);
        }
        setProgress(duration, position);
        return position;
    }

    @Override
    public void show() {
        if (!mShowing) {
            mShowing = true;
            for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
                component.onVisibilityChanged(true, mShowAnim);
            }
            onVisibilityChanged(true, mShowAnim);
        }
        startFadeOut();
    }

    @Override
    public void hide() {
        if (mShowing) {
            mShowing = false;
            stopFadeOut();
            for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
                component.onVisibilityChanged(false, mHideAnim);
            }
            onVisibilityChanged(false, mHideAnim);
        }
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public void startFadeOut() {
        stopFadeOut();
        postDelayed(mFadeOut, mDefaultTimeout);
    }

    @Override
    public void stopFadeOut() {
        removeCallbacks(mFadeOut);
    }

    public void setDismissTimeout(int timeout) {
        if (timeout > 0) mDefaultTimeout = timeout;
    }

    @Override
    public void setLocked(boolean locked) {
        mIsLocked = locked;
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.onLockStateChanged(locked);
        }
        onLockStateChanged(locked);
    }

    @Override
    public boolean isLocked() {
        return mIsLocked;
    }

    @Override
    public void startProgress() {
        if (mIsStartProgress) return;
        mIsStartProgress = true;
        post(mShowProgress);
    }

    @Override
    public void stopProgress() {
        if (!mIsStartProgress) return;
        removeCallbacks(mShowProgress);
        mIsStartProgress = false;
    }

    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
    }

    public void setAdaptCutout(boolean adaptCutout) {
        mAdaptCutout = adaptCutout;
    }

    @Override
    public boolean hasCutout() {
        if (mHasCutout == null) checkCutout();
        return mHasCutout != null && mHasCutout;
    }

    @Override
    public int getCutoutHeight() {
        if (mHasCutout == null) checkCutout();
        return mCutoutHeight;
    }

    private void checkCutout() {
        if (!mAdaptCutout || mActivity == null || Build.VERSION.SDK_INT < 28) {
            mHasCutout = false;
            return;
        }
        WindowInsets insets = mActivity.getWindow().getDecorView().getRootWindowInsets();
        if (insets == null) return;
        DisplayCutout cutout = insets.getDisplayCutout();
        mHasCutout = cutout != null;
        mCutoutHeight = mHasCutout ? PlayerUtils.getStatusBarHeight(getContext()) : 0;
    }

    /**
     * Whether to stop and warn before playing on a mobile network: true when on one and
     * VideoViewManager does not allow it.
     */
    public boolean showNetWarning() {
        return PlayerUtils.getNetworkType(getContext()) == PlayerUtils.NETWORK_MOBILE
                && !VideoViewManager.instance().playOnMobileNetwork();
    }

    /** Back key; true if the controller used it. */
    public boolean onBackPressed() {
        return false;
    }

    /** Toggles full screen, turning the activity. */
    protected void toggleFullScreen() {
        if (mControlWrapper != null) mControlWrapper.toggleFullScreen(mActivity);
    }

    /** Whether the player is in a state where it can be played, paused or sought. */
    protected boolean isInPlaybackState(int playState) {
        return playState != VideoView.STATE_ERROR
                && playState != VideoView.STATE_IDLE
                && playState != VideoView.STATE_PREPARING
                && playState != VideoView.STATE_PREPARED
                && playState != VideoView.STATE_START_ABORT
                && playState != VideoView.STATE_PLAYBACK_COMPLETED;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mFadeOut);
        removeCallbacks(mShowProgress);
        mIsStartProgress = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mControlWrapper != null && mControlWrapper.isPlaying()) startProgress();
    }
}
