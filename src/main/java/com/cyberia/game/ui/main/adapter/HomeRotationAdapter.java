/*
 * Feeds banner entries to a carousel. It supplies the item_homepage_rotation layout, wraps each
 * inflated view in a HomePageRotationHolder, and passes every entry, with its position and page
 * count, to the holder's bindData.
 */
package com.cyberia.game.ui.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.main.popup.HomePageRotationHolder;
import com.zhpan.bannerview.BaseBannerAdapter;

//轮播图
public class HomeRotationAdapter extends BaseBannerAdapter<HomeListBean.BannerBean.BannerListBean, HomePageRotationHolder> {
    @Override
    protected void onBind(HomePageRotationHolder holder, HomeListBean.BannerBean.BannerListBean data, int position, int pageSize) {
        // All binding is done by the holder. pageSize is passed through unchanged.
        holder.bindData(data, position, pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The same layout is returned for every viewType, so all banner pages share one view type.
        return R.layout.item_homepage_rotation;
    }

    @Override
    public HomePageRotationHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new HomePageRotationHolder(itemView);
    }
}
