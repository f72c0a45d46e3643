// Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.android.DanmakuContext): the
// display settings a DanmakuView is prepared with, and the factory for its items.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory(this);

    boolean duplicateMergingEnabled;
    float scrollSpeedFactor = 1f;
    float scaleTextSize = 1f;
    final Map<Integer, Integer> maximumLines = new HashMap<>();
    final Map<Integer, Boolean> preventOverlapping = new HashMap<>();
    BaseCacheStuffer cacheStuffer = new SpannedCacheStuffer();
    BaseCacheStuffer.Proxy cacheStufferProxy;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        duplicateMergingEnabled = enabled;
        return this;
    }

    /** Larger factors keep scrolling items on screen longer. */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    /** Most lines per item type; a type not in the map has no limit. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLinesPair) {
        maximumLines.clear();
        if (maxLinesPair != null) maximumLines.putAll(maxLinesPair);
        return this;
    }

    /** Item types for which a new item waits for a free line instead of overlapping another. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> overlappingEnablePair) {
        preventOverlapping.clear();
        if (overlappingEnablePair != null) preventOverlapping.putAll(overlappingEnablePair);
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        cacheStuffer = stuffer == null ? new SpannedCacheStuffer() : stuffer;
        cacheStufferProxy = proxy;
        return this;
    }

    public boolean isDuplicateMergingEnabled() {
        return duplicateMergingEnabled;
    }

    public float getScrollSpeedFactor() {
        return scrollSpeedFactor;
    }

    public float getScaleTextSize() {
        return scaleTextSize;
    }

    public int getMaximumLines(int type) {
        Integer lines = maximumLines.get(type);
        return lines == null ? Integer.MAX_VALUE : lines;
    }

    public boolean isPreventOverlapping(int type) {
        Boolean prevent = preventOverlapping.get(type);
        return prevent != null && prevent;
    }

    public BaseCacheStuffer getCacheStuffer() {
        return cacheStuffer;
    }

    public BaseCacheStuffer.Proxy getCacheStufferProxy() {
        return cacheStufferProxy;
    }
}
