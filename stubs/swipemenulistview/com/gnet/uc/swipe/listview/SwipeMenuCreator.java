// Stand-in for the gnet fork of SwipeMenuListView, which the registry does not serve:
// fills the menu of a row.
package com.gnet.uc.swipe.listview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
