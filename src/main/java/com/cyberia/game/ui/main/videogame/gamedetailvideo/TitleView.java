package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

/**
 * Title bar along the top of a full-screen video, shown with the controller; its back arrow leaves
 * full screen.
 */
public class TitleView extends FrameLayout implements IControlComponent {
    private ControlWrapper mControlWrapper;
    private TextView mTitle;
    private boolean mFullScreen;

    public TitleView(Context context) {
        super(context);
        setVisibility(GONE);
        setBackgroundColor(Color.parseColor("#66000000"));
        TextView back = new TextView(context);
        back.setText("〈");
        back.setTextColor(Color.WHITE);
        back.setPadding(20, 10, 20, 10);
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (mControlWrapper != null && activity != null && mControlWrapper.isFullScreen()) {
                    mControlWrapper.toggleFullScreen(activity);
                }
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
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
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (!mFullScreen) {
            return;
        }
        setVisibility(isVisible ? VISIBLE : GONE);
        if (anim != null) {
            startAnimation(anim);
        }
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
        mFullScreen = playerState == VideoView.PLAYER_FULL_SCREEN;
        if (!mFullScreen) {
            setVisibility(GONE);
        } else if (mControlWrapper != null && mControlWrapper.isShowing()) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            setVisibility(GONE);
        }
    }
}
