/*
 * Binds one home-carousel page for the bannerview library. It loads the page image and, for
 * game_newinfo pages only, fills a panel with game name, subtitle, version, players and up to
 * three benefit tags. All views are looked up inside bindData on each call, so the holder keeps no
 * state between pages.
 */
package com.cyberia.game.ui.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.ui.home.bean.HomeBannerBean;
import com.zhpan.bannerview.BaseViewHolder;

public class HomePageRotationHolderNew extends BaseViewHolder<HomeBannerBean> {

    public HomePageRotationHolderNew(View itemView) {
        super(itemView);

    }


    @Override
    public void bindData(HomeBannerBean data, int pos, int pageSize) {


        ImageView iv_game_img = findView(R.id.iv_game_img);
        TextView tv_game_name = findView(R.id.tv_game_name);
        TextView tv_game_title = findView(R.id.tv_game_title);
        TextView tv_game_type = findView(R.id.tv_game_type);
        TextView tv_game_user_num = findView(R.id.tv_game_user_num);
        TextView tv_game_tag1 = findView(R.id.tv_game_tag1);
        TextView tv_game_tag2 = findView(R.id.tv_game_tag2);
        TextView tv_game_tag3 = findView(R.id.tv_game_tag3);
        LinearLayout rl_image = findView(R.id.rl_image);


        // The image loads for every page type through the application context, and
        // R.mipmap.zhan_banner is used as the fallback.
        ImageLoaderUtils.displayCor(GameApplication.getAppContext(), iv_game_img, data.getImg(), R.mipmap.zhan_banner);


        // Only game_newinfo pages show the detail panel. For any other type the panel is GONE and
        // only the image remains.
        if ("game_newinfo".equals(data.getType())) {
            rl_image.setVisibility(View.VISIBLE);
            tv_game_name.setText(data.getDetails().getGame_name_main());
            tv_game_title.setText(data.getDetails().getGame_name_branch());
            tv_game_type.setText(data.getDetails().getVersion());
            // For example, a played count of 12 shows " | 12w人在玩".
            tv_game_user_num.setText(" | " + data.getDetails().getPlayed_count() + "w人在玩");
            // Benefits are split on literal plus signs, and up to three pieces fill the tags, so
            // "A+B" fills two and hides the third. Text made only of plus signs, such as "++",
            // gives zero pieces, and all three tags become INVISIBLE but keep their space.
            String[] split = data.getDetails().getBenefits().split("\\+");
            if (split.length >= 3) {
                tv_game_tag1.setText(split[0]);
                tv_game_tag2.setText(split[1]);
                tv_game_tag3.setText(split[2]);
                tv_game_tag1.setVisibility(View.VISIBLE);
                tv_game_tag2.setVisibility(View.VISIBLE);
                tv_game_tag3.setVisibility(View.VISIBLE);
            } else if (split.length == 2) {
                tv_game_tag1.setText(split[0]);
                tv_game_tag2.setText(split[1]);
                tv_game_tag1.setVisibility(View.VISIBLE);
                tv_game_tag2.setVisibility(View.VISIBLE);
                tv_game_tag3.setVisibility(View.GONE);
            } else if (split.length == 1) {
                tv_game_tag1.setText(split[0]);
                tv_game_tag1.setVisibility(View.VISIBLE);
                tv_game_tag2.setVisibility(View.GONE);
                tv_game_tag3.setVisibility(View.GONE);
            } else {
                tv_game_tag1.setVisibility(View.INVISIBLE);
                tv_game_tag2.setVisibility(View.INVISIBLE);
                tv_game_tag3.setVisibility(View.INVISIBLE);
            }
        } else {
            rl_image.setVisibility(View.GONE);
        }
    }
}
