/*
 * Binds PayWebActivity's progress bar and web view into its fields and clears them again on
 * unbind. Unlike the other binding, it attaches no click listeners, so unbind only nulls the two
 * fields after its one-time guard.
 */
package com.cyberia.game.ui.manager.activity.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class PayWebActivity_ViewBinding implements Unbinder {
  private PayWebActivity target;

  public PayWebActivity_ViewBinding(PayWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayWebActivity_ViewBinding(PayWebActivity target, View source) {
    this.target = target;

    // Either lookup throws at bind time if the layout lacks the id or the view has another type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wv'", WebView.class);
  }

  @Override
  public void unbind() {
    PayWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.wv = null;
  }
}
