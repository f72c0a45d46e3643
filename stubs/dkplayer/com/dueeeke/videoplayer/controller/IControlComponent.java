// Stand-in for DKPlayer 3 (com.dueeeke.videoplayer.controller.IControlComponent): a part of a
// controller (title bar, control bar, error view ...), told of every state change.
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

public interface IControlComponent {

    void attach(ControlWrapper controlWrapper);

    /** The component's view, added to the controller; null for one without a view. */
    View getView();

    /** The controller was shown or hidden; anim is the animation it uses. */
    void onVisibilityChanged(boolean isVisible, Animation anim);

    /** One of the VideoView.STATE_* values. */
    void onPlayStateChanged(int playState);

    /** One of the VideoView.PLAYER_* values. */
    void onPlayerStateChanged(int playerState);

    /** Called about once a second while playing. */
    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
