/*
 * Connects DealCollectActivity's annotated fields and its click handler to views in its layout.
 * The constructor finds each view by id, casts it to the field's type and assigns it, then
 * attaches click listeners to the back button and both tabs, and each listener forwards to
 * onViewClicked. unbind reverses all of this by nulling the fields and detaching the listeners; a
 * second call throws IllegalStateException.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

public class DealCollectActivity_ViewBinding implements Unbinder {
  private DealCollectActivity target;

  /**
   * These views are held only so unbind can detach their listeners later.
   */
  private View backImgView;
  private View gameTypeTextView;
  private View gameRankTextView;

  public DealCollectActivity_ViewBinding(DealCollectActivity target) {
    // The window's decor view is the search root, so setContentView must already have run;
    // otherwise the required lookups fail and throw.
    this(target, target.getWindow().getDecorView());
  }

  public DealCollectActivity_ViewBinding(final DealCollectActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    backImgView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap cannot call finish or
    // setCurrentItem twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    target.gameTypeView = Utils.findRequiredViewAsType(source, R.id.game_type_view, "field 'gameTypeView'", ImageFilterView.class);
    target.gameRankView = Utils.findRequiredViewAsType(source, R.id.game_rank_view, "field 'gameRankView'", ImageFilterView.class);
    view = Utils.findRequiredView(source, R.id.game_type_text, "field 'gameTypeText' and method 'onViewClicked'");
    target.gameTypeText = Utils.castView(view, R.id.game_type_text, "field 'gameTypeText'", TextView.class);
    gameTypeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'gameRankText' and method 'onViewClicked'");
    target.gameRankText = Utils.castView(view, R.id.game_rank_text, "field 'gameRankText'", TextView.class);
    gameRankTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DealCollectActivity target = this.target;
    // A null target marks bindings that were already cleared, which makes unbind a single-use
    // operation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.viewPage = null;
    target.gameTypeView = null;
    target.gameRankView = null;
    target.gameTypeText = null;
    target.gameRankText = null;

    // Each anonymous listener captures target, so detaching the listeners drops the views' last
    // references to the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    gameTypeTextView.setOnClickListener(null);
    gameTypeTextView = null;
    gameRankTextView.setOnClickListener(null);
    gameRankTextView = null;
  }
}
