/*
 * Binds a WelfareActivity's progress bar into its field, looking it up in the window's decor view
 * by default, and unbind clears that field again.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class WelfareActivity_ViewBinding implements Unbinder {
  private WelfareActivity target;

  public WelfareActivity_ViewBinding(WelfareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelfareActivity_ViewBinding(WelfareActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WelfareActivity target = this.target;
    // A second unbind call throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
