/*
 * Binds GameCenterActivity's annotated fields to views in its layout and routes clicks on six of
 * them to onViewClicked, then undoes both in unbind. The one-argument constructor searches the
 * window's decor view, so it must run after the content view is set. A required view that is
 * missing or of the wrong type raises an exception naming the field, rather than leaving the field
 * null. Six View fields keep the clickable views so unbind can detach their listeners.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.widget.FullListView;

public class GameCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private GameCenterActivity target;

  /**
   * This and the five View fields below each keep one clickable view, so unbind can detach its
   * listener.
   */
  private View view2131296452;

  private View view2131297865;

  private View view2131297210;

  private View view2131297706;

  private View view2131296762;

  private View view2131297840;

  public GameCenterActivity_ViewBinding(GameCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameCenterActivity_ViewBinding(final GameCenterActivity target, View source) {
    this.target = target;

    View view;
    // viewPage has no click handler, so it is looked up and cast in one step.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    view2131296452 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first has been
    // handled, then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_img, "field 'selectImg' and method 'onViewClicked'");
    target.selectImg = Utils.castView(view, R.id.select_img, "field 'selectImg'", ImageView.class);
    view2131297865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_parent, "field 'leftParent' and method 'onViewClicked'");
    target.leftParent = Utils.castView(view, R.id.left_parent, "field 'leftParent'", LinearLayout.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rightLayout and typeListView only need field access; no click listener is attached to them
    // here.
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.rightLayout, "field 'rightLayout'", LinearLayout.class);
    target.typeListView = Utils.findRequiredViewAsType(source, R.id.type_list_view, "field 'typeListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.reset_text, "field 'resetText' and method 'onViewClicked'");
    target.resetText = Utils.castView(view, R.id.reset_text, "field 'resetText'", TextView.class);
    view2131297706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ensure_text, "field 'ensureText' and method 'onViewClicked'");
    target.ensureText = Utils.castView(view, R.id.ensure_text, "field 'ensureText'", TextView.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box gets both a field and a click listener; its text is watched separately by the
    // activity.
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'search_edit' and method 'onViewClicked'");
    target.search_edit = Utils.castView(view, R.id.search_edit, "field 'search_edit'", EditText.class);
    view2131297840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The overlay container and list are field-only; item clicks and pulls are wired in initView.
    target.searchListParent = Utils.findRequiredViewAsType(source, R.id.search_list_parent, "field 'searchListParent'", LinearLayout.class);
    target.searchFullListView = Utils.findRequiredViewAsType(source, R.id.search_list_view, "field 'searchFullListView'", FullListView.class);
  }

  @Override
  public void unbind() {
    GameCenterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.viewPage = null;
    target.backImg = null;
    target.selectImg = null;
    target.leftParent = null;
    target.rightLayout = null;
    target.typeListView = null;
    target.resetText = null;
    target.ensureText = null;
    target.search_edit = null;
    target.searchListParent = null;
    target.searchFullListView = null;

    // Removing each listener also drops the view's hold on target through the anonymous listener.
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131297865.setOnClickListener(null);
    view2131297865 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131297706.setOnClickListener(null);
    view2131297706 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297840.setOnClickListener(null);
    view2131297840 = null;
  }
}
