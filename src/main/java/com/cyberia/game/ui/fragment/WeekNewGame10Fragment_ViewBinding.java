/*
 * Looks up the fragment's list, loading layout and bottom bar by id under the given root and
 * assigns them to its fields, failing on a missing or wrongly typed view, and sets them back to
 * null in unbind.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

import ezy.ui.layout.LoadingLayout;

public class WeekNewGame10Fragment_ViewBinding implements Unbinder {
  private WeekNewGame10Fragment target;

  @UiThread
  public WeekNewGame10Fragment_ViewBinding(WeekNewGame10Fragment target, View source) {
    this.target = target;

    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'tradeListView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekNewGame10Fragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tradeListView = null;
    target.loading = null;
    target.ll_bottom = null;
  }
}
