/*
 * Binds the pager and the two tab labels of VideosActivity and routes taps on both labels to its
 * onViewClicked. Each label's view is kept in a field so unbind can remove its click listener
 * before dropping the reference. Lookups are required, so a missing id or a view of the wrong type
 * fails when binding.
 */
package com.cyberia.game.ui.main.videogame;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

public class VideosActivity_ViewBinding implements Unbinder {
  private VideosActivity target;

  /**
   * Held only so unbind can detach the listener from this exact view.
   */
  private View gameTypeTextView;
  private View gameRankTextView;

  public VideosActivity_ViewBinding(VideosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideosActivity_ViewBinding(final VideosActivity target, View source) {
    this.target = target;

    View view;
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    view = Utils.findRequiredView(source, R.id.game_type_text, "field 'gameTypeText' and method 'onViewClicked'");
    target.gameTypeText = Utils.castView(view, R.id.game_type_text, "field 'gameTypeText'", TextView.class);
    gameTypeTextView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been let
    // through, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'gameRankText' and method 'onViewClicked'");
    target.gameRankText = Utils.castView(view, R.id.game_rank_text, "field 'gameRankText'", TextView.class);
    gameRankTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.gameTypeText = null;
    target.gameRankText = null;

    // Listeners are cleared before the view fields are nulled, so the labels stop calling into the
    // released activity.
    gameTypeTextView.setOnClickListener(null);
    gameTypeTextView = null;
    gameRankTextView.setOnClickListener(null);
    gameRankTextView = null;
  }
}
