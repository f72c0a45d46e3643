/*
 * Binds the views of PayWebActivity02's layout into that activity's fields and routes clicks on
 * twelve of them to its single onViewClicked handler. The constructor looks up each id under the
 * given root and casts the view to the field's type. For each clickable view it keeps the view in
 * a private field and attaches a debouncing listener; text_jinbi, jinbi_user_edit and text_number
 * are bound without one. unbind reverses this once: it nulls the activity's fields, then detaches
 * every listener and drops the stored views, so it must run after the constructor and only one
 * time.
 */
package com.cyberia.game.ui.manager.activity.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class PayWebActivity02_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and cleared in unbind; null here means the bindings
   * are already gone.
   */
  private PayWebActivity02 target;

  /**
   * Each of these View fields holds a clickable view only so that unbind can remove its listener;
   * views bound without a listener have no such field.
   */
  private View rlBackView;

  private View relPay50View;

  private View textJiluView;

  private View relPay100View;

  private View relPay500View;

  private View relPay1000View;

  private View relPay2000View;

  private View relPay5000View;

  private View relZhifubaoView;

  private View relWeixinView;

  private View relPayZidingyiView;

  private View textChongzhiView;

  public PayWebActivity02_ViewBinding(PayWebActivity02 target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content; the activity must have set its content view before this runs or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PayWebActivity02_ViewBinding(final PayWebActivity02 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and castView throws if the view
    // is not the field's type, so a layout change that drops or retypes one of these views fails
    // here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops a further click that arrives before the first one has been
    // handled, so a quick double tap runs onViewClicked once; the handler must tell these views
    // apart by the clicked view's id, since they all share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_pay_50, "field 'rel_pay_50' and method 'onViewClicked'");
    target.rel_pay_50 = Utils.castView(view, R.id.rel_pay_50, "field 'rel_pay_50'", RelativeLayout.class);
    relPay50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_jilu, "field 'text_jilu' and method 'onViewClicked'");
    target.text_jilu = Utils.castView(view, R.id.text_jilu, "field 'text_jilu'", TextView.class);
    textJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound with findRequiredViewAsType and no listener, so it is not kept in a private field and
    // unbind only nulls the activity field.
    target.text_jinbi = Utils.findRequiredViewAsType(source, R.id.text_jinbi, "field 'text_jinbi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_pay_100, "field 'rel_pay_100' and method 'onViewClicked'");
    target.rel_pay_100 = Utils.castView(view, R.id.rel_pay_100, "field 'rel_pay_100'", RelativeLayout.class);
    relPay100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_pay_500, "field 'rel_pay_500' and method 'onViewClicked'");
    target.rel_pay_500 = Utils.castView(view, R.id.rel_pay_500, "field 'rel_pay_500'", RelativeLayout.class);
    relPay500View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_pay_1000, "field 'rel_pay_1000' and method 'onViewClicked'");
    target.rel_pay_1000 = Utils.castView(view, R.id.rel_pay_1000, "field 'rel_pay_1000'", RelativeLayout.class);
    relPay1000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_pay_2000, "field 'rel_pay_2000' and method 'onViewClicked'");
    target.rel_pay_2000 = Utils.castView(view, R.id.rel_pay_2000, "field 'rel_pay_2000'", RelativeLayout.class);
    relPay2000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_pay_5000, "field 'rel_pay_5000' and method 'onViewClicked'");
    target.rel_pay_5000 = Utils.castView(view, R.id.rel_pay_5000, "field 'rel_pay_5000'", RelativeLayout.class);
    relPay5000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_zhifubao, "field 'rel_zhifubao' and method 'onViewClicked'");
    target.rel_zhifubao = Utils.castView(view, R.id.rel_zhifubao, "field 'rel_zhifubao'", RelativeLayout.class);
    relZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_weixin, "field 'rel_weixin' and method 'onViewClicked'");
    target.rel_weixin = Utils.castView(view, R.id.rel_weixin, "field 'rel_weixin'", RelativeLayout.class);
    relWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_pay_zidingyi, "field 'rel_pay_zidingyi' and method 'onViewClicked'");
    target.rel_pay_zidingyi = Utils.castView(view, R.id.rel_pay_zidingyi, "field 'rel_pay_zidingyi'", RelativeLayout.class);
    relPayZidingyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_chongzhi, "field 'text_chongzhi' and method 'onViewClicked'");
    target.text_chongzhi = Utils.castView(view, R.id.text_chongzhi, "field 'text_chongzhi'", TextView.class);
    textChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The lookup uses id login_user_edit while the field is jinbi_user_edit; the message names the
    // field, so a bind error reports jinbi_user_edit, and a change to that layout id has to be
    // made on this line.
    target.jinbi_user_edit = Utils.findRequiredViewAsType(source, R.id.login_user_edit, "field 'jinbi_user_edit'", EditText.class);
    target.text_number = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'text_number'", TextView.class);
  }

  @Override
  public void unbind() {
    PayWebActivity02 target = this.target;
    // Guards against a second unbind: target is null after the first call, so calling again throws
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later unbind call sees null and stops at the guard
    // above.
    this.target = null;

    // Activity fields are nulled first; the view references used below come from this binding's
    // own fields, so they still work after the activity side is cleared.
    target.rl_back = null;
    target.rel_pay_50 = null;
    target.text_jilu = null;
    target.text_jinbi = null;
    target.rel_pay_100 = null;
    target.rel_pay_500 = null;
    target.rel_pay_1000 = null;
    target.rel_pay_2000 = null;
    target.rel_pay_5000 = null;
    target.rel_zhifubao = null;
    target.rel_weixin = null;
    target.rel_pay_zidingyi = null;
    target.text_chongzhi = null;
    target.jinbi_user_edit = null;
    target.text_number = null;

    // Removing each listener matters because every anonymous listener captures target, and a view
    // that outlives the activity would otherwise keep it reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    relPay50View.setOnClickListener(null);
    relPay50View = null;
    textJiluView.setOnClickListener(null);
    textJiluView = null;
    relPay100View.setOnClickListener(null);
    relPay100View = null;
    relPay500View.setOnClickListener(null);
    relPay500View = null;
    relPay1000View.setOnClickListener(null);
    relPay1000View = null;
    relPay2000View.setOnClickListener(null);
    relPay2000View = null;
    relPay5000View.setOnClickListener(null);
    relPay5000View = null;
    relZhifubaoView.setOnClickListener(null);
    relZhifubaoView = null;
    relWeixinView.setOnClickListener(null);
    relWeixinView = null;
    relPayZidingyiView.setOnClickListener(null);
    relPayZidingyiView = null;
    textChongzhiView.setOnClickListener(null);
    textChongzhiView = null;
  }
}
