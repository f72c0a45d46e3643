// Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.DanmakuTimer): the view's clock,
// in milliseconds of play time.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    public long currMillisecond;

    public long update(long curr) {
        long delta = curr - currMillisecond;
        currMillisecond = curr;
        return delta;
    }

    public long add(long mills) {
        return update(currMillisecond + mills);
    }
}
