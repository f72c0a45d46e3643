/*
 * Binds only the progress bar of AdWebViewActivity. There are no click listeners, so unbind just
 * clears that field and the target.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class AdWebViewActivity_ViewBinding implements Unbinder {
  private AdWebViewActivity target;

  public AdWebViewActivity_ViewBinding(AdWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdWebViewActivity_ViewBinding(AdWebViewActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks progress_bar or the view there is not a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AdWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind throws IllegalStateException.
    this.target = null;

    target.progressBar = null;
  }
}
