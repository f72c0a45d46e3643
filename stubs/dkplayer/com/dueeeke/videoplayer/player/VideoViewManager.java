// Stand-in for DKPlayer 3 (com.dueeeke.videoplayer.player.VideoViewManager): keeps VideoViews by tag
// so they can be released together, and whether playing on a mobile network is allowed.
package com.dueeeke.videoplayer.player;

import java.util.LinkedHashMap;

public class VideoViewManager {

    private static final VideoViewManager INSTANCE = new VideoViewManager();

    private final LinkedHashMap<String, VideoView> mVideoViews = new LinkedHashMap<>();
    private boolean mPlayOnMobileNetwork = true;

    private VideoViewManager() {
    }

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public boolean playOnMobileNetwork() {
        return mPlayOnMobileNetwork;
    }

    public void setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
        mPlayOnMobileNetwork = playOnMobileNetwork;
    }

    /** Keeps the view under the tag; a different view held under it is released first. */
    public void add(VideoView videoView, String tag) {
        VideoView old = mVideoViews.get(tag);
        if (old != null && old != videoView) {
            old.release();
        }
        mVideoViews.put(tag, videoView);
    }

    public VideoView get(String tag) {
        return mVideoViews.get(tag);
    }

    public void remove(String tag) {
        mVideoViews.remove(tag);
    }

    public void removeAll() {
        mVideoViews.clear();
    }

    public void releaseByTag(String tag) {
        releaseByTag(tag, true);
    }

    public void releaseByTag(String tag, boolean isRemove) {
        VideoView videoView = get(tag);
        if (videoView != null) {
            videoView.release();
            if (isRemove) remove(tag);
        }
    }

    public boolean onBackPress(String tag) {
        VideoView videoView = get(tag);
        return videoView != null && videoView.onBackPressed();
    }
}
