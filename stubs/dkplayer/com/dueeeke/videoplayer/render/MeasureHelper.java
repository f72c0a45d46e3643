// Stand-in for DKPlayer 3 (com.dueeeke.videoplayer.render.MeasureHelper): sizes a render view for the
// video size, rotation and scale type.
package com.dueeeke.videoplayer.render;

import android.view.View;

import com.dueeeke.videoplayer.player.VideoView;

public class MeasureHelper {

    private int mVideoWidth;
    private int mVideoHeight;
    private int mCurrentScreenScale = VideoView.SCREEN_SCALE_DEFAULT;
    private int mVideoRotationDegree;

    public void setVideoRotation(int videoRotationDegree) {
        mVideoRotationDegree = videoRotationDegree;
    }

    public void setVideoSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
    }

    public void setScreenScale(int screenScale) {
        mCurrentScreenScale = screenScale;
    }

    /** {width, height} for the view, from the parent's measure specs. */
    public int[] doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mVideoRotationDegree == 90 || mVideoRotationDegree == 270) {
            int t = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = t;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (mVideoHeight == 0 || mVideoWidth == 0) {
            return new int[]{width, height};
        }
        switch (mCurrentScreenScale) {
            case VideoView.SCREEN_SCALE_MATCH_PARENT:
                return new int[]{width, height};
            case VideoView.SCREEN_SCALE_ORIGINAL:
                return new int[]{mVideoWidth, mVideoHeight};
            case VideoView.SCREEN_SCALE_16_9:
                return fit(width, height, 16, 9);
            case VideoView.SCREEN_SCALE_4_3:
                return fit(width, height, 4, 3);
            case VideoView.SCREEN_SCALE_CENTER_CROP:
                if (mVideoWidth * height > width * mVideoHeight) {
                    return new int[]{height * mVideoWidth / mVideoHeight, height};
                }
                return new int[]{width, width * mVideoHeight / mVideoWidth};
            case VideoView.SCREEN_SCALE_DEFAULT:
            default:
                return fit(width, height, mVideoWidth, mVideoHeight);
        }
    }

    /** The largest size of aspect ratioW:ratioH inside width x height. */
    private static int[] fit(int width, int height, int ratioW, int ratioH) {
        if ((long) ratioW * height > (long) width * ratioH) {
            return new int[]{width, (int) ((long) width * ratioH / ratioW)};
        }
        return new int[]{(int) ((long) height * ratioW / ratioH), height};
    }
}
