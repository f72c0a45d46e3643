/*
 * Binds GmGameFragment's pull-to-refresh scroll view and game ListView fields from the inflated
 * layout, and throws if either id is missing or has the wrong type. unbind nulls both fields and
 * clears its target, so a second call throws IllegalStateException.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class GmGameFragment_ViewBinding implements Unbinder {
  private GmGameFragment target;

  public GmGameFragment_ViewBinding(GmGameFragment target, View source) {
    this.target = target;

    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
    target.GMgameListView = Utils.findRequiredViewAsType(source, R.id.GMgameListView, "field 'GMgameListView'", ListView.class);
  }

  @Override
  public void unbind() {
    GmGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshScrollView = null;
    target.GMgameListView = null;
  }
}
