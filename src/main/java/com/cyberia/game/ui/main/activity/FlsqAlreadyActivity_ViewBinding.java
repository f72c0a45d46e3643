/*
 * Finds the eight views of FlsqAlreadyActivity's layout inside a root view, assigns them to the
 * activity's fields, and sends clicks on the back label and both tab labels to onViewClicked. Each
 * lookup throws if its view is missing or has the wrong type. The three clicked views are kept so
 * unbind can clear their listeners along with the activity fields, and a second unbind call
 * throws.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

public class FlsqAlreadyActivity_ViewBinding implements Unbinder {
  private FlsqAlreadyActivity target;

  /**
   * Holds the back_img view only so unbind can detach its listener. The next two fields do the
   * same for the two tab labels.
   */
  private View view2131296452;

  private View view2131296915;

  private View view2131296895;

  /**
   * Searches the whole window's decor view, so the layout must already be set.
   */
  @UiThread
  public FlsqAlreadyActivity_ViewBinding(FlsqAlreadyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlsqAlreadyActivity_ViewBinding(final FlsqAlreadyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    view2131296452 = view;
    // The listener is debounced, so quick repeated taps on back reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.tv_flsqjl = Utils.findRequiredViewAsType(source, R.id.tv_flsqjl, "field 'tv_flsqjl'", TextView.class);
    // viewPage must be a ViewPagerFixed, the type declared by the activity's field.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    // Both tab views are bound as plain Views with no type check, because showSelectView only sets
    // their background color.
    target.gameTypeView = Utils.findRequiredView(source, R.id.game_type_view, "field 'gameTypeView'");
    target.gameRankView = Utils.findRequiredView(source, R.id.game_rank_view, "field 'gameRankView'");
    view = Utils.findRequiredView(source, R.id.game_type_text, "field 'gameTypeText' and method 'onViewClicked'");
    target.gameTypeText = Utils.castView(view, R.id.game_type_text, "field 'gameTypeText'", TextView.class);
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'gameRankText' and method 'onViewClicked'");
    target.gameRankText = Utils.castView(view, R.id.game_rank_text, "field 'gameRankText'", TextView.class);
    view2131296895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlsqAlreadyActivity target = this.target;
    // Clearing target first makes a repeated call fail here rather than touch the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.title_text = null;
    target.tv_flsqjl = null;
    target.viewPage = null;
    target.gameTypeView = null;
    target.gameRankView = null;
    target.gameTypeText = null;
    target.gameRankText = null;

    // Removing the listeners drops the references from the views to the activity that the
    // anonymous listeners hold.
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296895.setOnClickListener(null);
    view2131296895 = null;
  }
}
