/*
 * Looks up the reserve list's loading layout, refresh layout and RecyclerView by id and writes
 * them into the fragment's fields. unbind() nulls them again. Every lookup is required, so the
 * layout must contain all three ids. unbind() is single-use, because it clears its target before
 * the fields.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class NewGameReserveFragment_ViewBinding implements Unbinder {
  private NewGameReserveFragment target;

  @UiThread
  public NewGameReserveFragment_ViewBinding(NewGameReserveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts to the given class and fails if the view has another type.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_reserve, "field 'loadingLayout'", LoadingLayout.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_new_game_reserve, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_new_game_reserve, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGameReserveFragment target = this.target;
    // Guards against a second unbind() once the target reference has been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.mSrl = null;
    target.mRv = null;
  }
}
