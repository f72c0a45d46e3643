/*
 * Binds three views of a VerticalVideoFragment from a given root view and nulls them on unbind.
 * Unlike the activity binding it has no decor-view constructor, so the caller must supply the
 * fragment's inflated view.
 */
package com.cyberia.game.ui.main.videogame;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

import master.flame.danmaku.ui.widget.DanmakuView;

public class VerticalVideoFragment_ViewBinding implements Unbinder {
  private VerticalVideoFragment target;

  /**
   * Each lookup is required, so a view missing from source or of another type fails here.
   */
  public VerticalVideoFragment_ViewBinding(VerticalVideoFragment target, View source) {
    this.target = target;

    target.mVerticalViewpager = Utils.findRequiredViewAsType(source, R.id.verticalviewpager, "field 'mVerticalViewpager'", VerticalViewPager.class);
    target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.dv, "field 'mDanmakuView'", DanmakuView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  public void unbind() {
    VerticalVideoFragment target = this.target;
    // Clearing target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalViewpager = null;
    target.mDanmakuView = null;
    target.btn = null;
  }
}
