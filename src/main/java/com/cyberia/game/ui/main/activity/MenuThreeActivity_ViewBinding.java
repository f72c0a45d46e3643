/*
 * Binds MenuThreeActivity's single FullListView field by id through ButterKnife, throwing if the
 * view is absent or not a FullListView. Unbind nulls that field, and a second unbind throws
 * IllegalStateException.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.FullListView;

public class MenuThreeActivity_ViewBinding implements Unbinder {
  private MenuThreeActivity target;

  /**
   * Without an explicit root, the lookup searches the window's decor view.
   */
  public MenuThreeActivity_ViewBinding(MenuThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenuThreeActivity_ViewBinding(MenuThreeActivity target, View source) {
    this.target = target;

    target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", FullListView.class);
  }

  @Override
  public void unbind() {
    MenuThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullListView = null;
  }
}
