package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

/**
 * Binds the views of a ComplaintFeedbackActivity to its fields and routes the two tab titles and
 * the back button to its onViewClicked handler.
 */
public class ComplaintFeedbackActivity_ViewBinding implements Unbinder {
  private ComplaintFeedbackActivity target;

  private View viewGameTypeText;

  private View viewGameRankText;

  private View viewBackImg;

  @UiThread
  public ComplaintFeedbackActivity_ViewBinding(ComplaintFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintFeedbackActivity_ViewBinding(final ComplaintFeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.game_type_text, "field 'gameTypeText' and method 'onViewClicked'");
    target.gameTypeText = Utils.castView(view, R.id.game_type_text, "field 'gameTypeText'", TextView.class);
    viewGameTypeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gameTypeView = Utils.findRequiredViewAsType(source, R.id.game_type_view, "field 'gameTypeView'", ImageFilterView.class);
    view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'gameRankText' and method 'onViewClicked'");
    target.gameRankText = Utils.castView(view, R.id.game_rank_text, "field 'gameRankText'", TextView.class);
    viewGameRankText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gameRankView = Utils.findRequiredViewAsType(source, R.id.game_rank_view, "field 'gameRankView'", ImageFilterView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameTypeText = null;
    target.gameTypeView = null;
    target.gameRankText = null;
    target.gameRankView = null;
    target.backImg = null;
    target.viewPage = null;

    viewGameTypeText.setOnClickListener(null);
    viewGameTypeText = null;
    viewGameRankText.setOnClickListener(null);
    viewGameRankText = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
