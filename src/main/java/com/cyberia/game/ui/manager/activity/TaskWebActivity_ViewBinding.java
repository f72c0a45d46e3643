/*
 * Binds eight views of a TaskWebActivity to its fields by resource id and clears them again. The
 * one-argument constructor searches the activity's whole window. The two-argument constructor
 * looks up each id under the given root and casts it to the field's type. unbind nulls every
 * field, and a second call throws.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class TaskWebActivity_ViewBinding implements Unbinder {
    private TaskWebActivity target;

    @UiThread
    public TaskWebActivity_ViewBinding(TaskWebActivity target) {
        // The window's decor view is the root of the whole view tree, so the lookup finds any view
        // the activity's layout inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskWebActivity_ViewBinding(TaskWebActivity target, View source) {
        this.target = target;

        // Each lookup takes the field name as text so that a missing id or a wrong view type is
        // reported against the field it was meant for.
        target.wv = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wv'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tv_lishi = Utils.findRequiredViewAsType(source, R.id.tv_lishi, "field 'tv_lishi'", TextView.class);
        target.tv_tetle1 = Utils.findRequiredViewAsType(source, R.id.tv_tetle1, "field 'tv_tetle1'", TextView.class);
        target.tv_tetle = Utils.findRequiredViewAsType(source, R.id.tv_tetle, "field 'tv_tetle'", TextView.class);
        target.tv_lishi1 = Utils.findRequiredViewAsType(source, R.id.tv_lishi1, "field 'tv_lishi1'", TextView.class);
        target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        target.rl_back1 = Utils.findRequiredViewAsType(source, R.id.rl_back1, "field 'rl_back1'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskWebActivity target = this.target;
        // The first unbind nulls target, so this guard turns a repeated unbind into an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields are nulled, so the binding is marked as spent even
        // while the fields are being reset.
        this.target = null;

        target.wv = null;
        target.progressBar = null;
        target.tv_lishi = null;
        target.tv_tetle1 = null;
        target.tv_tetle = null;
        target.tv_lishi1 = null;
        target.rl_back = null;
        target.rl_back1 = null;
    }
}
