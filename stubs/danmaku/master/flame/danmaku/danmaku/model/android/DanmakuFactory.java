// Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.android.DanmakuFactory): makes
// items of a type, with the display time the context's scroll speed gives.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    /** How long an item stays on screen at speed factor 1. */
    public static final long BASE_DURATION_MS = 3800;

    private final DanmakuContext context;

    DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    /** A new item of the type, or null for a type the view cannot show. */
    public BaseDanmaku createDanmaku(int type) {
        switch (type) {
            case BaseDanmaku.TYPE_SCROLL_RL:
            case BaseDanmaku.TYPE_SCROLL_LR:
                return new BaseDanmaku(type, (long) (BASE_DURATION_MS * context.scrollSpeedFactor));
            case BaseDanmaku.TYPE_FIX_TOP:
            case BaseDanmaku.TYPE_FIX_BOTTOM:
                return new BaseDanmaku(type, BASE_DURATION_MS);
            default:
                return null;
        }
    }
}
