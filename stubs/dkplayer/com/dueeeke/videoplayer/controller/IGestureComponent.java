// Stand-in for DKPlayer 3 (com.dueeeke.videoplayer.controller.IGestureComponent): a component that
// shows what a slide gesture on a GestureVideoController changes.
package com.dueeeke.videoplayer.controller;

public interface IGestureComponent extends IControlComponent {

    void onStartSlide();

    void onStopSlide();

    /** The position the slide would seek to. */
    void onPositionChange(int slidePosition, int currentPosition, int duration);

    void onBrightnessChange(int percent);

    void onVolumeChange(int percent);
}
