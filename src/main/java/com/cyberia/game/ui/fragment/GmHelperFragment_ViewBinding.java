/*
 * Connects GmHelperFragment's two layout views to its fields and disconnects them again. The
 * constructor looks up pullToRefreshScrollView and GMgameListView by id in source and fails if
 * either one is missing or has the wrong type. unbind clears both fields and the stored target.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class GmHelperFragment_ViewBinding implements Unbinder {
    private GmHelperFragment target;
    public GmHelperFragment_ViewBinding(GmHelperFragment target, View source) {
        this.target = target;
        target.pullToRefreshScrollView =  Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
        target.GMgameListView =  Utils.findRequiredViewAsType(source, R.id.GMgameListView, "field 'GMgameListView'", ListView.class);
    }
    @Override
    public void unbind() {
        GmHelperFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.pullToRefreshScrollView = null;
        target.GMgameListView = null;
    }
}
