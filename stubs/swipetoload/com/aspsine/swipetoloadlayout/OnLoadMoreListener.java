// Stand-in for SwipeToLoadLayout (com.github.Aspsine:SwipeToLoadLayout, JitPack only), which the
// registry does not serve: the listener interface its callers implement.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
