/*
 * Binds the activity's annotated fields to views under the given root. It wires back_img and
 * bt_queren clicks to onViewClicked through debouncing listeners. The one-argument constructor
 * uses the window's decor view as root. unbind nulls every bound field, detaches both click
 * listeners and throws if it is called twice.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class SelectRecycleActivity_ViewBinding implements Unbinder {
  private SelectRecycleActivity target;

  /**
   * The two clicked views are kept so unbind can remove their listeners.
   */
  private View view7f0900c4;

  private View view7f0900f1;

  public SelectRecycleActivity_ViewBinding(SelectRecycleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectRecycleActivity_ViewBinding(final SelectRecycleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // the layout and the annotations must match.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    view7f0900c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
    target.game_intro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'game_intro'", TextView.class);
    target.game_money = Utils.findRequiredViewAsType(source, R.id.game_money, "field 'game_money'", TextView.class);
    target.game_icon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'game_icon'", ImageView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ExpandListView.class);
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
    // bt_queren has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.bt_queren, "method 'onViewClicked'");
    view7f0900f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectRecycleActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.title_text = null;
    target.game_name = null;
    target.game_intro = null;
    target.game_money = null;
    target.game_icon = null;
    target.noDataView = null;
    target.tradeListView = null;
    target.pullToRefreshScrollView = null;

    // Clearing the listeners stops these views from holding the activity through the anonymous
    // classes.
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
  }
}
