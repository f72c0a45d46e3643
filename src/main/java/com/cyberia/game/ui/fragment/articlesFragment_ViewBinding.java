/*
 * Looks up the title, back button, list, refresh layout and loading layout by id and assigns them
 * to the activity's fields, then clears them on unbind. The one-argument constructor searches the
 * window's decor view, so the content view has to be set before it runs, or the required lookups
 * fail.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class articlesFragment_ViewBinding implements Unbinder {
  private articlesFragment target;

  @UiThread
  public articlesFragment_ViewBinding(articlesFragment target) {
    // Delegates with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public articlesFragment_ViewBinding(articlesFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tv_title'", TextView.class);
    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ExpandListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    articlesFragment target = this.target;
    // A second unbind throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tradeListView = null;
    target.refreshLayout = null;
    target.loading = null;
    target.back_img = null;
  }
}
