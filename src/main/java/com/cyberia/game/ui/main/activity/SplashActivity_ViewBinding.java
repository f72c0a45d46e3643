package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

/**
 * Binds the views and click handlers of SplashActivity to its layout, as ButterKnife's generated
 * bindings do.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    target.im_zhan = Utils.findRequiredViewAsType(source, R.id.im_zhan, "field 'im_zhan'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_zhan = null;
  }
}
