package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class ReBindPhoneActivity_ViewBinding implements Unbinder {
  private ReBindPhoneActivity target;

  private View sendCodeTextView;
  private View nextBtnView;

  public ReBindPhoneActivity_ViewBinding(ReBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReBindPhoneActivity_ViewBinding(final ReBindPhoneActivity target, View source) {
    this.target = target;

    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    target.currentPhoneText = Utils.findRequiredViewAsType(source, R.id.current_phone_text, "field 'currentPhoneText'", TextView.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    sendCodeTextView = Utils.findRequiredView(source, R.id.send_code_text, "field 'sendCodeText' and method 'onViewClicked'");
    target.sendCodeText = Utils.castView(sendCodeTextView, R.id.send_code_text, "field 'sendCodeText'", TextView.class);
    sendCodeTextView.setOnClickListener(click);
    nextBtnView = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClicked'");
    nextBtnView.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    ReBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPhoneText = null;
    target.codeEdit = null;
    target.sendCodeText = null;

    sendCodeTextView.setOnClickListener(null);
    sendCodeTextView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
