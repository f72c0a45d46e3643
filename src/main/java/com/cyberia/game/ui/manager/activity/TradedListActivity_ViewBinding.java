/*
 * Binds four fields of a TradedListActivity and routes clicks on back_img to onViewClicked through
 * a DebouncingOnClickListener. The clicked view is also kept in its own field so that unbind can
 * detach the listener. unbind nulls the four fields and removes that listener, and calling it a
 * second time throws.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.FullListView;

public class TradedListActivity_ViewBinding implements Unbinder {
    private TradedListActivity target;

    /**
     * Keeps the back view after binding, because unbind needs it to remove the click listener.
     */
    private View view7f0900c4;

    @UiThread
    public TradedListActivity_ViewBinding(TradedListActivity target) {
        // Using the decor view as the root lets the lookup reach every view in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradedListActivity_ViewBinding(final TradedListActivity target, View source) {
        this.target = target;

        View view;
        target.tradeFullListView = Utils.findRequiredViewAsType(source, R.id.trade_full_list_view, "field 'tradeFullListView'", FullListView.class);
        // The view is fetched and cast in two steps because the same instance serves both as the
        // backImg field and as the host of the click listener.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
        view7f0900c4 = view;
        // The anonymous listener captures target and forwards each accepted click to
        // onViewClicked, which finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        target.selfTitleParent = Utils.findRequiredViewAsType(source, R.id.self_title_parent, "field 'selfTitleParent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradedListActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tradeFullListView = null;
        target.backImg = null;
        target.searchEdit = null;
        target.selfTitleParent = null;

        // Removing the listener drops the back view's hold on the listener, and through it on the
        // activity.
        view7f0900c4.setOnClickListener(null);
        view7f0900c4 = null;
    }
}
