/*
 * Connects HandPickFragment's layout views to its fields by id and sends clicks on eight of them
 * to the fragment's onViewClicked. The constructor resolves each view through Utils, so a missing
 * id or a wrong view type fails at binding time. Each clickable view is also cast to its field
 * type and kept in its own View field, so unbind can remove its listener. unbind clears every
 * fragment field, detaches each stored listener and nulls the stored references; a second call
 * throws because target is already null.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
import com.sunfusheng.marqueeview.MarqueeView;

import ezy.ui.layout.LoadingLayout;

public class HandPickFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value marks the bindings as
     * already cleared.
     */
    private HandPickFragment target;
    /**
     * Each of these eight fields holds one clickable view for unbind: view5a9 is ll_xinyou,
     * view5bb ll_vip, view5be zhjy, view5a7 ll_ljzx, view5c1 ll_zk, view5b9 signImage, view5a3
     * iv_djs and view5c4 rl_flk.
     */
    private View view5a3;
    private View view5a7;
    private View view5be;
    private View view5a9;
    private View view5bb;
    private View view5c1;
    private View view5b9;
    private View view5c4;
    /**
     * target is final so the anonymous listeners can capture it. They call that fragment directly,
     * not this.target, so they keep forwarding clicks until unbind removes them.
     */
    public HandPickFragment_ViewBinding(final HandPickFragment target, View source) {
        this.target = target;
        // A required lookup throws if source has no view with the id or the view has another type;
        // the quoted text names the field in that error.
        target.loadingLayout =  Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingLayout'", LoadingLayout.class);
        // Clickable views take two steps: findRequiredView fetches the plain View, then castView
        // checks its type. The same View object is both stored in the fragment field and given the
        // listener.
        View view = Utils.findRequiredView(source, R.id.ll_xinyou, "field 'll_xinyou' and method 'onViewClicked'");
        target.ll_xinyou =  Utils.castView(view, R.id.ll_xinyou, "field 'll_xinyou'", LinearLayout.class);
        view5a9 = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession.
        // All eight views forward the tapped View to the same onViewClicked, which has to tell
        // them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.ll_vip, "field 'll_vip' and method 'onViewClicked'");
        target.ll_vip =  Utils.castView(view2, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
        view5bb = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.zhjy, "field 'zhjy' and method 'onViewClicked'");
        target.zhjy =  Utils.castView(view3, R.id.zhjy, "field 'zhjy'", LinearLayout.class);
        view5be = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.ll_ljzx, "field 'll_ljzx' and method 'onViewClicked'");
        target.ll_ljzx =  Utils.castView(view4, R.id.ll_ljzx, "field 'll_ljzx'", LinearLayout.class);
        view5a7 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.ll_zk, "field 'll_zk' and method 'onViewClicked'");
        target.ll_zk =  Utils.castView(view5, R.id.ll_zk, "field 'll_zk'", LinearLayout.class);
        view5c1 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling are resolved in a single typed lookup and get no stored
        // View field.
        target.banner_main_zbtj =  Utils.findRequiredViewAsType(source, R.id.banner_main_zbtj, "field 'banner_main_zbtj'", BGABanner.class);
        target.iv_bga_one =  Utils.findRequiredViewAsType(source, R.id.iv_bga_one, "field 'iv_bga_one'", ImageFilterView.class);
        // Several fields are named differently from their ids, e.g. gameIcon comes from
        // R.id.game_icon, and downBtn, a RelativeLayout, comes from R.id.down_btn.
        target.gameIcon =  Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
        target.gameName =  Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
        target.gameIntro =  Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'gameIntro'", TextView.class);
        target.down_text =  Utils.findRequiredViewAsType(source, R.id.down_text, "field 'down_text'", TextView.class);
        target.downBtn =  Utils.findRequiredViewAsType(source, R.id.down_btn, "field 'downBtn'", RelativeLayout.class);
        target.game_top_parent =  Utils.findRequiredViewAsType(source, R.id.game_top_parent, "field 'game_top_parent'", LinearLayout.class);
        target.tv_zbname =  Utils.findRequiredViewAsType(source, R.id.tv_zbname, "field 'tv_zbname'", TextView.class);
        target.ll_biaoqian =  Utils.findRequiredViewAsType(source, R.id.ll_biaoqian, "field 'll_biaoqian'", LinearLayout.class);
        target.rl_zbtj =  Utils.findRequiredViewAsType(source, R.id.rl_zbtj, "field 'rl_zbtj'", RelativeLayout.class);
        // signImage, iv_djs and rl_flk are wired the same way as the five clickable layouts above.
        View view6 = Utils.findRequiredView(source, R.id.sign_image, "field 'signImage' and method 'onViewClicked'");
        target.signImage =  Utils.castView(view6, R.id.sign_image, "field 'signImage'", ImageView.class);
        view5b9 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.iv_djs, "field 'iv_djs' and method 'onViewClicked'");
        target.iv_djs =  Utils.castView(view7, R.id.iv_djs, "field 'iv_djs'", ImageView.class);
        view5a3 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_new_hd =  Utils.findRequiredViewAsType(source, R.id.tv_new_hd, "field 'tv_new_hd'", TextView.class);
        target.tv_time =  Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        View view8 = Utils.findRequiredView(source, R.id.rl_flk, "field 'rl_flk' and method 'onViewClicked'");
        target.rl_flk =  Utils.castView(view8, R.id.rl_flk, "field 'rl_flk'", RelativeLayout.class);
        view5c4 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_quanbu is only bound; it gets no listener.
        target.rl_quanbu =  Utils.findRequiredViewAsType(source, R.id.rl_quanbu, "field 'rl_quanbu'", RelativeLayout.class);
        // recyclerview and mPager are both RecyclerView; mPager is bound from R.id.viewpager.
        target.recyclerview =  Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout =  Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mPager =  Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", RecyclerView.class);
        target.iv_yingdi =  Utils.findRequiredViewAsType(source, R.id.iv_yingdi, "field 'iv_yingdi'", ImageView.class);
        target.iv_yingdi02 =  Utils.findRequiredViewAsType(source, R.id.iv_yingdi02, "field 'iv_yingdi02'", ImageView.class);
        // hIndicator uses the app's RecyclerViewIndicator class, so the layout must declare that
        // exact type at R.id.hIndicator.
        target.hIndicator =  Utils.findRequiredViewAsType(source, R.id.hIndicator, "field 'hIndicator'", RecyclerViewIndicator.class);
        // cvMarqueeView is the CardView at R.id.cv_marquee_view, and marqueeView comes from
        // R.id.marquee_view_recommend.
        target.cvMarqueeView =  Utils.findRequiredViewAsType(source, R.id.cv_marquee_view, "field 'cvMarqueeView'", CardView.class);
        target.marqueeView =  Utils.findRequiredViewAsType(source, R.id.marquee_view_recommend, "field 'marqueeView'", MarqueeView.class);
        target.tvDetails =  Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
        // scrollView is a NestedScrollView; declaring a different type in the layout fails here.
        target.scrollView =  Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    }
    @Override
    public void unbind() {
        HandPickFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, and the local copy is used for the rest, so any
        // later unbind trips the guard.
        this.target = null;
        // Every field assigned in the constructor is set back to null, which drops the fragment's
        // references to its views.
        target.loadingLayout = null;
        target.ll_xinyou = null;
        target.ll_vip = null;
        target.zhjy = null;
        target.ll_ljzx = null;
        target.ll_zk = null;
        target.banner_main_zbtj = null;
        target.iv_bga_one = null;
        target.gameIcon = null;
        target.gameName = null;
        target.gameIntro = null;
        target.down_text = null;
        target.downBtn = null;
        target.game_top_parent = null;
        target.tv_zbname = null;
        target.ll_biaoqian = null;
        target.rl_zbtj = null;
        target.signImage = null;
        target.iv_djs = null;
        target.tv_new_hd = null;
        target.tv_time = null;
        target.rl_flk = null;
        target.rl_quanbu = null;
        target.recyclerview = null;
        target.refreshLayout = null;
        target.mPager = null;
        target.iv_yingdi = null;
        target.iv_yingdi02 = null;
        target.hIndicator = null;
        target.cvMarqueeView = null;
        target.marqueeView = null;
        target.tvDetails = null;
        target.scrollView = null;
        // Listeners are removed from the stored views in the constructor's binding order, and each
        // reference is nulled right after. Without this, the views would keep listeners that
        // capture the fragment.
        view5a9.setOnClickListener(null);
        view5a9 = null;
        view5bb.setOnClickListener(null);
        view5bb = null;
        view5be.setOnClickListener(null);
        view5be = null;
        view5a7.setOnClickListener(null);
        view5a7 = null;
        view5c1.setOnClickListener(null);
        view5c1 = null;
        view5b9.setOnClickListener(null);
        view5b9 = null;
        view5a3.setOnClickListener(null);
        view5a3 = null;
        view5c4.setOnClickListener(null);
        view5c4 = null;
    }
}
