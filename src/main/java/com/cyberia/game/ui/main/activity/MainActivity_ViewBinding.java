/*
 * Looks up MainActivity's tab host parts, the five bottom menu buttons with their images and
 * texts, the menu parent, and the advert layout with its image and time text, then assigns each to
 * the activity field of the same purpose. Every lookup goes through findRequiredViewAsType, which
 * throws when the view is missing or is not of the requested class, so a layout without one of
 * these ids fails at bind time rather than later. No listeners are attached here. Unbind therefore
 * only nulls fields, after checking that it has not already run.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Passing the decor view lets lookups reach views anywhere in the activity's window.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // These two use framework ids because a TabHost finds its TabWidget and content FrameLayout by
    // android.R.id.tabs and android.R.id.tabcontent.
    target.tabs = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'tabs'", TabWidget.class);
    target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
    // The quoted text is used only in the exception message when this lookup fails.
    target.first_radio_img = Utils.findRequiredViewAsType(source, R.id.first_radio_img, "field 'firstRadioImg'", ImageView.class);
    target.first_radio_text = Utils.findRequiredViewAsType(source, R.id.first_radio_text, "field 'firstRadioText'", TextView.class);
    target.first_radio_btn = Utils.findRequiredViewAsType(source, R.id.first_radio_btn, "field 'firstRadioBtn'", LinearLayout.class);
    target.second_radio_img = Utils.findRequiredViewAsType(source, R.id.second_radio_img, "field 'secondRadioImg'", ImageView.class);
    target.second_radio_text = Utils.findRequiredViewAsType(source, R.id.second_radio_text, "field 'secondRadioText'", TextView.class);
    target.second_radio_btn = Utils.findRequiredViewAsType(source, R.id.second_radio_btn, "field 'secondRadioBtn'", LinearLayout.class);
    target.three_radio_img = Utils.findRequiredViewAsType(source, R.id.three_radio_img, "field 'threeRadioImg'", ImageView.class);
    target.three_radio_text = Utils.findRequiredViewAsType(source, R.id.three_radio_text, "field 'threeRadioText'", TextView.class);
    target.three_radio_btn = Utils.findRequiredViewAsType(source, R.id.three_radio_btn, "field 'threeRadioBtn'", LinearLayout.class);
    // The lookups are independent of each other, so the interleaved order of the four and five
    // entries has no effect.
    target.four_radio_img = Utils.findRequiredViewAsType(source, R.id.four_radio_img, "field 'fourRadioImg'", ImageView.class);
    target.five_radio_img = Utils.findRequiredViewAsType(source, R.id.five_radio_img, "field 'five_radio_img'", ImageView.class);
    target.four_radio_text = Utils.findRequiredViewAsType(source, R.id.four_radio_text, "field 'fourRadioText'", TextView.class);
    target.five_radio_text = Utils.findRequiredViewAsType(source, R.id.five_radio_text, "field 'five_radio_text'", TextView.class);
    target.advert_time = Utils.findRequiredViewAsType(source, R.id.advert_time, "field 'advert_time'", TextView.class);
    target.four_radio_btn = Utils.findRequiredViewAsType(source, R.id.four_radio_btn, "field 'fourRadioBtn'", LinearLayout.class);
    target.five_radio_btn = Utils.findRequiredViewAsType(source, R.id.five_radio_btn, "field 'five_radio_btn'", LinearLayout.class);
    // menuParent and advLayout are bound like the rest, with no listeners or extra setup.
    target.menuParent = Utils.findRequiredViewAsType(source, R.id.menu_parent, "field 'menuParent'", LinearLayout.class);
    target.advLayout = Utils.findRequiredViewAsType(source, R.id.adv_layout, "field 'advLayout'", RelativeLayout.class);
    target.adv_image = Utils.findRequiredViewAsType(source, R.id.adv_image, "field 'adv_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind hits the exception above
    // instead of nulling again.
    this.target = null;

    // Nulling every field keeps the activity from holding on to views after unbinding.
    target.tabs = null;
    target.tabcontent = null;
    target.first_radio_img = null;
    target.first_radio_text = null;
    target.first_radio_btn = null;
    target.second_radio_img = null;
    target.second_radio_text = null;
    target.second_radio_btn = null;
    target.three_radio_img = null;
    target.three_radio_text = null;
    target.three_radio_btn = null;
    target.four_radio_img = null;
    target.five_radio_img = null;
    target.four_radio_text = null;
    target.five_radio_text = null;
    target.advert_time = null;
    target.four_radio_btn = null;
    target.five_radio_btn = null;
    target.menuParent = null;
    target.advLayout = null;
    target.adv_image = null;
  }
}
