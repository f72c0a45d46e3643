package com.cyberia.game.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.adapter.RecyclerViewIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds the views of HandPickFragmentNew. Five clickable views (sign_image, iv_djs, rl_quanbu,
 * adv_close, adv_image) all route to target.onViewClicked, and each is kept in its own field so
 * unbind can detach its listener.
 */
public class HandPickFragmentNew_ViewBinding implements Unbinder {
    private HandPickFragmentNew target;
    private View view5c9;
    private View view3f2;
    private View view5bf;
    private View view0a4;
    private View view0a5;

    public HandPickFragmentNew_ViewBinding(final HandPickFragmentNew target, View source) {
        this.target = target;

        View view;
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.sign_image, "field 'signImage' and method 'onViewClicked'");
        target.signImage = Utils.castView(view, R.id.sign_image, "field 'signImage'", ImageView.class);
        view5c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.adv_image, "field 'adv_image' and method 'onViewClicked'");
        target.adv_image = Utils.castView(view, R.id.adv_image, "field 'adv_image'", ImageView.class);
        view0a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.adv_close, "field 'adv_close' and method 'onViewClicked'");
        target.adv_close = Utils.castView(view, R.id.adv_close, "field 'adv_close'", ImageView.class);
        view0a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.adv_layout = Utils.findRequiredViewAsType(source, R.id.adv_layout, "field 'adv_layout'", RelativeLayout.class);
        target.banner_main_zbtj = Utils.findRequiredViewAsType(source, R.id.banner_main_zbtj, "field 'banner_main_zbtj'", BGABanner.class);
        target.iv_bga_one = Utils.findRequiredViewAsType(source, R.id.iv_bga_one, "field 'iv_bga_one'", ImageFilterView.class);
        target.rl_zbtj = Utils.findRequiredViewAsType(source, R.id.rl_zbtj, "field 'rl_zbtj'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_djs, "field 'iv_djs' and method 'onViewClicked'");
        target.iv_djs = Utils.castView(view, R.id.iv_djs, "field 'iv_djs'", ImageView.class);
        view3f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_quanbu, "field 'rl_quanbu' and method 'onViewClicked'");
        target.rl_quanbu = Utils.castView(view, R.id.rl_quanbu, "field 'rl_quanbu'", RelativeLayout.class);
        view5bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_flk = Utils.findRequiredViewAsType(source, R.id.rl_flk, "field 'rl_flk'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.hIndicator = Utils.findRequiredViewAsType(source, R.id.hIndicator, "field 'hIndicator'", RecyclerViewIndicator.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingLayout'", LoadingLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        HandPickFragmentNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.signImage = null;
        target.adv_image = null;
        target.adv_close = null;
        target.adv_layout = null;
        target.banner_main_zbtj = null;
        target.iv_bga_one = null;
        target.rl_zbtj = null;
        target.iv_djs = null;
        target.tv_time = null;
        target.rl_quanbu = null;
        target.rl_flk = null;
        target.refreshLayout = null;
        target.hIndicator = null;
        target.mPager = null;
        target.loadingLayout = null;
        target.scrollView = null;

        view5c9.setOnClickListener(null);
        view5c9 = null;
        view3f2.setOnClickListener(null);
        view3f2 = null;
        view5bf.setOnClickListener(null);
        view5bf = null;
        view0a4.setOnClickListener(null);
        view0a4 = null;
        view0a5.setOnClickListener(null);
        view0a5 = null;
    }
}
