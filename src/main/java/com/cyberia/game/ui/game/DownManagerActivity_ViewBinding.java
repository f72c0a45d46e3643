/*
 * Injects the nine views of the download manager screen into the activity's fields by resource id,
 * and clears them again on unbind. The one-argument constructor binds against the window's decor
 * view, so it must run after the activity has set its content layout, or the required lookups
 * fail.
 */
package com.cyberia.game.ui.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class DownManagerActivity_ViewBinding implements Unbinder {
  private DownManagerActivity target;

  public DownManagerActivity_ViewBinding(DownManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownManagerActivity_ViewBinding(DownManagerActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another class.
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.full_list_view, "field 'fullListView'", ListView.class);
    target.hintParent = Utils.findRequiredViewAsType(source, R.id.hint_parent, "field 'hintParent'", LinearLayout.class);
    target.ll_binaji = Utils.findRequiredViewAsType(source, R.id.ll_binaji, "field 'll_binaji'", LinearLayout.class);
    target.ll_quanxuan = Utils.findRequiredViewAsType(source, R.id.ll_quanxuan, "field 'll_quanxuan'", LinearLayout.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", LinearLayout.class);
    target.tv_bainji = Utils.findRequiredViewAsType(source, R.id.tv_bainji, "field 'tv_bainji'", TextView.class);
    target.tv_quanxuan = Utils.findRequiredViewAsType(source, R.id.tv_quanxuan, "field 'tv_quanxuan'", TextView.class);
    target.tv_shanchu = Utils.findRequiredViewAsType(source, R.id.tv_shanchu, "field 'tv_shanchu'", TextView.class);
    target.no_data_view = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'no_data_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DownManagerActivity target = this.target;
    // Unbinding twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; no listeners were set here,
    // so none need removing.
    target.fullListView = null;
    target.hintParent = null;
    target.ll_binaji = null;
    target.ll_quanxuan = null;
    target.back_img = null;
    target.tv_bainji = null;
    target.tv_quanxuan = null;
    target.tv_shanchu = null;
    target.no_data_view = null;
  }
}
