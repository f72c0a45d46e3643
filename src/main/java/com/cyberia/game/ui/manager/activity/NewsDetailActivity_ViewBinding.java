/*
 * Binds NewsDetailActivity's annotated fields to views in its layout through ButterKnife's Utils
 * and wires the game panel's click to onViewClicked. The single-argument constructor looks the
 * views up under the window's decor view. unbind clears every reference and the click listener,
 * and it may run only once.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * Holds the game panel view so that unbind can detach its click listener.
   */
  private View view2131296886;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the layout lacks the id or
    // holds another view type.
    target.newsDate = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'newsDate'", TextView.class);
    target.newsContent = Utils.findRequiredViewAsType(source, R.id.news_content, "field 'newsContent'", WebView.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.gameIntro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'gameIntro'", TextView.class);
    target.downText = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'downText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    // One lookup serves both the gameParent field and the click handler. DebouncingOnClickListener
    // filters out rapid repeated taps before onViewClicked runs.
    view = Utils.findRequiredView(source, R.id.game_parent, "field 'gameParent' and method 'onViewClicked'");
    target.gameParent = Utils.castView(view, R.id.game_parent, "field 'gameParent'", LinearLayout.class);
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsDate = null;
    target.newsContent = null;
    target.gameIcon = null;
    target.gameName = null;
    target.gameIntro = null;
    target.downText = null;
    target.contentText = null;
    target.gameParent = null;

    // Detaching the listener stops taps from calling back into an activity that has been unbound.
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
  }
}
