/*
 * Wires a GameFeedbacksFragment to its layout: the constructor finds each required view, stores it
 * in a fragment field, and gives the photo-add icon and the submit button debounced click
 * listeners that call the fragment's onViewClicked. unbind undoes this once, nulling the fields
 * and detaching both listeners.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class GameFeedbacksFragment_ViewBinding implements Unbinder {
  private GameFeedbacksFragment target;

  /**
   * Held only so unbind can remove the photo-add icon's listener.
   */
  private View view2131297094;

  /**
   * Held only so unbind can remove the submit button's listener, as the button has no fragment
   * field.
   */
  private View view2131296357;

  public GameFeedbacksFragment_ViewBinding(final GameFeedbacksFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing or wrongly typed view makes the constructor throw
    // instead of leaving a null field.
    target.ed_rr = Utils.findRequiredViewAsType(source, R.id.ed_rr, "field 'ed_rr'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_qq = Utils.findRequiredViewAsType(source, R.id.ed_qq, "field 'ed_qq'", EditText.class);
    target.tv_phone_type = Utils.findRequiredViewAsType(source, R.id.tv_phone_type, "field 'tv_phone_type'", EditText.class);
    target.tv_game = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tv_game'", EditText.class);
    target.selectPicParent = Utils.findRequiredViewAsType(source, R.id.select_pic_parent, "field 'selectPicParent'", LinearLayout.class);
    // Found untyped first because this view is both cast into a field and given a listener.
    view = Utils.findRequiredView(source, R.id.photo_add_icon, "field 'photoAddIcon' and method 'onViewClicked'");
    target.photoAddIcon = Utils.castView(view, R.id.photo_add_icon, "field 'photoAddIcon'", ImageView.class);
    view2131297094 = view;
    // The debouncing listener ignores repeat clicks that arrive before the current click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollgridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.bt_tijiao, "method 'onViewClicked'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GameFeedbacksFragment target = this.target;
    // A second unbind fails here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_rr = null;
    target.ed_phone = null;
    target.ed_qq = null;
    target.tv_phone_type = null;
    target.tv_game = null;
    target.selectPicParent = null;
    target.photoAddIcon = null;
    target.noScrollgridview = null;

    // Detaching the listeners drops the views' references to the fragment held by the anonymous
    // listeners.
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
