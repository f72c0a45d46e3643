package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.MyListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds the activity's view fields. The one-argument form uses the window's decor view as the
 * root.
 */
public class FlsqViewSFragment_ViewBinding implements Unbinder {
  private FlsqViewSFragment target;

  @UiThread
  public FlsqViewSFragment_ViewBinding(FlsqViewSFragment target) {
    // The decor view exists only after setContentView, so this binding must run after the layout
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlsqViewSFragment_ViewBinding(FlsqViewSFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.flsqHintText = Utils.findRequiredViewAsType(source, R.id.flsq_hint_text, "field 'flsqHintText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlsqViewSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so calling unbind a second time throws at the check above.
    this.target = null;

    target.flsqHintText = null;
    target.refreshLayout = null;
    target.loading = null;
    target.viewPage = null;
  }
}
