/*
 * Looks up the date strip, entry list and loading layout by id under the given root, assigns them
 * to the fragment's fields, and sets them back to null in unbind.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

import ezy.ui.layout.LoadingLayout;

public class WillKfFragment_ViewBinding implements Unbinder {
  private WillKfFragment target;

  @UiThread
  public WillKfFragment_ViewBinding(WillKfFragment target, View source) {
    this.target = target;

    target.timeListView = Utils.findRequiredViewAsType(source, R.id.rv_off, "field 'timeListView'", RecyclerView.class);
    target.todayKFListView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'todayKFListView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WillKfFragment target = this.target;
    // Guards against unbinding twice: target is cleared on the first call, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeListView = null;
    target.todayKFListView = null;
    target.loading = null;
  }
}
