/*
 * Feeds banner entries to a banner view. Each page inflates item_sybanner and wraps it in a
 * NewTypeViewHolder. On bind, the holder's bindData receives the entry, its position and pageSize.
 */
package com.cyberia.game.ui.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.main.popup.NewTypeViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;

public class ImageAdapter extends BaseBannerAdapter<GameInfo.BannerListBean, NewTypeViewHolder> {

    @Override
    protected void onBind(NewTypeViewHolder holder, GameInfo.BannerListBean data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public NewTypeViewHolder createViewHolder(ViewGroup view, View itemView, int viewType) {
        return new NewTypeViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_sybanner;
    }
}
