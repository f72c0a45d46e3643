/*
 * Binds six child views of a fragment's root by id and clears them again, in the Butter Knife
 * pattern. The constructor fills the fragment's starter and reserve fields from the given root
 * view, so it must run after that view exists. unbind() nulls the same six fields. It may run only
 * once: it clears its own target first, so a second call throws.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class NewGameFragment1_ViewBinding implements Unbinder {
  private NewGameFragment1 target;

  @UiThread
  public NewGameFragment1_ViewBinding(NewGameFragment1 target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing, with the quoted field text in the message, so
    // the layout must contain all six ids.
    target.vStarter = Utils.findRequiredView(source, R.id.v_new_game_starter, "field 'vStarter'");
    target.tvStarter = Utils.findRequiredViewAsType(source, R.id.tv_new_game_starter, "field 'tvStarter'", TextView.class);
    target.ifvStarter = Utils.findRequiredViewAsType(source, R.id.ifv_new_game_starter, "field 'ifvStarter'", ImageFilterView.class);
    target.vReserve = Utils.findRequiredView(source, R.id.v_new_game_reserve, "field 'vReserve'");
    target.tvReserve = Utils.findRequiredView(source, R.id.tv_new_game_reserve, "field 'tvReserve'");
    target.ifvReserve = Utils.findRequiredViewAsType(source, R.id.ifv_new_game_reserve, "field 'ifvReserve'", ImageFilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fields can still be nulled after the target reference is dropped.
    NewGameFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind() fail the null check
    // above.
    this.target = null;

    target.vStarter = null;
    target.tvStarter = null;
    target.ifvStarter = null;
    target.vReserve = null;
    target.tvReserve = null;
    target.ifvReserve = null;
  }
}
