// Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.BaseDanmaku): one comment shown
// over the video, with its look, its start time and how long it stays.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_SCROLL_LR = 6;

    public CharSequence text;
    public int padding;
    public byte priority;
    public float textSize = -1;
    public int textColor;
    public int textShadowColor;
    public int borderColor;
    public int underlineColor;

    private final int type;
    private long time;
    private long duration;

    // Layout kept by the view while the item is on screen.
    public float paintWidth = -1;
    public float paintHeight = -1;
    public int line = -1;
    public boolean shown;

    public BaseDanmaku(int type, long duration) {
        this.type = type;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Whether the item is on screen at the given play time. */
    public boolean isShownAt(long currentTime) {
        return currentTime >= time && currentTime < time + duration;
    }

    public boolean isOutside(long currentTime) {
        return currentTime >= time + duration;
    }

    @Override
    public String toString() {
        return "BaseDanmaku{type=" + type + ", time=" + time + ", text=" + text + "}";
    }
}
