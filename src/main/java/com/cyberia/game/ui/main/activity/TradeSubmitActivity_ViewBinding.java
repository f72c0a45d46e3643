/*
 * Connects a TradeSubmitActivity to its layout. The constructor finds each required view by id,
 * casts it to the activity field's type and stores it there. Four of those views get a click
 * listener that forwards the clicked view to the activity's onViewClicked(View). They are also
 * held here so that unbind can remove their listeners after nulling every activity field, and a
 * second unbind call throws.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.util.CirclePercentView;

public class TradeSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the binding as already released.
   */
  private TradeSubmitActivity target;

  /**
   * Holders for the four clickable views, kept only so unbind can detach their listeners.
   */
  private View selectGameParentView;
  private View selectXhParentView;
  private View photoAddIconView;
  private View submitBtnView;

  /**
   * Looks views up under the window's decor view, which requires the activity's content view to be
   * set beforehand.
   */
  public TradeSubmitActivity_ViewBinding(TradeSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TradeSubmitActivity_ViewBinding(final TradeSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.gameText = Utils.findRequiredViewAsType(source, R.id.game_text, "field 'gameText'", TextView.class);
    // select_game_parent is looked up untyped, cast to RelativeLayout for the field, and the same
    // view is kept as the listener holder. A missing id or a different element type throws here.
    view = Utils.findRequiredView(source, R.id.select_game_parent, "field 'selectGameParent' and method 'onViewClicked'");
    target.selectGameParent = Utils.castView(view, R.id.select_game_parent, "field 'selectGameParent'", RelativeLayout.class);
    selectGameParentView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap on this row reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call this same handler, which receives the clicked view and can tell
        // them apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.xhUsernameText = Utils.findRequiredViewAsType(source, R.id.xh_username_text, "field 'xhUsernameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_xh_parent, "field 'selectXhParent' and method 'onViewClicked'");
    target.selectXhParent = Utils.castView(view, R.id.select_xh_parent, "field 'selectXhParent'", RelativeLayout.class);
    selectXhParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without handlers use findRequiredViewAsType, which combines the lookup and the type
    // check and keeps no holder.
    target.gameQfEdit = Utils.findRequiredViewAsType(source, R.id.game_qf_edit, "field 'gameQfEdit'", EditText.class);
    target.priceEdit = Utils.findRequiredViewAsType(source, R.id.price_edit, "field 'priceEdit'", EditText.class);
    target.poundageText = Utils.findRequiredViewAsType(source, R.id.poundage_text, "field 'poundageText'", TextView.class);
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.title_edit, "field 'titleEdit'", EditText.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    target.secondPwdEdit = Utils.findRequiredViewAsType(source, R.id.second_pwd_edit, "field 'secondPwdEdit'", EditText.class);
    target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollgridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.photo_add_icon, "field 'photoAddIcon' and method 'onViewClicked'");
    target.photoAddIcon = Utils.castView(view, R.id.photo_add_icon, "field 'photoAddIcon'", ImageView.class);
    photoAddIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectPicParent = Utils.findRequiredViewAsType(source, R.id.select_pic_parent, "field 'selectPicParent'", LinearLayout.class);
    target.ll_zi = Utils.findRequiredViewAsType(source, R.id.ll_zi, "field 'll_zi'", LinearLayout.class);
    target.cpv = Utils.findRequiredViewAsType(source, R.id.cpv, "field 'cpv'", CirclePercentView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    // submit_btn must be a Button or a subclass in the layout, or castView throws.
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.tv_tishis = Utils.findRequiredViewAsType(source, R.id.tv_tishis, "field 'tv_tishis'", TextView.class);
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
  }

  @Override
  public void unbind() {
    TradeSubmitActivity target = this.target;
    // Guards against a double unbind, which would otherwise reach setOnClickListener on holder
    // fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameText = null;
    target.selectGameParent = null;
    target.xhUsernameText = null;
    target.selectXhParent = null;
    target.gameQfEdit = null;
    target.priceEdit = null;
    target.poundageText = null;
    target.titleEdit = null;
    target.contentEdit = null;
    target.secondPwdEdit = null;
    target.noScrollgridview = null;
    target.photoAddIcon = null;
    target.selectPicParent = null;
    target.ll_zi = null;
    target.cpv = null;
    target.submitBtn = null;
    target.tv_tishi = null;
    target.tv_tishis = null;
    target.tv_beizhu = null;

    // The listeners capture the activity, so they are removed from the views before the holders
    // are dropped; otherwise a view still referenced elsewhere would keep the activity reachable.
    selectGameParentView.setOnClickListener(null);
    selectGameParentView = null;
    selectXhParentView.setOnClickListener(null);
    selectXhParentView = null;
    photoAddIconView.setOnClickListener(null);
    photoAddIconView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
