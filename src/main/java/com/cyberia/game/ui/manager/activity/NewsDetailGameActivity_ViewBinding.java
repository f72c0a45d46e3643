/*
 * Binds NewsDetailGameActivity's annotated TextView and WebView fields to views through
 * ButterKnife's Utils, looking them up under the window's decor view when given only the activity.
 * No listeners are set here, since connect_service gets its listener in initView. unbind therefore
 * only clears the target and each field, and it throws if called twice.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class NewsDetailGameActivity_ViewBinding implements Unbinder {
  private NewsDetailGameActivity target;

  public NewsDetailGameActivity_ViewBinding(NewsDetailGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailGameActivity_ViewBinding(NewsDetailGameActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks the id or holds
    // another view type, so the layout must define all eight ids.
    target.newsContent = Utils.findRequiredViewAsType(source, R.id.news_content, "field 'newsContent'", WebView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
    target.game_fu = Utils.findRequiredViewAsType(source, R.id.game_fu, "field 'game_fu'", TextView.class);
    target.act_name = Utils.findRequiredViewAsType(source, R.id.act_name, "field 'act_name'", TextView.class);
    target.get_method = Utils.findRequiredViewAsType(source, R.id.get_method, "field 'get_method'", TextView.class);
    target.act_time = Utils.findRequiredViewAsType(source, R.id.act_time, "field 'act_time'", TextView.class);
    target.connect_service = Utils.findRequiredViewAsType(source, R.id.connect_service, "field 'connect_service'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsDetailGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind hit the check above.
    this.target = null;

    target.newsContent = null;
    target.contentText = null;
    target.game_name = null;
    target.game_fu = null;
    target.act_name = null;
    target.get_method = null;
    target.act_time = null;
    target.connect_service = null;
  }
}
