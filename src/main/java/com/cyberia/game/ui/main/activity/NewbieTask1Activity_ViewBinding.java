/*
 * Wires NewbieTask1Activity's back button to its onViewClicked handler with a debounced click
 * listener, and removes that listener again in unbind.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class NewbieTask1Activity_ViewBinding implements Unbinder {
  private NewbieTask1Activity target;

  private View ivBackView;

  public NewbieTask1Activity_ViewBinding(NewbieTask1Activity target) {
    // The one-argument form searches the whole decor view, so it only finds iv_back once the
    // activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public NewbieTask1Activity_ViewBinding(final NewbieTask1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is absent from source.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

  }
}
