/*
 * Binds a GiftDetailActivity to its layout. The constructor finds seven views by id and stores
 * them in the activity's fields, then wires the receive button to the activity's no-argument
 * onViewClicked through a debouncing listener. unbind reverses this by clearing the fields and the
 * button's listener, and it throws if called a second time.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class GiftDetailActivity_ViewBinding implements Unbinder {
  private GiftDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on the receive button.
   */
  private View view7f090574;

  @UiThread
  public GiftDetailActivity_ViewBinding(GiftDetailActivity target) {
    // The lookups start from the window's decor view, so the activity's layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDetailActivity_ViewBinding(final GiftDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes a required lookup throw an exception that names
    // the quoted field.
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.giftDeadline = Utils.findRequiredViewAsType(source, R.id.gift_deadline, "field 'giftDeadline'", TextView.class);
    target.giftInfo = Utils.findRequiredViewAsType(source, R.id.gift_info, "field 'giftInfo'", TextView.class);
    target.giftUseInfo = Utils.findRequiredViewAsType(source, R.id.gift_use_info, "field 'giftUseInfo'", TextView.class);
    target.gameInfo = Utils.findRequiredViewAsType(source, R.id.game_info, "field 'gameInfo'", TextView.class);
    target.cvBtn = Utils.findRequiredViewAsType(source, R.id.cv_btn, "field 'cvBtn'", CardView.class);
    // The receive button has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.receive_btn, "method 'onViewClicked'");
    view7f090574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameIcon = null;
    target.gameName = null;
    target.giftDeadline = null;
    target.giftInfo = null;
    target.giftUseInfo = null;
    target.gameInfo = null;
    target.cvBtn = null;

    view7f090574.setOnClickListener(null);
    view7f090574 = null;
  }
}
