// Stand-in for DKPlayer 3 (com.dueeeke.videoplayer.render.IRenderView): the view a VideoView shows
// the picture in.
package com.dueeeke.videoplayer.render;

import android.graphics.Bitmap;
import android.view.View;

import com.dueeeke.videoplayer.player.AbstractPlayer;

public interface IRenderView {

    /** Hands the view's surface to the player once it exists. */
    void attachToPlayer(AbstractPlayer player);

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoRotation(int degree);

    /** One of the VideoView.SCREEN_SCALE_* values. */
    void setScaleType(int scaleType);

    View getView();

    Bitmap doScreenShot();

    void release();
}
