// Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.IDanmakus): a set of items,
// ordered by start time.
package master.flame.danmaku.danmaku.model;

import java.util.List;

public interface IDanmakus {

    boolean addItem(BaseDanmaku item);

    boolean removeItem(BaseDanmaku item);

    int size();

    boolean isEmpty();

    void clear();

    /** A copy of the items, by start time. */
    List<BaseDanmaku> getItems();
}
