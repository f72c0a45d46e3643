/*
 * Wires HomeActivity's views, found under a root view, into the activity's fields and sends clicks
 * on four of them to its single onViewClicked handler. The constructor looks up each id under the
 * source view and casts it to the field's type. For each clickable view, it also keeps the view in
 * a private field and attaches a debouncing listener. unbind reverses this: it clears the target
 * reference first, nulls every bound field, then detaches and drops each stored listener view, so
 * it can succeed only once per binding.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private HomeActivity target;

  /**
   * Kept only so unbind can detach the listener; each of the four view fields holds one clickable
   * view.
   */
  private View view2131296553;

  private View view2131296443;

  private View view2131296719;

  private View view2131296551;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onViewClicked'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    view2131296553 = view;
    // All four listeners call the same handler, which must tell views apart by id; each listener
    // captures target, so the activity stays reachable from the view until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gameTypeView is bound as a plain View, so no cast is needed.
    target.gameTypeView = Utils.findRequiredView(source, R.id.game_type_view, "field 'gameTypeView'");
    target.rvTopOption = Utils.findRequiredViewAsType(source, R.id.rv_top_option, "field 'rvTopOption'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ifv_search, "field 'homeSearchEdit' and method 'onViewClicked'");
    target.homeSearchEdit = Utils.castView(view, R.id.ifv_search, "field 'homeSearchEdit'", ImageFilterView.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.share_img = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'share_img'", TextView.class);
    target.gameRankView = Utils.findRequiredView(source, R.id.game_rank_view, "field 'gameRankView'");
    target.gameTypeText = Utils.findRequiredViewAsType(source, R.id.game_type_text, "field 'gameTypeText'", TextView.class);
    target.gameRankText = Utils.findRequiredViewAsType(source, R.id.game_rank_text, "field 'gameRankText'", TextView.class);
    target.top_parent = Utils.findRequiredViewAsType(source, R.id.top_parent, "field 'top_parent'", ConstraintLayout.class);
    target.rl_xs = Utils.findRequiredViewAsType(source, R.id.rl_xs, "field 'rl_xs'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.actionBtn2, "field 'actionBtn2' and method 'onViewClicked'");
    target.actionBtn2 = Utils.castView(view, R.id.actionBtn2, "field 'actionBtn2'", QMUIRoundButton.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frame_layout_home = Utils.findRequiredViewAsType(source, R.id.frame_layout_home, "field 'frame_layout_home'", FrameLayout.class);
    target.ivTipMsg = Utils.findRequiredViewAsType(source, R.id.iv_tip_msg, "field 'ivTipMsg'", ImageView.class);
    // iv_download is wired for clicks only and has no field in the activity, so unbind has no
    // field to null for it.
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'onViewClicked'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second call fails here instead of running the null assignments and listener removals
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotification = null;
    target.gameTypeView = null;
    target.rvTopOption = null;
    target.homeSearchEdit = null;
    target.share_img = null;
    target.gameRankView = null;
    target.gameTypeText = null;
    target.gameRankText = null;
    target.top_parent = null;
    target.rl_xs = null;
    target.actionBtn2 = null;
    target.frame_layout_home = null;
    target.ivTipMsg = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the captured target.
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
