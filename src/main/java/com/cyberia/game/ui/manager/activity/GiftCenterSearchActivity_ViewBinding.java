/*
 * Connects a GiftCenterSearchActivity to its layout. The constructor finds six views by id and
 * stores them in the activity's fields. It then attaches click listeners to the back, search and
 * clear-history views. All three forward to the activity's onViewClicked with the clicked view, so
 * the activity can tell them apart. unbind nulls every field it filled and can run only once.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.XCFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class GiftCenterSearchActivity_ViewBinding implements Unbinder {
  private GiftCenterSearchActivity target;

  /**
   * Held only so unbind can detach the listener set on the back view. The next two view fields do
   * the same for the search and clear-history views.
   */
  private View view7f090370;

  private View view7f09083f;

  private View view7f090777;

  /**
   * Uses the window's decor view as the root for the lookups, so the activity's content view must
   * be set before this runs.
   */
  @UiThread
  public GiftCenterSearchActivity_ViewBinding(GiftCenterSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCenterSearchActivity_ViewBinding(final GiftCenterSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type. A layout that drops one of these ids therefore breaks binding at once.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_gift_center, "field 'loadingLayout'", LoadingLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_gift_center, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_gift_center, "field 'rv'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.clSearchHistory = Utils.findRequiredViewAsType(source, R.id.cl_search_history, "field 'clSearchHistory'", ConstraintLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", XCFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090370 = view;
    // The debouncing listener ignores a click that comes too soon after a previous one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f09083f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'onViewClicked'");
    view7f090777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCenterSearchActivity target = this.target;
    // A second unbind finds target already null and throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.srl = null;
    target.rv = null;
    target.etSearch = null;
    target.clSearchHistory = null;
    target.flowLayout = null;

    view7f090370.setOnClickListener(null);
    view7f090370 = null;
    view7f09083f.setOnClickListener(null);
    view7f09083f = null;
    view7f090777.setOnClickListener(null);
    view7f090777 = null;
  }
}
