package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.cyberia.game.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * The cover layer of one page of the video feed, added to the player's controller as a private
 * component: its cover image ("thumb", from the item layout) shows until the video plays, and a
 * tap pauses or resumes the video.
 */
public class VideoTikTokView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;

    public VideoTikTokView(Context context) {
        super(context);
        init();
    }

    public VideoTikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
            }
        });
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
    }

    @Override
    public void onPlayStateChanged(int playState) {
        View thumb = findViewById(R.id.thumb);
        if (thumb == null) return;
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_ERROR:
                thumb.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
                thumb.setVisibility(GONE);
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
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
