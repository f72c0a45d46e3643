/*
 * Connects a TradeDetailActivity to its layout. The constructor looks up each required view by
 * resource id, casts it to the field's declared type and stores it on the activity. It also
 * attaches click listeners to five of those views, and each listener calls back into the
 * activity's onViewClicked handlers. Those five views are also kept in this object's own fields so
 * that unbind can detach their listeners later. unbind reverses the work by nulling every activity
 * field and listener, and it may run only once per binding.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;

public class TradeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private TradeDetailActivity target;

  /**
   * Views that carry click listeners, held so unbind can remove each listener. The other views
   * need no such reference because nothing is attached to them.
   */
  private View ensureBtnView;
  private View backImgView;
  private View downImgView;
  private View shareImgView;
  private View huangouBtnView;

  /**
   * Binds against the window's decor view, so the activity must already have its content view set,
   * or the required lookups find nothing and throw.
   */
  public TradeDetailActivity_ViewBinding(TradeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A view id missing from source, or found with a different type, makes the lookup throw an
   * IllegalStateException that quotes the field description. A layout change that drops or retypes
   * one of these ids therefore fails here, rather than later through a null field.
   */
  public TradeDetailActivity_ViewBinding(final TradeDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up once, cast into the activity field, saved
    // in the matching holder field and given a listener.
    View view;
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.gameIntro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'gameIntro'", TextView.class);
    target.downText = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'downText'", TextView.class);
    target.tradeTimeType = Utils.findRequiredViewAsType(source, R.id.trade_time_type, "field 'tradeTimeType'", TextView.class);
    target.tradeTimeText = Utils.findRequiredViewAsType(source, R.id.trade_time_text, "field 'tradeTimeText'", TextView.class);
    target.tradeXhText = Utils.findRequiredViewAsType(source, R.id.trade_xh_text, "field 'tradeXhText'", TextView.class);
    target.tradePriceText = Utils.findRequiredViewAsType(source, R.id.trade_price_text, "field 'tradePriceText'", TextView.class);
    target.tradeQfText = Utils.findRequiredViewAsType(source, R.id.trade_qf_text, "field 'tradeQfText'", TextView.class);
    target.tradeDeviceTypeText = Utils.findRequiredViewAsType(source, R.id.trade_device_type_text, "field 'tradeDeviceTypeText'", TextView.class);
    target.tradeChargeText = Utils.findRequiredViewAsType(source, R.id.trade_charge_text, "field 'tradeChargeText'", TextView.class);
    target.tradeCheckedIcon = Utils.findRequiredViewAsType(source, R.id.trade_checked_icon, "field 'tradeCheckedIcon'", ImageView.class);
    target.tradeTitleText = Utils.findRequiredViewAsType(source, R.id.trade_title_text, "field 'tradeTitleText'", TextView.class);
    target.tradeContentText = Utils.findRequiredViewAsType(source, R.id.trade_content_text, "field 'tradeContentText'", TextView.class);
    target.picParent = Utils.findRequiredViewAsType(source, R.id.pic_parent, "field 'picParent'", GridView.class);
    target.tradeViewParent = Utils.findRequiredViewAsType(source, R.id.trade_view_parent, "field 'tradeViewParent'", LinearLayout.class);
    target.clEnsure = Utils.findRequiredViewAsType(source, R.id.cl_ensure, "field 'clEnsure'", ConstraintLayout.class);
    // ensureBtn is fetched untyped first because the same view serves both as the cast field and
    // as the listener holder.
    view = Utils.findRequiredView(source, R.id.ensure_btn, "field 'ensureBtn' and method 'onViewClicked'");
    target.ensureBtn = Utils.castView(view, R.id.ensure_btn, "field 'ensureBtn'", TextView.class);
    ensureBtnView = view;
    // The debouncing listener drops further clicks until the main thread has moved past the
    // current one, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's no-argument onViewClicked, while the other four listeners here pass
        // the clicked view to onViewClicked(View).
        target.onViewClicked();
      }
    });
    target.tvPlaceholder = Utils.findRequiredViewAsType(source, R.id.tv_placeholder, "field 'tvPlaceholder'", TextView.class);
    target.cvRedempton = Utils.findRequiredViewAsType(source, R.id.cv_redemption, "field 'cvRedempton'", CardView.class);
    target.tradeFailText = Utils.findRequiredViewAsType(source, R.id.trade_fail_text, "field 'tradeFailText'", TextView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tradeFailParent = Utils.findRequiredViewAsType(source, R.id.trade_fail_parent, "field 'tradeFailParent'", LinearLayout.class);
    target.pwdParent = Utils.findRequiredViewAsType(source, R.id.pwd_parent, "field 'pwdParent'", LinearLayout.class);
    target.tradePwdText = Utils.findRequiredViewAsType(source, R.id.trade_pwd_text, "field 'tradePwdText'", TextView.class);
    target.gameInfoParent = Utils.findRequiredViewAsType(source, R.id.game_info_parent, "field 'gameInfoParent'", LinearLayout.class);
    target.tradeFullListView = Utils.findRequiredViewAsType(source, R.id.trade_full_list_view, "field 'tradeFullListView'", ExpandListView.class);
    target.rl_gengduo = Utils.findRequiredViewAsType(source, R.id.rl_gengduo, "field 'rl_gengduo'", RelativeLayout.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    // back_img is cast to TextView, so its layout element must be a TextView or a subclass, or
    // castView throws.
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so the activity can switch on its id; backImg, downImg,
        // shareImg and huangou_btn all share this handler.
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_img, "field 'downImg' and method 'onViewClicked'");
    target.downImg = Utils.castView(view, R.id.down_img, "field 'downImg'", ImageView.class);
    downImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onViewClicked'");
    target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleViewParent = Utils.findRequiredViewAsType(source, R.id.title_view_parent, "field 'titleViewParent'", LinearLayout.class);
    target.jiantou = Utils.findRequiredViewAsType(source, R.id.jiantou, "field 'jiantou'", TextView.class);
    target.asd = Utils.findRequiredViewAsType(source, R.id.asd, "field 'asd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.huangou_btn, "field 'huangou_btn' and method 'onViewClicked'");
    target.huangou_btn = Utils.castView(view, R.id.huangou_btn, "field 'huangou_btn'", TextView.class);
    huangouBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local so this object can clear its own reference before the activity
    // fields are nulled.
    TradeDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes the activity drop its references to the views of the old layout.
    target.gameIcon = null;
    target.gameName = null;
    target.gameIntro = null;
    target.downText = null;
    target.tradeTimeType = null;
    target.tradeTimeText = null;
    target.tradeXhText = null;
    target.tradePriceText = null;
    target.tradeQfText = null;
    target.tradeDeviceTypeText = null;
    target.tradeChargeText = null;
    target.tradeCheckedIcon = null;
    target.tradeTitleText = null;
    target.tradeContentText = null;
    target.picParent = null;
    target.tradeViewParent = null;
    target.clEnsure = null;
    target.ensureBtn = null;
    target.tvPlaceholder = null;
    target.cvRedempton = null;
    target.tradeFailText = null;
    target.tv_game_name = null;
    target.tradeFailParent = null;
    target.pwdParent = null;
    target.tradePwdText = null;
    target.gameInfoParent = null;
    target.tradeFullListView = null;
    target.rl_gengduo = null;
    target.ll_detail = null;
    target.backImg = null;
    target.titleText = null;
    target.downImg = null;
    target.shareImg = null;
    target.titleViewParent = null;
    target.jiantou = null;
    target.asd = null;
    target.huangou_btn = null;

    // The anonymous listeners capture the activity, so removing them from the views also breaks
    // the view-to-activity reference. Each holder is then nulled.
    ensureBtnView.setOnClickListener(null);
    ensureBtnView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    downImgView.setOnClickListener(null);
    downImgView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
    huangouBtnView.setOnClickListener(null);
    huangouBtnView = null;
  }
}
