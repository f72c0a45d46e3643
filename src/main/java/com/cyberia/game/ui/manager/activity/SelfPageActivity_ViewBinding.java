package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.TitleTextView;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.widget.CircleImageView;

public class SelfPageActivity_ViewBinding implements Unbinder {
    private SelfPageActivity target;

    private View view7f09057a;
    private View view7f0905c5;
    private View view7f0905ce;
    private View view7f090175;
    private View view7f0900c4;
    private View view7f0901ed;
    private View view7f0900c0;

    public SelfPageActivity_ViewBinding(SelfPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelfPageActivity_ViewBinding(final SelfPageActivity target, View source) {
        this.target = target;

        target.rechargeText = Utils.findRequiredViewAsType(source, R.id.recharge_text, "field 'rechargeText'", TextView.class);
        target.tv_mytiwen = Utils.findRequiredViewAsType(source, R.id.tv_mytiwen, "field 'tv_mytiwen'", TextView.class);
        target.tv_huida = Utils.findRequiredViewAsType(source, R.id.tv_huida, "field 'tv_huida'", TextView.class);
        target.actRecommendView = Utils.findRequiredViewAsType(source, R.id.act_recommend_view, "field 'actRecommendView'", ImageFilterView.class);
        target.v_huida = Utils.findRequiredViewAsType(source, R.id.v_huida, "field 'v_huida'", ImageFilterView.class);
        target.v_tiwen = Utils.findRequiredViewAsType(source, R.id.v_tiwen, "field 'v_tiwen'", ImageFilterView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.recharge_parent, "field 'rechargeParent' and method 'onViewClicked'");
        target.rechargeParent = Utils.castView(view, R.id.recharge_parent, "field 'rechargeParent'", RelativeLayout.class);
        view7f09057a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_huida, "field 'rl_huida' and method 'onViewClicked'");
        target.rl_huida = Utils.castView(view, R.id.rl_huida, "field 'rl_huida'", RelativeLayout.class);
        view7f0905c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mytiwen, "field 'rl_mytiwen' and method 'onViewClicked'");
        target.rl_mytiwen = Utils.castView(view, R.id.rl_mytiwen, "field 'rl_mytiwen'", RelativeLayout.class);
        view7f0905ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.consumeText = Utils.findRequiredViewAsType(source, R.id.consume_text, "field 'consumeText'", TextView.class);
        target.actSignView = Utils.findRequiredViewAsType(source, R.id.act_sign_view, "field 'actSignView'", ImageFilterView.class);
        view = Utils.findRequiredView(source, R.id.consume_parent, "field 'consumeParent' and method 'onViewClicked'");
        target.consumeParent = Utils.castView(view, R.id.consume_parent, "field 'consumeParent'", RelativeLayout.class);
        view7f090175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
        view7f0900c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TitleTextView.class);
        view = Utils.findRequiredView(source, R.id.edit_img, "field 'editImg' and method 'onViewClicked'");
        target.editImg = Utils.castView(view, R.id.edit_img, "field 'editImg'", ImageView.class);
        view7f0901ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleViewParent = Utils.findRequiredViewAsType(source, R.id.title_view_parent, "field 'titleViewParent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.avatar_image, "field 'avatarImage' and method 'onViewClicked'");
        target.avatarImage = Utils.castView(view, R.id.avatar_image, "field 'avatarImage'", CircleImageView.class);
        view7f0900c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
        target.commentRewardNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentRewardNum'", TextView.class);
        target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
        target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
        target.hgIcon = Utils.findRequiredViewAsType(source, R.id.hg_icon, "field 'hgIcon'", ImageView.class);

    }

    @Override
    public void unbind() {
        SelfPageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rechargeText = null;
        target.tv_mytiwen = null;
        target.tv_huida = null;
        target.actRecommendView = null;
        target.v_huida = null;
        target.v_tiwen = null;
        target.rechargeParent = null;
        target.rl_huida = null;
        target.rl_mytiwen = null;
        target.consumeText = null;
        target.actSignView = null;
        target.consumeParent = null;
        target.viewPage = null;
        target.backImg = null;
        target.titleText = null;
        target.editImg = null;
        target.titleViewParent = null;
        target.avatarImage = null;
        target.nickName = null;
        target.commentRewardNum = null;
        target.likeNum = null;
        target.vipIcon = null;
        target.hgIcon = null;

        view7f09057a.setOnClickListener(null);
        view7f09057a = null;
        view7f0905c5.setOnClickListener(null);
        view7f0905c5 = null;
        view7f0905ce.setOnClickListener(null);
        view7f0905ce = null;
        view7f090175.setOnClickListener(null);
        view7f090175 = null;
        view7f0900c4.setOnClickListener(null);
        view7f0900c4 = null;
        view7f0901ed.setOnClickListener(null);
        view7f0901ed = null;
        view7f0900c0.setOnClickListener(null);
        view7f0900c0 = null;
    }
}
