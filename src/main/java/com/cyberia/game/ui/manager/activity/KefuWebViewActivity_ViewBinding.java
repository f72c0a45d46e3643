/*
 * Binds the progress bar and the WebView of KefuWebViewActivity, from the window decor view by
 * default or from a given root. It throws if either id is missing or has the wrong type. unbind
 * nulls both fields.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class KefuWebViewActivity_ViewBinding implements Unbinder {
  private KefuWebViewActivity target;

  public KefuWebViewActivity_ViewBinding(KefuWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KefuWebViewActivity_ViewBinding(KefuWebViewActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    KefuWebViewActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
  }
}
