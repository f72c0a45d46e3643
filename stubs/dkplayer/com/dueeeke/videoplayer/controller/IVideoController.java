// Stand-in for DKPlayer 3 (com.dueeeke.videoplayer.controller.IVideoController): what a control
// component may ask of the controller.
package com.dueeeke.videoplayer.controller;

public interface IVideoController {

    void startFadeOut();

    void stopFadeOut();

    boolean isShowing();

    void setLocked(boolean locked);

    boolean isLocked();

    void startProgress();

    void stopProgress();

    void hide();

    void show();

    boolean hasCutout();

    int getCutoutHeight();
}
