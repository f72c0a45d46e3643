/*
 * Connects KaifuActivity's ButterKnife fields to views in its layout and routes taps on back_img
 * to onViewClicked through a DebouncingOnClickListener. The back view is also kept in view7f0900c4
 * so that unbind can detach that listener. Unbind nulls the four fields, removes the listener and
 * throws if it is called a second time.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class KaifuActivity_ViewBinding implements Unbinder {
  private KaifuActivity target;

  private View view7f0900c4;

  public KaifuActivity_ViewBinding(KaifuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KaifuActivity_ViewBinding(final KaifuActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click method, and castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    view7f0900c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tv_kfts = Utils.findRequiredViewAsType(source, R.id.tv_kfts, "field 'tv_kfts'", TextView.class);
    target.gameKFListView = Utils.findRequiredViewAsType(source, R.id.game_kaifu_listview, "field 'gameKFListView'", ListView.class);
  }

  @Override
  public void unbind() {
    KaifuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.tv_kfts = null;
    target.gameKFListView = null;

    // Detaching the listener drops the listener's hold on the activity it captured.
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
  }
}
