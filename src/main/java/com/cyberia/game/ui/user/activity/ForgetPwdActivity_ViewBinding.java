/*
 * Connects the annotated fields of ForgetPwdActivity to views in its layout and routes clicks on
 * three of those views to the activity's onViewClicked. The constructor looks up each view by id
 * in the given root view, casts it to the field's type, and keeps its own references to the
 * clickable views so that unbind can detach their listeners later. unbind clears the activity's
 * fields and listeners and can run only once per binding.
 */
package com.cyberia.game.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View sendCodeTextView;

  private View registerBtnView;

  private View rlSeeListView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    target.loginUserEdit = Utils.findRequiredViewAsType(source, R.id.login_user_edit, "field 'loginUserEdit'", EditText.class);
    target.loginPwdEdit = Utils.findRequiredViewAsType(source, R.id.login_pwd_edit, "field 'loginPwdEdit'", EditText.class);
    target.loginCodeEdit = Utils.findRequiredViewAsType(source, R.id.login_code_edit, "field 'loginCodeEdit'", EditText.class);
    View view;
    // The description string is used in the error findRequiredView raises when the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.send_code_text, "field 'sendCodeText' and method 'onViewClicked'");
    target.sendCodeText = Utils.castView(view, R.id.send_code_text, "field 'sendCodeText'", TextView.class);
    sendCodeTextView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its next main-thread post
    // re-enables it, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_see_list, "field 'rl_see_list' and method 'onViewClicked'");
    target.rl_see_list = Utils.castView(view, R.id.rl_see_list, "field 'rl_see_list'", LinearLayout.class);
    rlSeeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_see = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tv_see'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginUserEdit = null;
    target.loginPwdEdit = null;
    target.loginCodeEdit = null;
    target.sendCodeText = null;
    target.registerBtn = null;
    target.rl_see_list = null;
    target.tv_see = null;

    // Listeners are detached through the views saved by the constructor, since the activity's
    // fields are already null.
    sendCodeTextView.setOnClickListener(null);
    sendCodeTextView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    rlSeeListView.setOnClickListener(null);
    rlSeeListView = null;
  }
}
