/*
 * Binds the nickname edit field and wires the save button to onViewClicked through a debouncing
 * click listener. The button is kept so that unbind can detach the listener and drop both
 * references.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  private View saveBtnView;

  public NickNameActivity_ViewBinding(NickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    target.realNameEdit = Utils.findRequiredViewAsType(source, R.id.real_name_edit, "field 'realNameEdit'", EditText.class);
    // The button is held in saveBtnView because unbind must remove its listener; the anonymous
    // listener captures target, so leaving it set would keep the activity reachable.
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
    NickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realNameEdit = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
