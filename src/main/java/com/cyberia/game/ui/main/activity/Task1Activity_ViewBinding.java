/*
 * Binds Task1Activity's annotated view fields and its back-button click from a root view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as that
 * root. A missing or wrongly typed view makes the lookup throw at bind time.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class Task1Activity_ViewBinding implements Unbinder {
  private Task1Activity target;

  private View ivBackView;

  public Task1Activity_ViewBinding(Task1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Task1Activity_ViewBinding(final Task1Activity target, View source) {
    this.target = target;

    View view;
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingLayout'", LoadingLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Forwards the click to onViewClicked and drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Task1Activity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.srl = null;
    target.rv = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
