// Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.parser.BaseDanmakuParser): supplies the
// items a DanmakuView starts with.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public abstract class BaseDanmakuParser {

    protected DanmakuContext mContext;
    private IDanmakus danmakus;

    public BaseDanmakuParser setConfig(DanmakuContext config) {
        mContext = config;
        return this;
    }

    /** The items, parsed once. */
    public IDanmakus getDanmakus() {
        if (danmakus == null) {
            danmakus = parse();
        }
        return danmakus;
    }

    protected abstract IDanmakus parse();

    public void release() {
        danmakus = null;
    }
}
