package com.cyberia.game.ui.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.cyberia.game.R;
import com.cyberia.game.ui.home.bean.HomeBannerBean;
import com.cyberia.game.ui.home.holder.HomePageRotationHolderNew;
import com.zhpan.bannerview.BaseBannerAdapter;

/**
 * Home carousel: every banner is bound by HomePageRotationHolderNew.
 */
public class HomeRotationAdapterNew extends BaseBannerAdapter<HomeBannerBean, HomePageRotationHolderNew> {
    @Override
    protected void onBind(HomePageRotationHolderNew holder, HomeBannerBean data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_homepage_rotation_new;
    }

    @Override
    public HomePageRotationHolderNew createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new HomePageRotationHolderNew(itemView);
    }
}
