/*
 * Attaches the pull-to-refresh list view in CommentNewListActivity's layout to the activity's
 * field and clears the field on unbind.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

public class CommentNewListActivity_ViewBinding implements Unbinder {
  private CommentNewListActivity target;

  @UiThread
  public CommentNewListActivity_ViewBinding(CommentNewListActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentNewListActivity_ViewBinding(CommentNewListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a PullToRefreshExpandableListView, so a
    // layout change fails when the screen opens rather than later.
    target.refreshExpandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'refreshExpandableListView'", PullToRefreshExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentNewListActivity target = this.target;
    // A second unbind call throws instead of running quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshExpandableListView = null;
  }
}
