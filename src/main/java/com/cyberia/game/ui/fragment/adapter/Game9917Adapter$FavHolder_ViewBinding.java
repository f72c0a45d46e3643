/*
 * Looks up the three views a FavHolder needs inside its item view, assigns them to the holder's
 * fields, and clears them again on unbind. Utils.findRequiredViewAsType throws if an id is absent
 * or the view has the wrong type, so construction fails fast on a mismatched layout.
 */
package com.cyberia.game.ui.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public final class Game9917Adapter$FavHolder_ViewBinding implements Unbinder {
  private Game9917Adapter.FavHolder target;

  public Game9917Adapter$FavHolder_ViewBinding(Game9917Adapter.FavHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.textView, "field 'tv'", TextView.class);
    target.xinyou = Utils.findRequiredViewAsType(source, R.id.xinyou, "field 'xinyou'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    Game9917Adapter.FavHolder target = this.target;
    // Target is nulled on the first call, so a second unbind throws; each binding must be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.xinyou = null;
    target.iv = null;
  }
}
