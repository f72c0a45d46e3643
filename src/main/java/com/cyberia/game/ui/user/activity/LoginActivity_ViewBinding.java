/*
 * Connects the annotated fields of LoginActivity to the views in its layout and routes clicks on
 * nine of them to the activity's onViewClicked. Each clickable view is looked up by id, cast to
 * its field's type, kept in a private field here and given a debouncing listener; the other twelve
 * bound views are only looked up and cast. unbind reverses this by nulling all twenty-one fields
 * on the activity and detaching the nine listeners, and it throws if called a second time.
 */
package com.cyberia.game.ui.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginBtnView;

  private View forgetPwdBtnView;

  private View tvYhxyView;

  private View tvYszcView;

  private View backImgView;

  private View registerBtnView;

  private View tvYijianView;

  private View rlPassListView;

  private View rlSeeListView;

  /**
   * Binds against the window's decor view, which holds the content only after the activity has set
   * its layout.
   */
  public LoginActivity_ViewBinding(LoginActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Any id missing from the layout, or a view of the wrong class, makes the lookup helpers throw,
   * so binding fails here rather than leaving a null field.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.loginUserEdit = Utils.findRequiredViewAsType(source, R.id.login_user_edit, "field 'loginUserEdit'", EditText.class);
    target.loginPwdEdit = Utils.findRequiredViewAsType(source, R.id.login_pwd_edit, "field 'loginPwdEdit'", EditText.class);
    View view;
    // The private copy in loginBtnView lets unbind detach the listener after the activity's field
    // has been nulled.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    // All nine listeners forward to the same onViewClicked, which receives the clicked view, so
    // one method serves every button; the debouncing base drops clicks that arrive before it
    // re-enables itself on the next main-thread post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_btn, "field 'forgetPwdBtn' and method 'onViewClicked'");
    target.forgetPwdBtn = Utils.castView(view, R.id.forget_pwd_btn, "field 'forgetPwdBtn'", TextView.class);
    forgetPwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "field 'tv_yhxy' and method 'onViewClicked'");
    target.tv_yhxy = Utils.castView(view, R.id.tv_yhxy, "field 'tv_yhxy'", TextView.class);
    tvYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yszc, "field 'tv_yszc' and method 'onViewClicked'");
    target.tv_yszc = Utils.castView(view, R.id.tv_yszc, "field 'tv_yszc'", TextView.class);
    tvYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_img is cast to TextView, so the view with this id must be a TextView or a subclass, or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
    backImgView = view;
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
    // tv_zhan is only looked up, with no click listener.
    target.tv_zhan = Utils.findRequiredViewAsType(source, R.id.tv_zhan, "field 'tv_zhan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yijian, "field 'tv_yijian' and method 'onViewClicked'");
    target.tv_yijian = Utils.castView(view, R.id.tv_yijian, "field 'tv_yijian'", TextView.class);
    tvYijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_xhlist is stored as a plain View with no cast, so any view class is accepted for this id.
    target.v_xhlist = Utils.findRequiredView(source, R.id.v_xhlist, "field 'v_xhlist'");
    view = Utils.findRequiredView(source, R.id.rl_pass_list, "field 'rl_pass_list' and method 'onViewClicked'");
    target.rl_pass_list = Utils.castView(view, R.id.rl_pass_list, "field 'rl_pass_list'", LinearLayout.class);
    rlPassListView = view;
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
    // ImageFilterView comes from the ConstraintLayout library, so that dependency must be present
    // for this class to build.
    target.loginHeadIcon = Utils.findRequiredViewAsType(source, R.id.login_head_icon, "field 'loginHeadIcon'", ImageFilterView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.phone_layout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phone_layout'", LinearLayout.class);
    target.account_layout = Utils.findRequiredViewAsType(source, R.id.account_layout, "field 'account_layout'", LinearLayout.class);
    target.get_code = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'get_code'", TextView.class);
    // EditText is a subclass of TextView, so this cast also accepts an edit field.
    target.login_phone_edit = Utils.findRequiredViewAsType(source, R.id.login_phone_edit, "field 'login_phone_edit'", TextView.class);
    // The field login_code_edit is bound to the id phone_code, not to an id of the same name, so
    // renaming either side must keep this pairing.
    target.login_code_edit = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'login_code_edit'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Checking target first makes a repeated unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty-one view fields on the activity, the same ones the constructor assigned.
    target.loginUserEdit = null;
    target.loginPwdEdit = null;
    target.loginBtn = null;
    target.forgetPwdBtn = null;
    target.tv_yhxy = null;
    target.tv_yszc = null;
    target.back_img = null;
    target.registerBtn = null;
    target.tv_zhan = null;
    target.tv_yijian = null;
    target.v_xhlist = null;
    target.rl_pass_list = null;
    target.rl_see_list = null;
    target.tv_see = null;
    target.loginHeadIcon = null;
    target.checkbox = null;
    target.phone_layout = null;
    target.account_layout = null;
    target.get_code = null;
    target.login_phone_edit = null;
    target.login_code_edit = null;

    // Each listener is removed before its saved view reference is dropped, because that reference
    // is the only handle left to the view.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    forgetPwdBtnView.setOnClickListener(null);
    forgetPwdBtnView = null;
    tvYhxyView.setOnClickListener(null);
    tvYhxyView = null;
    tvYszcView.setOnClickListener(null);
    tvYszcView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    tvYijianView.setOnClickListener(null);
    tvYijianView = null;
    rlPassListView.setOnClickListener(null);
    rlPassListView = null;
    rlSeeListView.setOnClickListener(null);
    rlSeeListView = null;
  }
}
