/*
 * Butter Knife binding for IdentityCardActivity. It assigns the two EditText fields and connects
 * the save button to onViewClicked. unbind clears these references and the click listener.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class IdentityCardActivity_ViewBinding implements Unbinder {
  private IdentityCardActivity target;

  private View view2131297820;

  public IdentityCardActivity_ViewBinding(IdentityCardActivity target) {
    // The window's decor view serves as the root for finding the views.
    this(target, target.getWindow().getDecorView());
  }

  public IdentityCardActivity_ViewBinding(final IdentityCardActivity target, View source) {
    this.target = target;

    View view;
    target.realNameEdit = Utils.findRequiredViewAsType(source, R.id.real_name_edit, "field 'realNameEdit'", EditText.class);
    target.identityCardEdit = Utils.findRequiredViewAsType(source, R.id.identity_card_edit, "field 'identityCardEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClicked'");
    view2131297820 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on save does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IdentityCardActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realNameEdit = null;
    target.identityCardEdit = null;

    view2131297820.setOnClickListener(null);
    view2131297820 = null;
  }
}
