/*
 * Binds a GameRankFragment's views to its fields by resource id and routes clicks on four tab
 * views to the fragment's single onViewClicked handler; unbind reverses this. The constructor
 * looks up each view in the source hierarchy, casts it to the field's type and stores it on the
 * target. It also keeps the four clickable views in its own fields so that unbind can detach their
 * listeners after the target's fields are cleared. unbind works once: it clears target first, so a
 * second call throws IllegalStateException.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.widget.HorizontalView;

public class GameRankFragment_ViewBinding implements Unbinder {
  private GameRankFragment target;

  /**
   * The four tab views are held here as well as on the target, because unbind nulls the target's
   * fields before it removes the click listeners.
   */
  private View btTabView;

  private View disTabView;

  private View h5TabView;

  private View gmTabView;

  public GameRankFragment_ViewBinding(final GameRankFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not found under source, and the
    // description string becomes part of that message.
    view = Utils.findRequiredView(source, R.id.bt_tab, "field 'btTab' and method 'onViewClicked'");
    target.btTab = Utils.castView(view, R.id.bt_tab, "field 'btTab'", TextView.class);
    btTabView = view;
    // All four tabs call the same target.onViewClicked with the clicked view, so the fragment has
    // to tell the tabs apart from that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dis_tab, "field 'disTab' and method 'onViewClicked'");
    target.disTab = Utils.castView(view, R.id.dis_tab, "field 'disTab'", TextView.class);
    disTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.h5_tab, "field 'h5Tab' and method 'onViewClicked'");
    target.h5Tab = Utils.castView(view, R.id.h5_tab, "field 'h5Tab'", TextView.class);
    h5TabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names the field 'gm_tab' exactly as it is spelled on the fragment.
    view = Utils.findRequiredView(source, R.id.gm_tab, "field 'gm_tab' and method 'onViewClicked'");
    target.gm_tab = Utils.castView(view, R.id.gm_tab, "field 'gm_tab'", TextView.class);
    gmTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no click handler, so no extra reference to them is kept for unbind.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    target.typeSelectParent = Utils.findRequiredViewAsType(source, R.id.type_select_parent, "field 'typeSelectParent'", LinearLayout.class);
    target.classifyListView = Utils.findRequiredViewAsType(source, R.id.classifyListView, "field 'classifyListView'", HorizontalView.class);
    target.classifyParent = Utils.findRequiredViewAsType(source, R.id.classify_parent, "field 'classifyParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameRankFragment target = this.target;
    // Because target is cleared on the first call, a second unbind fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btTab = null;
    target.disTab = null;
    target.h5Tab = null;
    target.gm_tab = null;
    target.viewPage = null;
    target.typeSelectParent = null;
    target.classifyListView = null;
    target.classifyParent = null;

    // Setting each listener to null drops the anonymous listener, which holds a reference to the
    // fragment through target.
    btTabView.setOnClickListener(null);
    btTabView = null;
    disTabView.setOnClickListener(null);
    disTabView = null;
    h5TabView.setOnClickListener(null);
    h5TabView = null;
    gmTabView.setOnClickListener(null);
    gmTabView = null;
  }
}
