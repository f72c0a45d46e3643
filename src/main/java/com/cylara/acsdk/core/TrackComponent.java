package com.cylara.acsdk.core;

/**
 * Track types of a session: 1 audio, 2 video.
 */
public final class TrackComponent {
    public static final int VIDEO = 2;

    private TrackComponent() {
    }

    public static boolean isVideoType(int type) {
        return type == VIDEO;
    }

}
