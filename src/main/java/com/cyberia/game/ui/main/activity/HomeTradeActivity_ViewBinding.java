/*
 * Connects HomeTradeActivity's bound fields and click handler to the views of its layout. The
 * constructor looks up each required view in source and assigns the typed fields. For each of the
 * nine clickable ids it keeps the view in a field and installs a DebouncingOnClickListener that
 * forwards to target.onViewClicked. unbind reverses all of this once: it nulls the activity's
 * fields, removes every listener and drops the kept views.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class HomeTradeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private HomeTradeActivity target;

    /**
     * Clickable views kept only so unbind can detach their listeners; each is assigned once in the
     * constructor.
     */
    private View view2131297144;
    private View view2131297224;
    private View view2131297317;
    private View view2131298538;
    private View view2131298551;
    private View view2131298086;
    private View view2131298092;
    private View view2131298094;
    private View view2131298115;

    /**
     * Searches the whole window's decor view, so the activity's layout must already be set or the
     * required lookups fail.
     */
    @UiThread
    public HomeTradeActivity_ViewBinding(HomeTradeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeTradeActivity_ViewBinding(final HomeTradeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description when the id is missing or the
        // view has another type, which names the field in the error.
        target.tvTrade = Utils.findRequiredViewAsType(source, R.id.rv_trade, "field 'tvTrade'", RecyclerView.class);
        // ll_back is looked up once and used both as a field and as a click target, so the
        // description names both.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onViewClicked'");
        target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", RelativeLayout.class);
        view2131297224 = view;
        // The debouncing listener drops rapid repeated taps, so onViewClicked is not run twice for
        // one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        target.ifvRecommend = Utils.findRequiredViewAsType(source, R.id.ifv_recommend, "field 'ifvRecommend'", ImageFilterView.class);
        target.tvLatestPublish = Utils.findRequiredViewAsType(source, R.id.tv_latest_publish, "field 'tvLatestPublish'", TextView.class);
        target.ifvLatestPublish = Utils.findRequiredViewAsType(source, R.id.ifv_latest_publish, "field 'ifvLatestPublish'", ImageFilterView.class);
        // Views bound only for clicks get no field on the activity; their description names just
        // the method.
        view = Utils.findRequiredView(source, R.id.trade_cjdt_parent, "method 'onViewClicked'");
        view2131298086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.trade_wymh_parent, "method 'onViewClicked'");
        view2131298115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.trade_jyjl_parent, "method 'onViewClicked'");
        view2131298092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.trade_lxkf_parent, "method 'onViewClicked'");
        view2131298094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xhhs, "method 'onViewClicked'");
        view2131297317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onViewClicked'");
        view2131297144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_recommend, "method 'onViewClicked'");
        view2131298551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_latest_publish, "method 'onViewClicked'");
        view2131298538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * target is read and cleared before anything else, so a second call throws
     * IllegalStateException instead of touching null fields.
     */
    @Override
    public void unbind() {
        HomeTradeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTrade = null;
        target.ll_back = null;
        target.etSearch = null;
        target.refreshLayout = null;
        target.loading = null;
        target.tvRecommend = null;
        target.ifvRecommend = null;
        target.tvLatestPublish = null;
        target.ifvLatestPublish = null;

        // Removing each listener means these views no longer point at the activity through the
        // anonymous listeners.
        view2131297224.setOnClickListener(null);
        view2131297224 = null;
        view2131298086.setOnClickListener(null);
        view2131298086 = null;
        view2131298115.setOnClickListener(null);
        view2131298115 = null;
        view2131298092.setOnClickListener(null);
        view2131298092 = null;
        view2131298094.setOnClickListener(null);
        view2131298094 = null;
        view2131297317.setOnClickListener(null);
        view2131297317 = null;
        view2131297144.setOnClickListener(null);
        view2131297144 = null;
        view2131298551.setOnClickListener(null);
        view2131298551 = null;
        view2131298538.setOnClickListener(null);
        view2131298538 = null;
    }
}
