/*
 * Binds ServiceActivity's viewPage, loading and scrollView fields to views looked up by id in a
 * source view, which is the window's decor view when only the activity is given. unbind nulls
 * those three fields again.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.CustomExpandableListView;

import ezy.ui.layout.LoadingLayout;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  public ServiceActivity_ViewBinding(ServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
    this.target = target;

    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", CustomExpandableListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ServiceActivity target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.loading = null;
    target.scrollView = null;
  }
}
