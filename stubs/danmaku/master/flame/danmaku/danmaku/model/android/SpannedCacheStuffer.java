// Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer):
// measures and draws an item's text, spans included, with a StaticLayout.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer extends BaseCacheStuffer {

    private StaticLayout layoutFor(BaseDanmaku danmaku, TextPaint paint) {
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 1)).build();
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint) {
        StaticLayout layout = layoutFor(danmaku, paint);
        danmaku.paintWidth = layout.getWidth() + 2 * danmaku.padding;
        danmaku.paintHeight = layout.getHeight() + 2 * danmaku.padding;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        if (danmaku.borderColor != 0 && danmaku.borderColor != Color.TRANSPARENT) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(danmaku.borderColor);
            canvas.drawRect(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight, border);
        }
        StaticLayout layout = layoutFor(danmaku, paint);
        canvas.save();
        canvas.translate(left + danmaku.padding, top + danmaku.padding);
        layout.draw(canvas);
        canvas.restore();
    }
}
