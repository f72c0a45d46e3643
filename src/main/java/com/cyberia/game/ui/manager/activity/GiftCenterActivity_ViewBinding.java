/*
 * Connects GiftCenterActivity's annotated fields and its onViewClicked handler to the views in a
 * given layout root. The constructor looks up the three content views and the three clickable
 * views, assigns the fields, and sets a debouncing listener on each clickable view that forwards
 * to onViewClicked. It keeps the clickable views so that unbind can remove their listeners and
 * null every reference, and unbind may run only once.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class GiftCenterActivity_ViewBinding implements Unbinder {
  private GiftCenterActivity target;

  /**
   * Held only so unbind can clear the click listeners; each field holds one clickable view:
   * back_img, tv_my_gift or ifv_search.
   */
  private View view7f0900c4;

  private View view7f0907f5;

  private View view7f09032d;

  public GiftCenterActivity_ViewBinding(GiftCenterActivity target) {
    // Looks the views up from the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GiftCenterActivity_ViewBinding(final GiftCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so layout changes surface here.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_gift_center, "field 'loadingLayout'", LoadingLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_gift_center, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_gift_center, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view7f0900c4 = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the first is handled, so a
    // quick double tap cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_gift, "method 'onViewClicked'");
    view7f0907f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ifv_search, "method 'onViewClicked'");
    view7f09032d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GiftCenterActivity target = this.target;
    // A second unbind fails instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.srl = null;
    target.rv = null;

    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    view7f0907f5.setOnClickListener(null);
    view7f0907f5 = null;
    view7f09032d.setOnClickListener(null);
    view7f09032d = null;
  }
}
