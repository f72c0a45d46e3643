/*
 * Binds an IssueslistActivity's list view and loading layout by resource id through ButterKnife's
 * Utils, failing at once with an exception if either view is absent or of another type. Unbind
 * nulls both fields. It may run only once, because the target reference is cleared first.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

import ezy.ui.layout.LoadingLayout;

public class IssueslistActivity_ViewBinding implements Unbinder {
  private IssueslistActivity target;

  /**
   * With no root given, lookups search the whole window through its decor view.
   */
  public IssueslistActivity_ViewBinding(IssueslistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IssueslistActivity_ViewBinding(IssueslistActivity target, View source) {
    this.target = target;

    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    IssueslistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.loading = null;
  }
}
