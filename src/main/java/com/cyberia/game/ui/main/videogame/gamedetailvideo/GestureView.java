package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IGestureComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

/**
 * Centre readout while the user slides on the video: the seek target, the brightness or the
 * volume, hidden when the slide ends.
 */
public class GestureView extends FrameLayout implements IGestureComponent {
    private ControlWrapper mControlWrapper;
    private TextView mText;

    public GestureView(Context context) {
        super(context);
        setVisibility(GONE);
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setBackgroundColor(Color.parseColor("#99000000"));
        mText.setPadding(24, 12, 24, 12);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartSlide() {
        if (mControlWrapper != null) {
            mControlWrapper.hide();
        }
        bringToFront();
        setVisibility(VISIBLE);
    }

    @Override
    public void onStopSlide() {
        setVisibility(GONE);
    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        mText.setText(PlayerUtils.stringForTime(slidePosition) + "/" + PlayerUtils.stringForTime(duration));
    }

    @Override
    public void onBrightnessChange(int percent) {
        mText.setText("亮度 " + percent + "%");
    }

    @Override
    public void onVolumeChange(int percent) {
        mText.setText("音量 " + percent + "%");
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR
                || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
