/*
 * Fills the activity's three bound view fields from a root view, which is the window's decor view
 * by default, and clears them on unbind. Each lookup throws, naming the field, if the layout lacks
 * that id or the view has a different type.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class AdWebzjViewActivity_ViewBinding implements Unbinder {
  private AdWebzjViewActivity target;

  public AdWebzjViewActivity_ViewBinding(AdWebzjViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdWebzjViewActivity_ViewBinding(AdWebzjViewActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tv_tetle1 = Utils.findRequiredViewAsType(source, R.id.tv_tetle1, "field 'tv_tetle1'", TextView.class);
  }

  @Override
  public void unbind() {
    AdWebzjViewActivity target = this.target;
    // A second unbind throws instead of repeating quietly. The target reference is dropped before
    // the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.rl_back = null;
    target.tv_tetle1 = null;
  }
}
