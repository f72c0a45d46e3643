package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View saveBtnView;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.oldPwdEdit = Utils.findRequiredViewAsType(source, R.id.old_pwd_edit, "field 'oldPwdEdit'", EditText.class);
    target.newPwdEdit = Utils.findRequiredViewAsType(source, R.id.new_pwd_edit, "field 'newPwdEdit'", EditText.class);
    target.ensurePwdEdit = Utils.findRequiredViewAsType(source, R.id.ensure_pwd_edit, "field 'ensurePwdEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClicked'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPwdEdit = null;
    target.newPwdEdit = null;
    target.ensurePwdEdit = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
