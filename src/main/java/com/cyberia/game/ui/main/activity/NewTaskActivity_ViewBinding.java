/*
 * Binds NewTaskActivity's views and clicks by looking up each required id under a root view,
 * casting it and storing it in the activity's fields. Eight of these views also get a
 * DebouncingOnClickListener that passes the clicked view to target.onViewClicked, so that one
 * handler must tell the views apart by id. Those eight views are also kept in this class, so
 * unbind can remove their listeners after the activity's fields are cleared. Binding must run
 * after the layout is inflated, because a missing id makes the lookup throw. unbind may run only
 * once.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

/**
 * Holds the activity until unbind; a null target marks the bindings as already cleared.
 */
public class NewTaskActivity_ViewBinding implements Unbinder {
  private NewTaskActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity's own rlBack field is nulled first.
   */
  private View rlBackClickable;

  /**
   * Same role for the seven clickable layouts below: each is stored here at bind time and used
   * only in unbind.
   */
  private View rlTxdjClickable;

  private View rlNcdjClickable;

  private View rlSjdjClickable;

  private View rlSmdjClickable;

  private View rlYxdjClickable;

  private View rlWxdjClickable;

  private View rlDydjClickable;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public NewTaskActivity_ViewBinding(NewTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewTaskActivity_ViewBinding(final NewTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if rl_back is absent; the description string only appears in that
    // error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickable = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views and the plain rl* layouts are bound as fields only and get no click handling.
    target.tvTxLingqu = Utils.findRequiredViewAsType(source, R.id.tv_tx_lingqu, "field 'tvTxLingqu'", TextView.class);
    target.tvNcLingqu = Utils.findRequiredViewAsType(source, R.id.tv_nc_lingqu, "field 'tvNcLingqu'", TextView.class);
    target.tvSjLingqu = Utils.findRequiredViewAsType(source, R.id.tv_sj_lingqu, "field 'tvSjLingqu'", TextView.class);
    target.tvSmLingqu = Utils.findRequiredViewAsType(source, R.id.tv_sm_lingqu, "field 'tvSmLingqu'", TextView.class);
    target.tvYxLingqu = Utils.findRequiredViewAsType(source, R.id.tv_yx_lingqu, "field 'tvYxLingqu'", TextView.class);
    target.tvWxLingqu = Utils.findRequiredViewAsType(source, R.id.tv_wx_lingqu, "field 'tvWxLingqu'", TextView.class);
    target.tvDyLingqu = Utils.findRequiredViewAsType(source, R.id.tv_dy_lingqu, "field 'tvDyLingqu'", TextView.class);
    target.rlTx = Utils.findRequiredViewAsType(source, R.id.rl_tx, "field 'rlTx'", RelativeLayout.class);
    target.rlNc = Utils.findRequiredViewAsType(source, R.id.rl_nc, "field 'rlNc'", RelativeLayout.class);
    target.rlSj = Utils.findRequiredViewAsType(source, R.id.rl_sj, "field 'rlSj'", RelativeLayout.class);
    target.rlSm = Utils.findRequiredViewAsType(source, R.id.rl_sm, "field 'rlSm'", RelativeLayout.class);
    target.rlYx = Utils.findRequiredViewAsType(source, R.id.rl_yx, "field 'rlYx'", RelativeLayout.class);
    target.rlWx = Utils.findRequiredViewAsType(source, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    target.rlDy = Utils.findRequiredViewAsType(source, R.id.rl_dy, "field 'rlDy'", RelativeLayout.class);
    // The seven rl*dj layouts follow the rlBack pattern, and each routes to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_txdj, "field 'rlTxdj' and method 'onViewClicked'");
    target.rlTxdj = Utils.castView(view, R.id.rl_txdj, "field 'rlTxdj'", RelativeLayout.class);
    rlTxdjClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ncdj, "field 'rlNcdj' and method 'onViewClicked'");
    target.rlNcdj = Utils.castView(view, R.id.rl_ncdj, "field 'rlNcdj'", RelativeLayout.class);
    rlNcdjClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sjdj, "field 'rlSjdj' and method 'onViewClicked'");
    target.rlSjdj = Utils.castView(view, R.id.rl_sjdj, "field 'rlSjdj'", RelativeLayout.class);
    rlSjdjClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_smdj, "field 'rlSmdj' and method 'onViewClicked'");
    target.rlSmdj = Utils.castView(view, R.id.rl_smdj, "field 'rlSmdj'", RelativeLayout.class);
    rlSmdjClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yxdj, "field 'rlYxdj' and method 'onViewClicked'");
    target.rlYxdj = Utils.castView(view, R.id.rl_yxdj, "field 'rlYxdj'", RelativeLayout.class);
    rlYxdjClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wxdj, "field 'rlWxdj' and method 'onViewClicked'");
    target.rlWxdj = Utils.castView(view, R.id.rl_wxdj, "field 'rlWxdj'", RelativeLayout.class);
    rlWxdjClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dydj, "field 'rlDydj' and method 'onViewClicked'");
    target.rlDydj = Utils.castView(view, R.id.rl_dydj, "field 'rlDydj'", RelativeLayout.class);
    rlDydjClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying and then clearing this.target makes a second unbind call hit the null check and
    // throw.
    NewTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from holding views after unbind.
    target.rlBack = null;
    target.tvTxLingqu = null;
    target.tvNcLingqu = null;
    target.tvSjLingqu = null;
    target.tvSmLingqu = null;
    target.tvYxLingqu = null;
    target.tvWxLingqu = null;
    target.tvDyLingqu = null;
    target.rlTx = null;
    target.rlNc = null;
    target.rlSj = null;
    target.rlSm = null;
    target.rlYx = null;
    target.rlWx = null;
    target.rlDy = null;
    target.rlTxdj = null;
    target.rlNcdj = null;
    target.rlSjdj = null;
    target.rlSmdj = null;
    target.rlYxdj = null;
    target.rlWxdj = null;
    target.rlDydj = null;

    // Removing listeners drops the anonymous classes, which capture the activity, from the views.
    // Then the stored views are released.
    rlBackClickable.setOnClickListener(null);
    rlBackClickable = null;
    rlTxdjClickable.setOnClickListener(null);
    rlTxdjClickable = null;
    rlNcdjClickable.setOnClickListener(null);
    rlNcdjClickable = null;
    rlSjdjClickable.setOnClickListener(null);
    rlSjdjClickable = null;
    rlSmdjClickable.setOnClickListener(null);
    rlSmdjClickable = null;
    rlYxdjClickable.setOnClickListener(null);
    rlYxdjClickable = null;
    rlWxdjClickable.setOnClickListener(null);
    rlWxdjClickable = null;
    rlDydjClickable.setOnClickListener(null);
    rlDydjClickable = null;
  }
}
