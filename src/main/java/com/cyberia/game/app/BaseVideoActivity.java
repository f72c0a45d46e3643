package com.cyberia.game.app;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Base of the activities that play video in one shared VideoView: the subclass gives its layout,
 * sets up its views and data, and the player follows the activity's pause, resume and destroy.
 */
public abstract class BaseVideoActivity<T extends VideoView> extends FragmentActivity {

    protected T mVideoView;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int initLayout();

    public abstract void initView();

    protected abstract void initData();

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released while the views are still bound: its state callbacks use them.
        if (mVideoView != null) {
            mVideoView.release();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
