// Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.android.BaseCacheStuffer): how
// an item is measured and drawn.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {

    /** Sets danmaku.paintWidth and paintHeight for the paint's text settings. */
    public abstract void measure(BaseDanmaku danmaku, TextPaint paint);

    /** Draws the item with its top-left corner at (left, top). */
    public abstract void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint);

    /** Hooks around drawing an item. */
    public abstract static class Proxy {

        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }
}
