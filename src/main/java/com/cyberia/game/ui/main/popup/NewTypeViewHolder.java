package com.cyberia.game.ui.main.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.GameInfo;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * Banner page of a game list: the banner image with the game's name and its type line.
 */
public class NewTypeViewHolder extends BaseViewHolder<GameInfo.BannerListBean> {

    public NewTypeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(GameInfo.BannerListBean data, int position, int pageSize) {
        ImageView bannerImg = findView(R.id.iv_banner_img);
        TextView gameName = findView(R.id.tv_banner_name);
        TextView gameDesc = findView(R.id.tv_banner_desc);
        ImageLoaderUtils.displayCor(GameApplication.getAppContext(), bannerImg, data.getImage(), R.mipmap.zhan_banner);
        gameName.setText(data.getGame_name());
        gameDesc.setText(data.getGame_classify_type() == null ? "" : data.getGame_classify_type());
    }
}
