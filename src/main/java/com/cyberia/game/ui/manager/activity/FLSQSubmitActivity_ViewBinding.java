/*
 * Wires the eleven bound views of FLSQSubmitActivity from a source view and sends clicks on five
 * of them to its onViewClicked, then undoes both on unbind. The one-argument constructor takes the
 * activity window's decor view as the source. Each clickable view is also kept in a field of this
 * binding, so unbind can remove its listener after the activity's fields are nulled.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ClearableEditText;

public class FLSQSubmitActivity_ViewBinding implements Unbinder {
  private FLSQSubmitActivity target;

  /**
   * These hold the raw clickable views for unbind, separate from the typed fields set on the
   * activity.
   */
  private View chargeTimeTextView;
  private View gameQufuEditView;
  private View gameJsEditView;
  private View submitBtnView;
  private View tvXiaohaoView;

  public FLSQSubmitActivity_ViewBinding(FLSQSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FLSQSubmitActivity_ViewBinding(final FLSQSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.gameNameEdit = Utils.findRequiredViewAsType(source, R.id.game_name_edit, "field 'gameNameEdit'", TextView.class);
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.account_edit, "field 'accountEdit'", TextView.class);
    // findRequiredView followed by castView keeps the plain View for the listener and gives the
    // activity its typed field. The description names both the field and the method, so a missing
    // id reports both.
    view = Utils.findRequiredView(source, R.id.charge_time_text, "field 'chargeTimeText' and method 'onViewClicked'");
    target.chargeTimeText = Utils.castView(view, R.id.charge_time_text, "field 'chargeTimeText'", TextView.class);
    chargeTimeTextView = view;
    // ButterKnife's debouncing listener ignores clicks until it re-enables itself on the main
    // thread after a click, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chargeMoneyEdit = Utils.findRequiredViewAsType(source, R.id.charge_money_edit, "field 'chargeMoneyEdit'", TextView.class);
    target.maxMoneyText = Utils.findRequiredViewAsType(source, R.id.max_money_text, "field 'maxMoneyText'", TextView.class);
    // The server, role, submit and alt-account views are wired in the same find, cast, store and
    // listen order as the charge time view above.
    view = Utils.findRequiredView(source, R.id.game_qufu_edit, "field 'gameQufuEdit' and method 'onViewClicked'");
    target.gameQufuEdit = Utils.castView(view, R.id.game_qufu_edit, "field 'gameQufuEdit'", TextView.class);
    gameQufuEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_js_edit, "field 'gameJsEdit' and method 'onViewClicked'");
    target.gameJsEdit = Utils.castView(view, R.id.game_js_edit, "field 'gameJsEdit'", TextView.class);
    gameJsEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gameJsidEdit = Utils.findRequiredViewAsType(source, R.id.game_jsid_edit, "field 'gameJsidEdit'", TextView.class);
    target.gameNoteEdit = Utils.findRequiredViewAsType(source, R.id.game_note_edit, "field 'gameNoteEdit'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaohao, "field 'tvXiaohao' and method 'onViewClicked'");
    target.tvXiaohao = Utils.castView(view, R.id.tv_xiaohao, "field 'tvXiaohao'", TextView.class);
    tvXiaohaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FLSQSubmitActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameNameEdit = null;
    target.accountEdit = null;
    target.chargeTimeText = null;
    target.chargeMoneyEdit = null;
    target.maxMoneyText = null;
    target.gameQufuEdit = null;
    target.gameJsEdit = null;
    target.gameJsidEdit = null;
    target.gameNoteEdit = null;
    target.submitBtn = null;
    target.tvXiaohao = null;

    // Listeners are removed from the stored views, because each one captures the activity.
    chargeTimeTextView.setOnClickListener(null);
    chargeTimeTextView = null;
    gameQufuEditView.setOnClickListener(null);
    gameQufuEditView = null;
    gameJsEditView.setOnClickListener(null);
    gameJsEditView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    tvXiaohaoView.setOnClickListener(null);
    tvXiaohaoView = null;
  }
}
