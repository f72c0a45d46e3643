package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View sendCodeTextView;
  private View bindBtnView;
  private View skipTextView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    target.currentPhoneText = Utils.findRequiredViewAsType(source, R.id.current_phone_text, "field 'currentPhoneText'", TextView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    sendCodeTextView = Utils.findRequiredView(source, R.id.send_code_text, "field 'sendCodeText' and method 'onViewClicked'");
    target.sendCodeText = Utils.castView(sendCodeTextView, R.id.send_code_text, "field 'sendCodeText'", TextView.class);
    sendCodeTextView.setOnClickListener(click);
    skipTextView = Utils.findRequiredView(source, R.id.skip_text, "field 'skipText' and method 'onViewClicked'");
    target.skipText = Utils.castView(skipTextView, R.id.skip_text, "field 'skipText'", TextView.class);
    skipTextView.setOnClickListener(click);
    bindBtnView = Utils.findRequiredView(source, R.id.bind_btn, "method 'onViewClicked'");
    bindBtnView.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPhoneText = null;
    target.phoneEdit = null;
    target.codeEdit = null;
    target.sendCodeText = null;
    target.skipText = null;

    sendCodeTextView.setOnClickListener(null);
    sendCodeTextView = null;
    skipTextView.setOnClickListener(null);
    skipTextView = null;
    bindBtnView.setOnClickListener(null);
    bindBtnView = null;
  }
}
