/*
 * Binds thirteen fields of a TradedSelfListActivity: four header layouts, four texts, four
 * indicator image views and the pager. Each header layout forwards its clicks, with the clicked
 * view, to onViewClicked, which tells them apart by id. The one-argument constructor searches the
 * whole window through the decor view. Each clickable header is also kept in a field of this class
 * so that unbind can remove its listener. unbind nulls all thirteen fields and detaches the four
 * listeners, and a second call throws.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

public class TradedSelfListActivity_ViewBinding implements Unbinder {
    private TradedSelfListActivity target;

    /**
     * These hold the four header views in the order all, bought, selling, sold, so that unbind can
     * clear their click listeners.
     */
    private View view7f09071e;
    private View view7f090721;
    private View view7f090738;
    private View view7f090735;

    @UiThread
    public TradedSelfListActivity_ViewBinding(TradedSelfListActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradedSelfListActivity_ViewBinding(final TradedSelfListActivity target, View source) {
        this.target = target;

        View view;
        target.tradeAllText = Utils.findRequiredViewAsType(source, R.id.trade_all_text, "field 'tradeAllText'", TextView.class);
        target.tradeAllView = Utils.findRequiredViewAsType(source, R.id.trade_all_view, "field 'tradeAllView'", ImageFilterView.class);
        // The header is fetched first and cast afterwards, so the one instance serves both as the
        // tradeAllParent field and as the host of the click listener. The message names both the
        // field and the method, so a missing id is reported against both.
        view = Utils.findRequiredView(source, R.id.trade_all_parent, "field 'tradeAllParent' and method 'onViewClicked'");
        target.tradeAllParent = Utils.castView(view, R.id.trade_all_parent, "field 'tradeAllParent'", RelativeLayout.class);
        view7f09071e = view;
        // Passing p0, the clicked view, lets onViewClicked switch on its id. A click on this
        // header leads to page 0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tradeBuyedText = Utils.findRequiredViewAsType(source, R.id.trade_buyed_text, "field 'tradeBuyedText'", TextView.class);
        target.tradeBuyedView = Utils.findRequiredViewAsType(source, R.id.trade_buyed_view, "field 'tradeBuyedView'", ImageFilterView.class);
        // The bought header uses the same pattern, and onViewClicked maps its id to page 1.
        view = Utils.findRequiredView(source, R.id.trade_buyed_parent, "field 'tradeBuyedParent' and method 'onViewClicked'");
        target.tradeBuyedParent = Utils.castView(view, R.id.trade_buyed_parent, "field 'tradeBuyedParent'", RelativeLayout.class);
        view7f090721 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tradeSellingText = Utils.findRequiredViewAsType(source, R.id.trade_selling_text, "field 'tradeSellingText'", TextView.class);
        target.tradeSellingView = Utils.findRequiredViewAsType(source, R.id.trade_selling_view, "field 'tradeSellingView'", ImageFilterView.class);
        // The selling header uses the same pattern, and onViewClicked maps its id to page 2.
        view = Utils.findRequiredView(source, R.id.trade_selling_parent, "field 'tradeSellingParent' and method 'onViewClicked'");
        target.tradeSellingParent = Utils.castView(view, R.id.trade_selling_parent, "field 'tradeSellingParent'", RelativeLayout.class);
        view7f090738 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tradeSelledText = Utils.findRequiredViewAsType(source, R.id.trade_selled_text, "field 'tradeSelledText'", TextView.class);
        target.tradeSelledView = Utils.findRequiredViewAsType(source, R.id.trade_selled_view, "field 'tradeSelledView'", ImageFilterView.class);
        // The sold header uses the same pattern, and onViewClicked maps its id to page 3.
        view = Utils.findRequiredView(source, R.id.trade_selled_parent, "field 'tradeSelledParent' and method 'onViewClicked'");
        target.tradeSelledParent = Utils.castView(view, R.id.trade_selled_parent, "field 'tradeSelledParent'", RelativeLayout.class);
        view7f090735 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pager gets no listener here. The activity attaches its own page-change listener in
        // initViewPage.
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradedSelfListActivity target = this.target;
        // The first unbind nulls target, so any later call throws IllegalStateException instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the order they were bound, so the binding no longer keeps the
        // activity's views reachable.
        target.tradeAllText = null;
        target.tradeAllView = null;
        target.tradeAllParent = null;
        target.tradeBuyedText = null;
        target.tradeBuyedView = null;
        target.tradeBuyedParent = null;
        target.tradeSellingText = null;
        target.tradeSellingView = null;
        target.tradeSellingParent = null;
        target.tradeSelledText = null;
        target.tradeSelledView = null;
        target.tradeSelledParent = null;
        target.viewPage = null;

        // Each listener captures target, so removing all four cuts the header views' hold on the
        // activity before the view fields are dropped.
        view7f09071e.setOnClickListener(null);
        view7f09071e = null;
        view7f090721.setOnClickListener(null);
        view7f090721 = null;
        view7f090738.setOnClickListener(null);
        view7f090738 = null;
        view7f090735.setOnClickListener(null);
        view7f090735 = null;
    }
}
