/*
 * Binds the eight views of a DownManagerNewActivity from a source view into its fields by resource
 * id, and nulls those fields again on unbind. The one-argument constructor uses the activity
 * window's decor view as the source. A binding can be cleared only once.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.FullListView;

public class DownManagerNewActivity_ViewBinding implements Unbinder {
  private DownManagerNewActivity target;

  public DownManagerNewActivity_ViewBinding(DownManagerNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownManagerNewActivity_ViewBinding(DownManagerNewActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the source or the
    // view has another type, so the layout must contain all eight ids.
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.full_list_view, "field 'fullListView'", FullListView.class);
    target.hintParent = Utils.findRequiredViewAsType(source, R.id.hint_parent, "field 'hintParent'", LinearLayout.class);
    target.ll_binaji = Utils.findRequiredViewAsType(source, R.id.ll_binaji, "field 'll_binaji'", LinearLayout.class);
    target.ll_quanxuan = Utils.findRequiredViewAsType(source, R.id.ll_quanxuan, "field 'll_quanxuan'", LinearLayout.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", LinearLayout.class);
    target.tv_bainji = Utils.findRequiredViewAsType(source, R.id.tv_bainji, "field 'tv_bainji'", TextView.class);
    target.tv_quanxuan = Utils.findRequiredViewAsType(source, R.id.tv_quanxuan, "field 'tv_quanxuan'", TextView.class);
    target.tv_shanchu = Utils.findRequiredViewAsType(source, R.id.tv_shanchu, "field 'tv_shanchu'", TextView.class);
  }

  @Override
  public void unbind() {
    DownManagerNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before nulling the fields makes a repeated unbind throw instead
    // of running again.
    this.target = null;

    target.fullListView = null;
    target.hintParent = null;
    target.ll_binaji = null;
    target.ll_quanxuan = null;
    target.back_img = null;
    target.tv_bainji = null;
    target.tv_quanxuan = null;
    target.tv_shanchu = null;
  }
}
