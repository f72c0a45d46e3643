/*
 * Stores the play listener on the owning video codec; any argument that is not a PlayerListener,
 * null included, clears it.
 */
package com.cylara.acsdk.media.codec;

import app.perf.PlayerListener;
import com.cylara.acsdk.media.Action;

class PlayCallbackListener implements Action {
    final BaseVideoCodec owner;

    PlayCallbackListener(BaseVideoCodec owner) {
        this.owner = owner;
    }

    @Override
    public void apply(Object arg) {
        if (arg instanceof PlayerListener) {
            owner.readyListener = (PlayerListener) arg;
        } else {
            owner.readyListener = null;
        }
    }
}
