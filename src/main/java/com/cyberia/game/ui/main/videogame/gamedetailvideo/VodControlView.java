package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyberia.game.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

/**
 * Control bar along the bottom of an on-demand video: play/pause, position, seek bar, duration,
 * the volume button and full screen. The volume button is handed to the listener set with
 * setOnItemClickLitener, which decides the mute state; the last bar built is kept in iv_yinliang
 * so a screen can update the icon from its volume keys.
 */
public class VodControlView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {
    public static ImageView iv_yinliang;

    private ControlWrapper mControlWrapper;
    private LinearLayout mBottomContainer;
    private ImageView mPlayButton;
    private TextView mCurrTime;
    private TextView mTotalTime;
    private SeekBar mSeekBar;
    private boolean mIsDragging;
    private setOnItemClickListener mOnItemClickListener;

    public interface setOnItemClickListener {
        void onItemClick(ImageView imageView);
    }

    public VodControlView(Context context) {
        super(context);
        setVisibility(GONE);
        mBottomContainer = new LinearLayout(context);
        mBottomContainer.setOrientation(LinearLayout.HORIZONTAL);
        mBottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBottomContainer.setBackgroundColor(Color.parseColor("#66000000"));
        addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mPlayButton = new ImageView(context);
        mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        mBottomContainer.addView(mPlayButton);
        mCurrTime = newTime(context);
        mBottomContainer.addView(mCurrTime);
        mSeekBar = new SeekBar(context);
        mBottomContainer.addView(mSeekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mTotalTime = newTime(context);
        mBottomContainer.addView(mTotalTime);
        iv_yinliang = new ImageView(context);
        iv_yinliang.setImageResource(R.drawable.dkplayer_ic_action_volume_off);
        mBottomContainer.addView(iv_yinliang);
        ImageView fullScreen = new ImageView(context);
        fullScreen.setImageResource(android.R.drawable.ic_menu_crop);
        mBottomContainer.addView(fullScreen);

        final ImageView volume = iv_yinliang;
        volume.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(volume);
                }
            }
        });
        mPlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
            }
        });
        fullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (mControlWrapper != null && activity != null) {
                    mControlWrapper.toggleFullScreen(activity);
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(this);
    }

    private TextView newTime(Context context) {
        TextView time = new TextView(context);
        time.setTextColor(Color.WHITE);
        time.setTextSize(12);
        time.setPadding(8, 0, 8, 0);
        time.setText(PlayerUtils.stringForTime(0));
        return time;
    }

    public void setOnItemClickLitener(setOnItemClickListener listener) {
        mOnItemClickListener = listener;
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
        setVisibility(isVisible ? VISIBLE : GONE);
        if (anim != null) {
            startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                mSeekBar.setProgress(0);
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                break;
            case VideoView.STATE_PLAYING:
                mPlayButton.setImageResource(android.R.drawable.ic_media_pause);
                break;
            case VideoView.STATE_PAUSED:
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) {
            return;
        }
        if (duration > 0) {
            mSeekBar.setProgress((int) (position * 1.0 / duration * mSeekBar.getMax()));
        }
        mTotalTime.setText(PlayerUtils.stringForTime(duration));
        mCurrTime.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mControlWrapper != null) {
            long position = mControlWrapper.getDuration() * progress / seekBar.getMax();
            mCurrTime.setText(PlayerUtils.stringForTime((int) position));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        if (mControlWrapper != null) {
            mControlWrapper.stopProgress();
            mControlWrapper.stopFadeOut();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mIsDragging = false;
        if (mControlWrapper != null) {
            mControlWrapper.seekTo(mControlWrapper.getDuration() * seekBar.getProgress() / seekBar.getMax());
            mControlWrapper.startProgress();
            mControlWrapper.startFadeOut();
        }
    }
}
