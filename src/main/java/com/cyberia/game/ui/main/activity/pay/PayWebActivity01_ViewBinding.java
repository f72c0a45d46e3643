/*
 * Binds the progress bar and WebView of PayWebActivity01 from its layout and clears both fields on
 * unbind.
 */
package com.cyberia.game.ui.main.activity.pay;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class PayWebActivity01_ViewBinding implements Unbinder {
    private PayWebActivity01 target;

    public PayWebActivity01_ViewBinding(PayWebActivity01 target) {
        // Searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PayWebActivity01_ViewBinding(PayWebActivity01 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so both
        // fields are set once the constructor returns.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.wv = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wv'", WebView.class);
    }

    @Override
    public void unbind() {
        PayWebActivity01 target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.wv = null;
    }
}
