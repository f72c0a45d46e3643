/*
 * Binds ClipImageActivity's clipImageLayout field for ButterKnife: the constructors look up the
 * required view in the window's decor view or a given root and assign it. unbind clears the field
 * once; a second call throws IllegalStateException.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ClipImageLayout;
import com.cyberia.game.R;

public class ClipImageActivity_ViewBinding implements Unbinder {
  private ClipImageActivity target;

  public ClipImageActivity_ViewBinding(ClipImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClipImageActivity_ViewBinding(ClipImageActivity target, View source) {
    this.target = target;

    target.clipImageLayout = Utils.findRequiredViewAsType(source, R.id.clipImageLayout, "field 'clipImageLayout'", ClipImageLayout.class);
  }

  @Override
  public void unbind() {
    ClipImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clipImageLayout = null;
  }
}
