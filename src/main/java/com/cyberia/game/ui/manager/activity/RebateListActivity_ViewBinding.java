/*
 * Binds the four views RebateListActivity needs by resource id, failing at bind time if any view
 * is missing or has the wrong type. unbind nulls those fields and the stored target.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class RebateListActivity_ViewBinding implements Unbinder {
  private RebateListActivity target;

  @UiThread
  public RebateListActivity_ViewBinding(RebateListActivity target) {
    // Uses the window's decor view as the search root, so the content layout has to be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RebateListActivity_ViewBinding(RebateListActivity target, View source) {
    this.target = target;

    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", TextView.class);
  }

  @Override
  public void unbind() {
    RebateListActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.srl = null;
    target.rv = null;
    target.back_img = null;
  }
}
