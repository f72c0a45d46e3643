/*
 * Binds the voucher list activity's loading layout, recycler view and back button to views looked
 * up under the given root, which defaults to the window's decor view. Each lookup throws if the id
 * is missing or the type differs. unbind clears the three fields and throws if called twice; no
 * click listeners are attached here.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

import ezy.ui.layout.LoadingLayout;

public class GameVoucherListActivity_ViewBinding implements Unbinder {
  private GameVoucherListActivity target;

  public GameVoucherListActivity_ViewBinding(GameVoucherListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameVoucherListActivity_ViewBinding(GameVoucherListActivity target, View source) {
    this.target = target;

    target.loading = Utils.findRequiredViewAsType(source, R.id.loading_voucher_list, "field 'loading'", LoadingLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_voucher_list, "field 'mRv'", RecyclerView.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img_voucher_list, "field 'back_img'", TextView.class);
  }

  @Override
  public void unbind() {
    GameVoucherListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.mRv = null;
    target.back_img = null;
  }
}
