/*
 * Binds the starter list's loading layout, refresh layout and RecyclerView by id into the
 * fragment, and unbind() nulls them again. Construct it once the fragment's root view exists. All
 * three lookups are required, and unbind() works only once, because it clears the target before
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

public class NewGameStarterFragment_ViewBinding implements Unbinder {
  private NewGameStarterFragment target;

  @UiThread
  public NewGameStarterFragment_ViewBinding(NewGameStarterFragment target, View source) {
    this.target = target;

    // Fails at construction if loading_starter is missing or is not a LoadingLayout.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_starter, "field 'loadingLayout'", LoadingLayout.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_new_game_starter, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_new_game_starter, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGameStarterFragment target = this.target;
    // A repeated unbind() reaches this check after target has been cleared, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.mSrl = null;
    target.mRv = null;
  }
}
