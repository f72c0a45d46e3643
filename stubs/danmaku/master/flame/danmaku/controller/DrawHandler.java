// Stand-in for DanmakuFlameMaster (master.flame.danmaku.controller.DrawHandler): here only its
// Callback, through which a DanmakuView reports its state.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    private DrawHandler() {
    }

    public interface Callback {

        /** The view is ready; start() may be called. */
        void prepared();

        /** Once a frame while running, with the view's clock. */
        void updateTimer(DanmakuTimer timer);

        /** An item appeared on screen for the first time. */
        void danmakuShown(BaseDanmaku danmaku);

        /** Nothing is left to show. */
        void drawingFinished();
    }
}
