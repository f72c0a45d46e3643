/*
 * Binds the fragment's loading, refresh and list views from a source view by id, and fails if any
 * view is missing or of the wrong type. The constructor keeps the target, so unbind can null the
 * same three fields later. unbind works only once: a second call throws, because the target has
 * already been cleared.
 */
package com.cyberia.game.ui.game.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class GameDetailActiveFragment_ViewBinding implements Unbinder {
  private GameDetailActiveFragment target;

  public GameDetailActiveFragment_ViewBinding(GameDetailActiveFragment target, View source) {
    this.target = target;

    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailActiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.loading = null;
    target.srl = null;
    target.rv = null;
  }
}
