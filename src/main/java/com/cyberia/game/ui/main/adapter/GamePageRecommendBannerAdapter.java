/*
 * Feeds a banner view with GameInfo.BannerListBean pages. Every view type inflates the same banner
 * layout, and binding is delegated to GamePageRecommendBannerViewHolder.
 */
package com.cyberia.game.ui.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.zhpan.bannerview.BaseBannerAdapter;

public class GamePageRecommendBannerAdapter extends BaseBannerAdapter<GameInfo.BannerListBean, GamePageRecommendBannerViewHolder> {

    @Override
    protected void onBind(GamePageRecommendBannerViewHolder holder, GameInfo.BannerListBean data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public GamePageRecommendBannerViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new GamePageRecommendBannerViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.binder_game_page_recommend_banner;
    }
}
