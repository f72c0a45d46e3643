/*
 * Binds four views of a FlsqViewFragment, found under a given root view, into the fragment's
 * fields, and sets them back to null on unbind. The binder keeps the fragment as its target only
 * until unbind runs. Calling unbind a second time throws, because the first call has already
 * nulled the target.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class FlsqViewFragment_ViewBinding implements Unbinder {
  private FlsqViewFragment target;

  @UiThread
  public FlsqViewFragment_ViewBinding(FlsqViewFragment target, View source) {
    this.target = target;

    // Each required lookup throws rather than leaving a field null when the id is absent or the
    // view has another class. The quoted string names the field in that error.
    target.flsqHintText = Utils.findRequiredViewAsType(source, R.id.flsq_hint_text, "field 'flsqHintText'", TextView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ExpandListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlsqViewFragment target = this.target;
    // The target is nulled just below, so this check rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flsqHintText = null;
    target.viewPage = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
