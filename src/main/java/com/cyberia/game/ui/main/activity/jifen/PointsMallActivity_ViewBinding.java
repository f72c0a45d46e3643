/*
 * Connects PointsMallActivity to its layout with ButterKnife. The constructor finds each view by
 * id and casts it into the activity's matching field. It gives every clickable view a debouncing
 * listener that forwards to onViewClicked, and keeps that view in a field of its own so unbind can
 * detach the listener later. unbind may run only once after construction: it nulls the activity's
 * fields and listeners, and a second call throws.
 */
package com.cyberia.game.ui.main.activity.jifen;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

/**
 * Holds the activity between construction and unbind; unbind sets it to null, which is also how a
 * repeated call is detected.
 */
public class PointsMallActivity_ViewBinding implements Unbinder {
    private PointsMallActivity target;

    /**
     * One field per view that got a click listener, fourteen in all, matching the ids in the
     * activity's OnClick annotation; unbind walks them to remove the listeners.
     */
    private View view7f0900c4;
    private View view7f090241;
    private View view7f0907ef;
    private View view7f090805;
    private View view7f09039e;
    private View view7f090266;
    private View view7f090298;
    private View view7f090591;
    private View view7f090592;
    private View view7f0908de;
    private View view7f0908df;
    private View view7f0908e5;
    private View view7f0908db;
    private View view7f0908f4;

    /**
     * Binds against the activity's window decor view, so the content view must already be set when
     * this runs, or the required lookups fail.
     */
    public PointsMallActivity_ViewBinding(PointsMallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks every view up inside source; each lookup stands alone, but every id named here must
     * exist in that hierarchy.
     */
    public PointsMallActivity_ViewBinding(final PointsMallActivity target, View source) {
        this.target = target;

        // Temporary reused for each view that is both a field and a click target.
        View view;
        // The quoted text names the field and method; ButterKnife puts it into the error it raises
        // when the id is absent or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
        view7f0900c4 = view;
        // The debouncing listener ignores a tap that arrives before the previous one has been
        // dispatched; the clicked view is passed on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fulib_game, "field 'fulib_game' and method 'onViewClicked'");
        target.fulib_game = Utils.castView(view, R.id.fulib_game, "field 'fulib_game'", TextView.class);
        view7f090241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_me_jifen, "field 'tv_me_jifen' and method 'onViewClicked'");
        target.tv_me_jifen = Utils.castView(view, R.id.tv_me_jifen, "field 'tv_me_jifen'", TextView.class);
        view7f0907ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are only looked up and cast, so they get no entry among the
        // listener fields.
        target.tvIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_integral_count, "field 'tvIntegralCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_obtain_jifen, "field 'tv_obtain_jifen' and method 'onViewClicked'");
        target.tv_obtain_jifen = Utils.castView(view, R.id.tv_obtain_jifen, "field 'tv_obtain_jifen'", TextView.class);
        view7f090805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cast to the custom ViewPagerFixed type; the view in the layout must be of that class or
        // the cast fails.
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
        view = Utils.findRequiredView(source, R.id.jifen_piingtai, "field 'jifen_piingtai' and method 'onViewClicked'");
        target.jifen_piingtai = Utils.castView(view, R.id.jifen_piingtai, "field 'jifen_piingtai'", RelativeLayout.class);
        view7f09039e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_lipin, "field 'game_lipin' and method 'onViewClicked'");
        target.game_lipin = Utils.castView(view, R.id.game_lipin, "field 'game_lipin'", RelativeLayout.class);
        view7f090266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_xianshi, "field 'game_xianshi' and method 'onViewClicked'");
        target.game_xianshi = Utils.castView(view, R.id.game_xianshi, "field 'game_xianshi'", RelativeLayout.class);
        view7f090298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_me_jilu, "field 'rel_me_jilu' and method 'onViewClicked'");
        target.rel_me_jilu = Utils.castView(view, R.id.rel_me_jilu, "field 'rel_me_jilu'", RelativeLayout.class);
        view7f090591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_me_libao, "field 'rel_me_libao' and method 'onViewClicked'");
        target.rel_me_libao = Utils.castView(view, R.id.rel_me_libao, "field 'rel_me_libao'", RelativeLayout.class);
        view7f090592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three tab labels restyled by showSelectView.
        target.game_type_text = Utils.findRequiredViewAsType(source, R.id.game_type_text, "field 'game_type_text'", TextView.class);
        target.game_rank_text = Utils.findRequiredViewAsType(source, R.id.game_rank_text, "field 'game_rank_text'", TextView.class);
        target.game_xianshi_text = Utils.findRequiredViewAsType(source, R.id.game_xianshi_text, "field 'game_xianshi_text'", TextView.class);
        // Text and indicator image for the platform tab, recoloured and shown or hidden by
        // resetOptionStatus.
        target.tvExchangePlatform = Utils.findRequiredViewAsType(source, R.id.tv_exchange_platform_currency, "field 'tvExchangePlatform'", TextView.class);
        target.ifvExchangePlatform = Utils.findRequiredViewAsType(source, R.id.ifv_exchange_platform, "field 'ifvExchangePlatform'", ImageFilterView.class);
        view = Utils.findRequiredView(source, R.id.v_exchange_gift, "field 'vExchangeGift' and method 'onViewClicked'");
        // vExchangeGift is declared as a plain View, so it is stored without a cast.
        target.vExchangeGift = view;
        view7f0908de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvExchangeGift = Utils.findRequiredViewAsType(source, R.id.tv_exchange_game_gift, "field 'tvExchangeGift'", TextView.class);
        target.ifvExchangeGift = Utils.findRequiredViewAsType(source, R.id.ifv_exchange_gift, "field 'ifvExchangeGift'", ImageFilterView.class);
        view = Utils.findRequiredView(source, R.id.v_exchange_limit, "field 'vExchangeLimit' and method 'onViewClicked'");
        target.vExchangeLimit = view;
        view7f0908df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvExchangeLimit = Utils.findRequiredViewAsType(source, R.id.tv_exchange_limit, "field 'tvExchangeLimit'", TextView.class);
        target.ifvExchangeLimit = Utils.findRequiredViewAsType(source, R.id.ifv_exchange_limit, "field 'ifvExchangeLimit'", ImageFilterView.class);
        // v_gift_bag, v_detail_integral and v_platform_currency are click targets only: the
        // activity has no field for them, so just the listener is attached and the view kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.v_gift_bag, "method 'onViewClicked'");
        view7f0908e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_detail_integral, "method 'onViewClicked'");
        view7f0908db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_platform_currency, "method 'onViewClicked'");
        view7f0908f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Takes the target and nulls the field before any other work, so a second call finds null
        // and throws instead of clearing twice.
        PointsMallActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all twenty-two view fields the constructor assigned; any activity method that
        // touches these views after this point meets null.
        target.backImg = null;
        target.fulib_game = null;
        target.tv_me_jifen = null;
        target.tvIntegralCount = null;
        target.tv_obtain_jifen = null;
        target.viewPage = null;
        target.jifen_piingtai = null;
        target.game_lipin = null;
        target.game_xianshi = null;
        target.rel_me_jilu = null;
        target.rel_me_libao = null;
        target.game_type_text = null;
        target.game_rank_text = null;
        target.game_xianshi_text = null;
        target.tvExchangePlatform = null;
        target.ifvExchangePlatform = null;
        target.vExchangeGift = null;
        target.tvExchangeGift = null;
        target.ifvExchangeGift = null;
        target.vExchangeLimit = null;
        target.tvExchangeLimit = null;
        target.ifvExchangeLimit = null;

        // Each kept view is detached from its listener and then forgotten; this needs all fourteen
        // fields to be set, which the constructor ensures because every lookup there is required.
        view7f0900c4.setOnClickListener(null);
        view7f0900c4 = null;
        view7f090241.setOnClickListener(null);
        view7f090241 = null;
        view7f0907ef.setOnClickListener(null);
        view7f0907ef = null;
        view7f090805.setOnClickListener(null);
        view7f090805 = null;
        view7f09039e.setOnClickListener(null);
        view7f09039e = null;
        view7f090266.setOnClickListener(null);
        view7f090266 = null;
        view7f090298.setOnClickListener(null);
        view7f090298 = null;
        view7f090591.setOnClickListener(null);
        view7f090591 = null;
        view7f090592.setOnClickListener(null);
        view7f090592 = null;
        view7f0908de.setOnClickListener(null);
        view7f0908de = null;
        view7f0908df.setOnClickListener(null);
        view7f0908df = null;
        view7f0908e5.setOnClickListener(null);
        view7f0908e5 = null;
        view7f0908db.setOnClickListener(null);
        view7f0908db = null;
        view7f0908f4.setOnClickListener(null);
        view7f0908f4 = null;
    }
}
