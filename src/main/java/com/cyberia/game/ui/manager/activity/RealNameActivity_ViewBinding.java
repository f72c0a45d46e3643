package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  private View saveBtnView;

  public RealNameActivity_ViewBinding(RealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    target.realNameEdit = Utils.findRequiredViewAsType(source, R.id.real_name_edit, "field 'realNameEdit'", EditText.class);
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
    RealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realNameEdit = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
