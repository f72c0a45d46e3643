/*
 * Binds the gift-bag list activity's loading layout, recycler view and back button to views looked
 * up under the given root, which defaults to the window's decor view. Each lookup throws if the id
 * is missing or the type differs. unbind clears the three fields and throws if called twice; no
 * listeners are set here.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

import ezy.ui.layout.LoadingLayout;

public class GameGiftBagListActivity_ViewBinding implements Unbinder {
  private GameGiftBagListActivity target;

  public GameGiftBagListActivity_ViewBinding(GameGiftBagListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameGiftBagListActivity_ViewBinding(GameGiftBagListActivity target, View source) {
    this.target = target;

    target.loading = Utils.findRequiredViewAsType(source, R.id.loading_gift_bag_list, "field 'loading'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_gift_bag_list, "field 'recyclerView'", RecyclerView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img_gift_bag_list, "field 'backImg'", TextView.class);
  }

  @Override
  public void unbind() {
    GameGiftBagListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.recyclerView = null;
    target.backImg = null;
  }
}
