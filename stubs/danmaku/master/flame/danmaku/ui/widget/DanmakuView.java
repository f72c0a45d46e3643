// Stand-in for DanmakuFlameMaster (master.flame.danmaku.ui.widget.DanmakuView): a transparent View that
// draws the items added to it over time. Its clock runs from start() while not paused; each item
// shows from its time for its duration: scrolling ones cross the view on their own line, fixed ones
// stay centred at the top or bottom. Callbacks come on the main thread.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {

    private static final long FRAME_MS = 16;
    /** Gap kept between two items on one scrolling line, in pixels. */
    private static final float LINE_GAP = 20f;

    private final Danmakus danmakus = new Danmakus();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /** The item last placed on each line, per item type. */
    private final Map<Integer, Map<Integer, BaseDanmaku>> lastOnLine = new HashMap<>();

    private DanmakuContext danmakuContext;
    private BaseDanmakuParser parser;
    private DrawHandler.Callback callback;
    private boolean prepared;
    private boolean started;
    private boolean paused = true;
    private boolean danmakuVisible = true;
    private boolean drawingCache;
    private boolean finishedReported;
    private long lastTick;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!started || paused) return;
            long now = SystemClock.uptimeMillis();
            timer.add(now - lastTick);
            lastTick = now;
            if (callback != null) callback.updateTimer(timer);
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** Takes the parser's items and the settings; prepared() follows on the main thread. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        stopTicking();
        this.parser = parser;
        this.danmakuContext = config;
        parser.setConfig(config);
        danmakus.clear();
        lastOnLine.clear();
        IDanmakus parsed = parser.getDanmakus();
        if (parsed != null) {
            for (BaseDanmaku item : parsed.getItems()) danmakus.addItem(item);
        }
        timer.update(0);
        started = false;
        paused = true;
        prepared = true;
        post(() -> {
            if (prepared && callback != null) callback.prepared();
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    /** Starts the clock from 0. */
    public void start() {
        start(0);
    }

    public void start(long position) {
        if (!prepared) return;
        timer.update(position);
        started = true;
        resumeTicking();
    }

    public void pause() {
        if (!started) return;
        stopTicking();
    }

    public void resume() {
        if (!prepared) return;
        if (!started) {
            start();
            return;
        }
        if (paused) resumeTicking();
    }

    /** Runs again from 0 with the items it holds. */
    public void restart() {
        if (!prepared) return;
        stopTicking();
        lastOnLine.clear();
        for (BaseDanmaku item : danmakus.getItems()) {
            item.shown = false;
            item.line = -1;
        }
        start(0);
    }

    public void seekTo(long ms) {
        timer.update(ms);
        invalidate();
    }

    public long getCurrentTime() {
        return timer.currMillisecond;
    }

    public void addDanmaku(BaseDanmaku item) {
        if (item == null) return;
        danmakus.addItem(item);
        finishedReported = false;
        invalidate();
    }

    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        danmakus.clear();
        lastOnLine.clear();
        invalidate();
    }

    /** Drops every item. */
    public void clear() {
        danmakus.clear();
        lastOnLine.clear();
        invalidate();
    }

    /** Drops the items now on screen. */
    public void clearDanmakusOnScreen() {
        long now = timer.currMillisecond;
        for (BaseDanmaku item : danmakus.getItems()) {
            if (item.isShownAt(now)) danmakus.removeItem(item);
        }
        lastOnLine.clear();
        invalidate();
    }

    public void show() {
        danmakuVisible = true;
        invalidate();
    }

    public void hide() {
        danmakuVisible = false;
        invalidate();
    }

    /** Whether items are being shown (show() / hide()). */
    @Override
    public boolean isShown() {
        return danmakuVisible;
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        drawingCache = enable;
    }

    public boolean isDanmakuDrawingCacheEnabled() {
        return drawingCache;
    }

    /** Stops and forgets everything; prepare() is needed again. */
    public void release() {
        stopTicking();
        started = false;
        prepared = false;
        danmakus.clear();
        lastOnLine.clear();
        if (parser != null) parser.release();
        timer.update(0);
        invalidate();
    }

    public void stop() {
        release();
    }

    private void resumeTicking() {
        paused = false;
        lastTick = SystemClock.uptimeMillis();
        removeCallbacks(frame);
        postDelayed(frame, FRAME_MS);
    }

    private void stopTicking() {
        paused = true;
        removeCallbacks(frame);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started && !paused) {
            lastTick = SystemClock.uptimeMillis();
            removeCallbacks(frame);
            postDelayed(frame, FRAME_MS);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepared || danmakuContext == null) return;
        long now = timer.currMillisecond;
        int width = getWidth();
        int height = getHeight();
        BaseCacheStuffer stuffer = danmakuContext.getCacheStuffer();
        boolean anyLeft = false;
        List<BaseDanmaku> expired = new ArrayList<>();
        for (BaseDanmaku item : danmakus.getItems()) {
            if (item.isOutside(now)) {
                expired.add(item);
                continue;
            }
            anyLeft = true;
            if (!item.isShownAt(now)) continue;
            applyPaint(item);
            if (item.paintWidth < 0) stuffer.measure(item, paint);
            if (item.line < 0 && !placeOnLine(item, now, width)) continue;
            float[] position = positionOf(item, now, width, height);
            if (!item.shown) {
                item.shown = true;
                if (callback != null) callback.danmakuShown(item);
            }
            if (danmakuVisible) {
                stuffer.drawDanmaku(item, canvas, position[0], position[1], paint);
            }
        }
        for (BaseDanmaku item : expired) danmakus.removeItem(item);
        if (!anyLeft && !finishedReported && started) {
            finishedReported = true;
            if (callback != null) callback.drawingFinished();
        }
    }

    private void applyPaint(BaseDanmaku item) {
        float size = item.textSize > 0 ? item.textSize
                : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paint.setTextSize(size * danmakuContext.getScaleTextSize());
        paint.setColor(item.textColor);
        if (item.textShadowColor != 0) {
            paint.setShadowLayer(3f, 0f, 0f, item.textShadowColor);
        } else {
            paint.clearShadowLayer();
        }
    }

    /** Gives the item a line of its type; false if every allowed line is still busy. */
    private boolean placeOnLine(BaseDanmaku item, long now, int width) {
        int type = item.getType();
        Map<Integer, BaseDanmaku> lines = lastOnLine.get(type);
        if (lines == null) {
            lines = new HashMap<>();
            lastOnLine.put(type, lines);
        }
        int maxLines = danmakuContext.getMaximumLines(type);
        float lineHeight = item.paintHeight;
        int fit = lineHeight > 0 && getHeight() > 0 ? (int) (getHeight() / lineHeight) : 1;
        int lineCount = Math.max(1, Math.min(maxLines, fit));
        for (int line = 0; line < lineCount; line++) {
            BaseDanmaku last = lines.get(line);
            if (last == null || last.isOutside(now) || !busy(last, now, width)) {
                item.line = line;
                lines.put(line, item);
                return true;
            }
        }
        if (danmakuContext.isPreventOverlapping(type)) return false;
        item.line = (int) (now / 100 % lineCount);
        lines.put(item.line, item);
        return true;
    }

    /** Whether a new item on the same line would run into this one. */
    private boolean busy(BaseDanmaku last, long now, int width) {
        switch (last.getType()) {
            case BaseDanmaku.TYPE_SCROLL_RL:
            case BaseDanmaku.TYPE_SCROLL_LR:
                float travelled = (now - last.getTime()) * (width + last.paintWidth) / (float) last.getDuration();
                return travelled < last.paintWidth + LINE_GAP;
            default:
                return last.isShownAt(now);
        }
    }

    private float[] positionOf(BaseDanmaku item, long now, int width, int height) {
        float progress = (now - item.getTime()) / (float) item.getDuration();
        float lineTop = item.line * item.paintHeight;
        switch (item.getType()) {
            case BaseDanmaku.TYPE_SCROLL_LR:
                return new float[]{-item.paintWidth + progress * (width + item.paintWidth), lineTop};
            case BaseDanmaku.TYPE_FIX_TOP:
                return new float[]{(width - item.paintWidth) / 2f, lineTop};
            case BaseDanmaku.TYPE_FIX_BOTTOM:
                return new float[]{(width - item.paintWidth) / 2f, height - (item.line + 1) * item.paintHeight};
            case BaseDanmaku.TYPE_SCROLL_RL:
            default:
                return new float[]{width - progress * (width + item.paintWidth), lineTop};
        }
    }
}
