/*
 * Binds HomeKFActivity's tab labels, underline views, pager, back button and search row, found
 * under a root view, into the activity's fields, and sends clicks on five of them to
 * onViewClicked. Each clickable view is kept in a private field so unbind can later detach its
 * debouncing listener. unbind nulls every field it set, and it throws if the binding was already
 * cleared.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

public class HomeKFActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; its null value is what rejects a second unbind.
   */
  private HomeKFActivity target;

  /**
   * These five fields keep the clickable views for unbind; nothing else reads them.
   */
  private View view2131296914;

  private View view2131296894;

  private View view2131296880;

  private View view2131297706;

  private View view2131296441;

  public HomeKFActivity_ViewBinding(HomeKFActivity target) {
    // Searches the whole window, so the activity's layout must already be set, or findRequiredView
    // throws for the first id.
    this(target, target.getWindow().getDecorView());
  }

  public HomeKFActivity_ViewBinding(final HomeKFActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes findRequiredView or castView throw, naming
    // the field from this description string.
    view = Utils.findRequiredView(source, R.id.game_type_text, "field 'gameTypeText' and method 'onViewClicked'");
    target.gameTypeText = Utils.castView(view, R.id.game_type_text, "field 'gameTypeText'", TextView.class);
    view2131296914 = view;
    // Each listener captures target, so all five views route to the same onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'gameRankText' and method 'onViewClicked'");
    target.gameRankText = Utils.castView(view, R.id.game_rank_text, "field 'gameRankText'", TextView.class);
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_new_text, "field 'gameNewText' and method 'onViewClicked'");
    target.gameNewText = Utils.castView(view, R.id.game_new_text, "field 'gameNewText'", TextView.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
    view2131297706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewPage gets no listener here; the activity adds its own page listener in initViewPage.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    // The underline views are bound as plain Views, so no cast is needed.
    target.gameTypeView = Utils.findRequiredView(source, R.id.game_type_view, "field 'gameTypeView'");
    target.gameRankView = Utils.findRequiredView(source, R.id.game_rank_view, "field 'gameRankView'");
    target.gameNewView = Utils.findRequiredView(source, R.id.game_new_view, "field 'gameNewView'");
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onViewClicked'");
    target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeKFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameTypeText = null;
    target.gameRankText = null;
    target.gameNewText = null;
    target.back_img = null;
    target.viewPage = null;
    target.gameTypeView = null;
    target.gameRankView = null;
    target.gameNewView = null;
    target.rl_search = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the captured target.
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131297706.setOnClickListener(null);
    view2131297706 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
  }
}
