/*
 * Wires four views from a VerticalVideoActivity layout into the activity's fields and clears them
 * again on unbind. The single-argument constructor binds against the window's decor view; each
 * lookup is required, so a missing id or a view of the wrong type fails at bind time.
 */
package com.cyberia.game.ui.main.videogame;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

import master.flame.danmaku.ui.widget.DanmakuView;

public class VerticalVideoActivity_ViewBinding implements Unbinder {
  private VerticalVideoActivity target;

  public VerticalVideoActivity_ViewBinding(VerticalVideoActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public VerticalVideoActivity_ViewBinding(VerticalVideoActivity target, View source) {
    this.target = target;

    target.mVerticalViewpager = Utils.findRequiredViewAsType(source, R.id.verticalviewpager, "field 'mVerticalViewpager'", VerticalViewPager.class);
    target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.dv, "field 'mDanmakuView'", DanmakuView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VerticalVideoActivity target = this.target;
    // A second unbind throws rather than doing nothing, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalViewpager = null;
    target.mDanmakuView = null;
    target.btn = null;
    target.back_img = null;
  }
}
