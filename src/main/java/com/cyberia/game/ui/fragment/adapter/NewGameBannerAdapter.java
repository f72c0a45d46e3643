/*
 * Plugs NewGameBannerInfo.BannerListDTO items into the banner view library: every page inflates
 * item_homepage_rotation, createViewHolder wraps it in a NewGameBannerHolder, and onBind forwards
 * each item with its position and page count to that holder's bindData.
 */
package com.cyberia.game.ui.fragment.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.cyberia.game.R;
import com.cyberia.game.bean.NewGameBannerInfo;
import com.zhpan.bannerview.BaseBannerAdapter;

public class NewGameBannerAdapter extends BaseBannerAdapter<NewGameBannerInfo.BannerListDTO, NewGameBannerHolder> {

    @Override
    protected void onBind(NewGameBannerHolder holder, NewGameBannerInfo.BannerListDTO data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public NewGameBannerHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new NewGameBannerHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_homepage_rotation;
    }
}
