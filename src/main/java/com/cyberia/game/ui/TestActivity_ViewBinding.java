package com.cyberia.game.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  private View openBtnView;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    target.urlEdit = Utils.findRequiredViewAsType(source, R.id.url_edit, "field 'urlEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.open_btn, "method 'onViewClicked'");
    openBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.urlEdit = null;

    openBtnView.setOnClickListener(null);
    openBtnView = null;
  }
}
