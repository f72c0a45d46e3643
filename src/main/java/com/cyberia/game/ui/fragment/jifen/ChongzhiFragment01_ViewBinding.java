/*
 * Connects ChongzhiFragment01's three @BindView fields to the views with matching ids in the
 * inflated layout, and sets those fields back to null on unbind.
 */
package com.cyberia.game.ui.fragment.jifen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class ChongzhiFragment01_ViewBinding implements Unbinder {
  private ChongzhiFragment01 target;

  public ChongzhiFragment01_ViewBinding(ChongzhiFragment01 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field if the id is absent from source or
    // the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
  }

  @Override
  public void unbind() {
    ChongzhiFragment01 target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.loading = null;
    target.fullListView = null;
  }
}
