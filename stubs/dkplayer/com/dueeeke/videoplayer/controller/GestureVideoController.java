// Stand-in for DKPlayer 3 (com.dueeeke.videoplayer.controller.GestureVideoController): a controller
// with gestures. A tap shows or hides it, a double tap plays or pauses; a horizontal slide seeks, a
// vertical slide changes brightness (left half) or volume (right half). IGestureComponent parts
// are told about each slide.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;

public abstract class GestureVideoController extends BaseVideoController implements
        GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, View.OnTouchListener {

    /** A slide across the whole width moves the position this far. */
    private static final int FULL_WIDTH_SEEK_MS = 120000;

    private GestureDetector mGestureDetector;
    private AudioManager mAudioManager;
    private boolean mIsGestureEnabled = true;
    private boolean mCanChangePosition = true;
    private boolean mEnableInNormal;
    private boolean mCanSlide;
    private boolean mIsDoubleTapTogglePlayEnabled = true;
    private int mCurPlayState = VideoView.STATE_IDLE;

    private int mStreamVolume;
    private float mBrightness;
    private int mSeekPosition = -1;
    private boolean mFirstTouch;
    private boolean mChangePosition;
    private boolean mChangeBrightness;
    private boolean mChangeVolume;

    public GestureVideoController(Context context) {
        super(context);
    }

    public GestureVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        mAudioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mGestureDetector = new GestureDetector(getContext(), this);
        mGestureDetector.setOnDoubleTapListener(this);
        setOnTouchListener(this);
    }

    /** Whether slides do anything at all. */
    public void setGestureEnabled(boolean gestureEnabled) {
        mIsGestureEnabled = gestureEnabled;
    }

    /** Whether a horizontal slide seeks. */
    public void setCanChangePosition(boolean canChangePosition) {
        mCanChangePosition = canChangePosition;
    }

    /** Whether slides work outside full screen too. */
    public void setEnableInNormal(boolean enableInNormal) {
        mEnableInNormal = enableInNormal;
        if (mControlWrapper == null || !mControlWrapper.isFullScreen()) mCanSlide = enableInNormal;
    }

    public void setDoubleTapTogglePlayEnabled(boolean enabled) {
        mIsDoubleTapTogglePlayEnabled = enabled;
    }

    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        if (playerState == VideoView.PLAYER_NORMAL) {
            mCanSlide = mEnableInNormal;
        } else if (playerState == VideoView.PLAYER_FULL_SCREEN) {
            mCanSlide = true;
        }
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        mCurPlayState = playState;
    }

    private boolean isInPlaybackState() {
        return mControlWrapper != null && isInPlaybackState(mCurPlayState);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mGestureDetector.onTouchEvent(event)) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                stopSlide();
                if (mSeekPosition >= 0 && mControlWrapper != null) {
                    mControlWrapper.seekTo(mSeekPosition);
                    mSeekPosition = -1;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private void stopSlide() {
        if (!(mChangePosition || mChangeBrightness || mChangeVolume)) return;
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            if (component instanceof IGestureComponent) ((IGestureComponent) component).onStopSlide();
        }
        mChangePosition = false;
        mChangeBrightness = false;
        mChangeVolume = false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (!isInPlaybackState() || !mIsGestureEnabled) return true;
        mStreamVolume = mAudioManager == null ? 0 : mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mBrightness = -1f;
        if (mActivity != null) mBrightness = mActivity.getWindow().getAttributes().screenBrightness;
        mFirstTouch = true;
        mChangePosition = false;
        mChangeBrightness = false;
        mChangeVolume = false;
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (isInPlaybackState()) mControlWrapper.toggleShowState();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (mIsDoubleTapTogglePlayEnabled && !isLocked() && isInPlaybackState()) {
            mControlWrapper.togglePlay();
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null || !isInPlaybackState() || !mIsGestureEnabled || !mCanSlide || isLocked()) return false;
        float deltaX = e1.getX() - e2.getX();
        float deltaY = e1.getY() - e2.getY();
        if (mFirstTouch) {
            mChangePosition = Math.abs(distanceX) >= Math.abs(distanceY);
            if (!mChangePosition) {
                if (e2.getX() > getMeasuredWidth() / 2f) {
                    mChangeVolume = true;
                } else {
                    mChangeBrightness = true;
                }
            }
            if (mChangePosition) mChangePosition = mCanChangePosition;
            if (mChangePosition || mChangeBrightness || mChangeVolume) {
                for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
                    if (component instanceof IGestureComponent) ((IGestureComponent) component).onStartSlide();
                }
            }
            mFirstTouch = false;
        }
        if (mChangePosition) {
            slideToChangePosition(deltaX);
        } else if (mChangeBrightness) {
            slideToChangeBrightness(deltaY);
        } else if (mChangeVolume) {
            slideToChangeVolume(deltaY);
        }
        return true;
    }

    protected void slideToChangePosition(float deltaX) {
        int width = getMeasuredWidth();
        if (width <= 0) return;
        int duration = (int) mControlWrapper.getDuration();
        int currentPosition = (int) mControlWrapper.getCurrentPosition();
        int position = (int) (-deltaX / width * FULL_WIDTH_SEEK_MS + currentPosition);
        if (position > duration) position = duration;
        if (position < 0) position = 0;
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            if (component instanceof IGestureComponent) {
                ((IGestureComponent) component).onPositionChange(position, currentPosition, duration);
            }
        }
        mSeekPosition = position;
    }

    protected void slideToChangeBrightness(float deltaY) {
        if (mActivity == null) return;
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int height = getMeasuredHeight();
        if (height <= 0) return;
        if (mBrightness == -1f) mBrightness = 0.5f;
        float brightness = deltaY * 2 / height + mBrightness;
        if (brightness < 0) brightness = 0f;
        if (brightness > 1.0f) brightness = 1.0f;
        attributes.screenBrightness = brightness;
        window.setAttributes(attributes);
        int percent = (int) (brightness * 100);
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            if (component instanceof IGestureComponent) ((IGestureComponent) component).onBrightnessChange(percent);
        }
    }

    protected void slideToChangeVolume(float deltaY) {
        if (mAudioManager == null) return;
        int streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int height = getMeasuredHeight();
        if (height <= 0 || streamMaxVolume <= 0) return;
        float deltaV = deltaY * 2 / height * streamMaxVolume;
        float index = mStreamVolume + deltaV;
        if (index > streamMaxVolume) index = streamMaxVolume;
        if (index < 0) index = 0;
        int percent = (int) (index / streamMaxVolume * 100);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) index, 0);
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            if (component instanceof IGestureComponent) ((IGestureComponent) component).onVolumeChange(percent);
        }
    }
}
