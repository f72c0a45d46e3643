/*
 * Connects AccountSafeActivity's fields to views in its layout and routes clicks on the seven row
 * containers to onViewClicked. The constructor looks up each id under a root view, casts it to the
 * field's type and stores it. The row containers also get a debouncing click listener and are kept
 * in private fields. unbind reverses this by nulling the activity's fields and detaching those
 * listeners, and it may run only once.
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

public class AccountSafeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private AccountSafeActivity target;

  /**
   * These seven row views are kept only so unbind can remove the click listeners set on them.
   */
  private View bindPhoneView;

  private View realNameView;

  private View identityCardView;

  private View modifyPwdView;

  private View nickNameView;

  private View logoView;

  private View qqView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found.
   */
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    // Clickable rows are fetched as plain views first and then cast, so the same view fills the
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.bind_phone_parent, "field 'bindPhoneParent' and method 'onViewClicked'");
    target.bindPhoneParent = Utils.castView(view, R.id.bind_phone_parent, "field 'bindPhoneParent'", LinearLayout.class);
    bindPhoneView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables on the main thread,
    // so a double tap opens one screen. The row passes itself to onViewClicked, which switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.real_name_parent, "field 'realNameParent' and method 'onViewClicked'");
    target.realNameParent = Utils.castView(view, R.id.real_name_parent, "field 'realNameParent'", LinearLayout.class);
    realNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.identityCardText = Utils.findRequiredViewAsType(source, R.id.identity_card_text, "field 'identityCardText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.identity_card_parent, "field 'identityCardParent' and method 'onViewClicked'");
    target.identityCardParent = Utils.castView(view, R.id.identity_card_parent, "field 'identityCardParent'", LinearLayout.class);
    identityCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row gets a field and a listener but has no matching text view.
    view = Utils.findRequiredView(source, R.id.modify_pwd_parent, "field 'modifyPwdParent' and method 'onViewClicked'");
    target.modifyPwdParent = Utils.castView(view, R.id.modify_pwd_parent, "field 'modifyPwdParent'", LinearLayout.class);
    modifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nickNameText = Utils.findRequiredViewAsType(source, R.id.nick_name_text, "field 'nickNameText'", TextView.class);
    target.qq_text = Utils.findRequiredViewAsType(source, R.id.qq_text, "field 'qq_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nick_name_parent, "field 'nickNameParent' and method 'onViewClicked'");
    target.nickNameParent = Utils.castView(view, R.id.nick_name_parent, "field 'nickNameParent'", LinearLayout.class);
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo_parent, "field 'logoParent' and method 'onViewClicked'");
    target.logoParent = Utils.castView(view, R.id.logo_parent, "field 'logoParent'", LinearLayout.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_parent, "field 'qq_parent' and method 'onViewClicked'");
    target.qq_parent = Utils.castView(view, R.id.qq_parent, "field 'qq_parent'", LinearLayout.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two avatar views are plain fields with no click handling of their own.
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageView.class);
    target.avatarStatus = Utils.findRequiredViewAsType(source, R.id.avatar_status, "field 'avatarStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    // A second unbind throws instead of running again, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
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
    target.avatarImage = null;
    target.avatarStatus = null;

    // Removing each listener drops the reference to the activity that the listener captured.
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    realNameView.setOnClickListener(null);
    realNameView = null;
    identityCardView.setOnClickListener(null);
    identityCardView = null;
    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    qqView.setOnClickListener(null);
    qqView = null;
  }
}
