package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

/**
 * Binds the page's progress bar; the web view is looked up by the activity itself.
 */
public class ActivityFuliBi_ViewBinding implements Unbinder {
  private ActivityFuliBi target;

  @UiThread
  public ActivityFuliBi_ViewBinding(ActivityFuliBi target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFuliBi_ViewBinding(ActivityFuliBi target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFuliBi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
