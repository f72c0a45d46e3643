/*
 * Connects the account-safety activity's views to its fields and sends clicks on eleven of them to
 * the activity's single onViewClicked method, then undoes both in unbind. The two-argument
 * constructor looks up every id under the given root view and casts it to the field's type. The
 * library's Utils calls throw if an id is missing or the view has the wrong type, so the layout
 * must contain every id used here. Each clickable view is also kept in a field of its own so that
 * unbind can remove its listener. unbind may run only once per binding.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class AccountSafeActivitys_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AccountSafeActivitys target;

  /**
   * This and the other ...ClickView fields hold the raw clickable views only so that unbind can
   * detach their listeners. They are non-null from the end of the constructor until unbind.
   */
  private View bindPhoneParentClickView;

  private View realNameParentClickView;

  private View identityCardParentClickView;

  private View modifyPwdParentClickView;

  private View nickNameParentClickView;

  private View logoParentClickView;

  private View qqParentClickView;

  private View tvMessageaClickView;

  private View tvMessagebClickView;

  private View accountParentClickView;

  private View loginOutBtnClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise every required lookup throws.
   */
  public AccountSafeActivitys_ViewBinding(AccountSafeActivitys target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it.
   */
  public AccountSafeActivitys_ViewBinding(final AccountSafeActivitys target, View source) {
    this.target = target;

    View view;
    // The quoted description only appears in the exception message when the id is missing or the
    // view cannot be cast to TextView.
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    // Clickable views follow a fixed pattern: find the view as a plain View, cast it into the
    // activity field, keep the raw view for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.bind_phone_parent, "field 'bindPhoneParent' and method 'onViewClicked'");
    target.bindPhoneParent = Utils.castView(view, R.id.bind_phone_parent, "field 'bindPhoneParent'", LinearLayout.class);
    bindPhoneParentClickView = view;
    // The library's debouncing listener suppresses rapid repeat clicks, so a fast double tap
    // reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked has to tell the eleven
        // sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.real_name_parent, "field 'realNameParent' and method 'onViewClicked'");
    target.realNameParent = Utils.castView(view, R.id.real_name_parent, "field 'realNameParent'", LinearLayout.class);
    realNameParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.identityCardText = Utils.findRequiredViewAsType(source, R.id.identity_card_text, "field 'identityCardText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.identity_card_parent, "field 'identityCardParent' and method 'onViewClicked'");
    target.identityCardParent = Utils.castView(view, R.id.identity_card_parent, "field 'identityCardParent'", LinearLayout.class);
    identityCardParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_parent, "field 'modifyPwdParent' and method 'onViewClicked'");
    target.modifyPwdParent = Utils.castView(view, R.id.modify_pwd_parent, "field 'modifyPwdParent'", LinearLayout.class);
    modifyPwdParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent, so the order of these bindings does not matter. The text views
    // here get no listener.
    target.nickNameText = Utils.findRequiredViewAsType(source, R.id.nick_name_text, "field 'nickNameText'", TextView.class);
    target.qq_text = Utils.findRequiredViewAsType(source, R.id.qq_text, "field 'qq_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nick_name_parent, "field 'nickNameParent' and method 'onViewClicked'");
    target.nickNameParent = Utils.castView(view, R.id.nick_name_parent, "field 'nickNameParent'", LinearLayout.class);
    nickNameParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo_parent, "field 'logoParent' and method 'onViewClicked'");
    target.logoParent = Utils.castView(view, R.id.logo_parent, "field 'logoParent'", LinearLayout.class);
    logoParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_parent, "field 'qq_parent' and method 'onViewClicked'");
    target.qq_parent = Utils.castView(view, R.id.qq_parent, "field 'qq_parent'", LinearLayout.class);
    qqParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views are display-only: they are bound with a type check but get no click listener
    // and no ClickView field.
    target.ll_tv_phone = Utils.findRequiredViewAsType(source, R.id.ll_tv_phone, "field 'll_tv_phone'", LinearLayout.class);
    target.ll_user_name = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'll_user_name'", LinearLayout.class);
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageView.class);
    target.avatarStatus = Utils.findRequiredViewAsType(source, R.id.avatar_status, "field 'avatarStatus'", TextView.class);
    target.tv_phone_text = Utils.findRequiredViewAsType(source, R.id.tv_phone_text, "field 'tv_phone_text'", TextView.class);
    target.user_name_text = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'user_name_text'", TextView.class);
    // tvMessagea and tvMessageb are TextViews, yet they are also click sources routed to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvMessagea, "field 'tvMessagea' and method 'onViewClicked'");
    target.tvMessagea = Utils.castView(view, R.id.tvMessagea, "field 'tvMessagea'", TextView.class);
    tvMessageaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMessageb, "field 'tvMessageb' and method 'onViewClicked'");
    target.tvMessageb = Utils.castView(view, R.id.tvMessageb, "field 'tvMessageb'", TextView.class);
    tvMessagebClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // hgIcon is bound as an ImageView only. The clickable account_parent row that follows is a
    // separate view.
    target.hgIcon = Utils.findRequiredViewAsType(source, R.id.hg_icon, "field 'hgIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.account_parent, "field 'account_parent' and method 'onViewClicked'");
    target.account_parent = Utils.castView(view, R.id.account_parent, "field 'account_parent'", LinearLayout.class);
    accountParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out_btn, "field 'loginOutBtn' and method 'onViewClicked'");
    // The logout control is cast to TextView, not Button, so the activity field must be declared
    // with a compatible type.
    target.loginOutBtn = Utils.castView(view, R.id.login_out_btn, "field 'loginOutBtn'", TextView.class);
    loginOutBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is cleared before any other work, so a
    // repeated unbind fails fast with IllegalStateException instead of clearing things twice.
    AccountSafeActivitys target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the view tree. Activity code
    // that touches these fields after unbind will get a NullPointerException.
    target.phoneText = null;
    target.bindPhoneParent = null;
    target.nameText = null;
    target.realNameParent = null;
    target.identityCardText = null;
    target.identityCardParent = null;
    target.modifyPwdParent = null;
    target.nickNameText = null;
    target.qq_text = null;
    target.nickNameParent = null;
    target.logoParent = null;
    target.qq_parent = null;
    target.ll_tv_phone = null;
    target.ll_user_name = null;
    target.avatarImage = null;
    target.avatarStatus = null;
    target.tv_phone_text = null;
    target.user_name_text = null;
    target.tvMessagea = null;
    target.tvMessageb = null;
    target.hgIcon = null;
    target.account_parent = null;
    target.loginOutBtn = null;

    // No null checks are needed because the constructor set every ClickView field. Removing each
    // listener also releases the captured target from the views.
    bindPhoneParentClickView.setOnClickListener(null);
    bindPhoneParentClickView = null;
    realNameParentClickView.setOnClickListener(null);
    realNameParentClickView = null;
    identityCardParentClickView.setOnClickListener(null);
    identityCardParentClickView = null;
    modifyPwdParentClickView.setOnClickListener(null);
    modifyPwdParentClickView = null;
    nickNameParentClickView.setOnClickListener(null);
    nickNameParentClickView = null;
    logoParentClickView.setOnClickListener(null);
    logoParentClickView = null;
    qqParentClickView.setOnClickListener(null);
    qqParentClickView = null;
    tvMessageaClickView.setOnClickListener(null);
    tvMessageaClickView = null;
    tvMessagebClickView.setOnClickListener(null);
    tvMessagebClickView = null;
    accountParentClickView.setOnClickListener(null);
    accountParentClickView = null;
    loginOutBtnClickView.setOnClickListener(null);
    loginOutBtnClickView = null;
  }
}
