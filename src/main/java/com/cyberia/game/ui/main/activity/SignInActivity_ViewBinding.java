/*
 * Binds SignInActivity's six @BindView fields to views looked up by id in a source view, which is
 * the window's decor view when only the activity is given. unbind nulls all six again.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing, so the act_sign_in layout must contain
    // all six views with these types.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_lxqd = Utils.findRequiredViewAsType(source, R.id.tv_lxqd, "field 'tv_lxqd'", TextView.class);
    target.tv_qiandao = Utils.findRequiredViewAsType(source, R.id.tv_qiandao, "field 'tv_qiandao'", TextView.class);
    target.rl_backs = Utils.findRequiredViewAsType(source, R.id.rl_backs, "field 'rl_backs'", RelativeLayout.class);
    target.rl_vip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rl_vip'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so a second unbind throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;
    target.tv_time = null;
    target.tv_lxqd = null;
    target.tv_qiandao = null;
    target.rl_backs = null;
    target.rl_vip = null;
  }
}
