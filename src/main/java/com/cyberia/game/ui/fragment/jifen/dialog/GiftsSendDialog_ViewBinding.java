/*
 * Binds seven views of the gift dialog by resource id and sends clicks on the rel_title and
 * rel_next views to the dialog's onClick. Those two views stay in fields so that unbind can detach
 * their listeners. The constructor must run after the dialog's layout exists under source, and
 * unbind undoes the binding exactly once.
 */
package com.cyberia.game.ui.fragment.jifen.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class GiftsSendDialog_ViewBinding implements Unbinder {
  private GiftsSendDialog target;

  /**
   * Kept only so unbind can remove the rel_title click listener.
   */
  private View view7f09059b;

  /**
   * Kept only so unbind can remove the rel_next click listener.
   */
  private View view7f090593;

  public GiftsSendDialog_ViewBinding(final GiftsSendDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view is not of the given class, so a layout change shows up at bind time rather than as
    // a later null.
    target.text_game_title = Utils.findRequiredViewAsType(source, R.id.text_game_title, "field 'text_game_title'", TextView.class);
    target.text_plat = Utils.findRequiredViewAsType(source, R.id.text_plat, "field 'text_plat'", TextView.class);
    target.text_kucun = Utils.findRequiredViewAsType(source, R.id.text_kucun, "field 'text_kucun'", TextView.class);
    target.image_box = Utils.findRequiredViewAsType(source, R.id.image_box, "field 'image_box'", AppCompatImageView.class);
    target.text_des = Utils.findRequiredViewAsType(source, R.id.text_des, "field 'text_des'", TextView.class);
    target.text_duihuan = Utils.findRequiredViewAsType(source, R.id.text_duihuan, "field 'text_duihuan'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_title, "method 'onClick'");
    view7f09059b = view;
    // Butter Knife's debouncing listener drops a click that arrives before it re-enables itself on
    // the main thread, so a double tap reaches onClick once; both views share one handler, which
    // receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_next, "method 'onClick'");
    view7f090593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftsSendDialog target = this.target;
    // A second unbind throws instead of running again, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_game_title = null;
    target.text_plat = null;
    target.text_kucun = null;
    target.image_box = null;
    target.text_des = null;
    target.text_duihuan = null;
    target.tv_next = null;

    // Each anonymous listener captures target, so removing them stops a view that outlives the
    // dialog from keeping it reachable.
    view7f09059b.setOnClickListener(null);
    view7f09059b = null;
    view7f090593.setOnClickListener(null);
    view7f090593 = null;
  }
}
