package com.cyberia.game.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Base of the fragments that play video in one shared VideoView: the subclass inflates its view,
 * binds and fills it, and the player follows the fragment's pause, resume and destroy.
 */
public abstract class BaseAFragment<T extends VideoView> extends Fragment {

    protected T mVideoView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = initView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    /**
     * Inflates the fragment's view.
     */
    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Sets up the bound views.
     */
    public abstract void initView();

    /**
     * Loads the data and creates the player.
     */
    protected abstract void initData();

    /**
     * Whether the fragment is on screen now: resumed, not hidden, and the visible page of its pager.
     */
    protected boolean isVisibles() {
        return isResumed() && !isHidden() && getUserVisibleHint();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }
}
