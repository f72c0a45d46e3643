package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dueeeke.videoplayer.controller.GestureVideoController;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * The controller the app's players use: the gesture controller of the player library plus a
 * spinner while the video prepares or buffers. The parts (cover, control bar, error view …) are
 * added by the caller with addControlComponent.
 */
public class StandardVideoController extends GestureVideoController {
    private ProgressBar mLoading;

    public StandardVideoController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        mLoading = new ProgressBar(getContext());
        mLoading.setVisibility(GONE);
        addView(mLoading, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            case VideoView.STATE_BUFFERING:
                mLoading.setVisibility(VISIBLE);
                break;
            default:
                mLoading.setVisibility(GONE);
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        if (mControlWrapper != null && mControlWrapper.isFullScreen() && mActivity != null) {
            mControlWrapper.toggleFullScreen(mActivity);
            return true;
        }
        return super.onBackPressed();
    }
}
