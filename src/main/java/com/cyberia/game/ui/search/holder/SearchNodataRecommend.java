/*
 * Binds one recommended game in the no-results search list. initView inflates the item layout and
 * caches its views, then refreshView fills them from mData; a tap anywhere on the row opens the
 * game detail screen. The tags and the discount badge are derived from the description and
 * discount fields.
 */
package com.cyberia.game.ui.search.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.util.MathUtils;
import com.cyberia.game.xutils.x;

public class SearchNodataRecommend extends BaseHolder<GameInfo.GameListBean> implements View.OnClickListener {

    private ImageView gameIcon;
    private TextView gameName;

    private TextView gameFu;

    private TextView gameInfoThree;
    private TextView gameTagOne;
    private TextView gameTagTwo;
    private TextView gameTagThree;
    private TextView discount;
    private RelativeLayout discountLayout;
    @Override
    public View initView() {
        // Inflated from the application context with a null parent, so layout params on the item's
        // root are not applied during inflation.
        View view = View.inflate(x.app(),R.layout.search_nodata_recommend_item,null);
        gameIcon = view.findViewById(R.id.game_icon);
        gameName = view.findViewById(R.id.game_name);
        gameFu = view.findViewById(R.id.game_fu);
        gameInfoThree = view.findViewById(R.id.game_info_three);
        gameTagOne = view.findViewById(R.id.game_tag_one);
        gameTagTwo = view.findViewById(R.id.game_tag_two);
        gameTagThree = view.findViewById(R.id.game_tag_three);
        discount = view.findViewById(R.id.discount);
        discountLayout = view.findViewById(R.id.discount_layout);

        return view;
    }

    @Override
    public void refreshView() {
        // The listener is set again on each bind and reads mData only when tapped, so it always
        // follows the item currently bound to this reused view.
        convertView.setOnClickListener(this::onClick);
        ImageLoaderUtils.displayCorners(mActivity, gameIcon, mData.getGame_image().getThumb(), R.mipmap.game_icon);
        gameName.setText(mData.getGame_name_main());
        gameFu.setText(mData.getGame_name_branch());
        // The subtitle is hidden when empty and shown otherwise.
        if(TextUtils.isEmpty(mData.getGame_name_branch())){
            gameFu.setVisibility(View.GONE);
        }else{
            gameFu.setVisibility(View.VISIBLE);
        }
        // The classification and the Android size are joined with " | "; getGama_size() is
        // dereferenced without a check.
        gameInfoThree.setText(mData.getGame_classify_type()+" | "+mData.getGama_size().getAndroid_size());

        String s = mData.getGame_desc();
        // Tags come from the "+"-joined description; only the first three are shown and extra
        // parts are dropped. A null description gives none.
        String[] split = s == null ? new String[0] : s.split("\\+");
        if(split.length>=3){
            gameTagOne.setText(split[0]);
            gameTagTwo.setText(split[1]);
            gameTagThree.setText(split[2]);
            gameTagOne.setVisibility(View.VISIBLE);
            gameTagTwo.setVisibility(View.VISIBLE);
            gameTagThree.setVisibility(View.VISIBLE);
        }else if(split.length==2){
            gameTagOne.setText(split[0]);
            gameTagTwo.setText(split[1]);
            gameTagOne.setVisibility(View.VISIBLE);
            gameTagTwo.setVisibility(View.VISIBLE);
            gameTagThree.setVisibility(View.GONE);
        }else if(split.length==1){
            gameTagOne.setText(split[0]);
            gameTagOne.setVisibility(View.VISIBLE);
            gameTagTwo.setVisibility(View.GONE);
            gameTagThree.setVisibility(View.GONE);
        }else{
            // With no tags the three views become INVISIBLE rather than GONE, so they keep their
            // space in the row.
            gameTagOne.setVisibility(View.INVISIBLE);
            gameTagTwo.setVisibility(View.INVISIBLE);
            gameTagThree.setVisibility(View.INVISIBLE);
        }
        // The badge shows only when the discount is below 1, in tenths: 0.75 times 10 gives "7.5",
        // which MathUtils.getDouble1 then formats.
        if(mData.getDiscount()<1){
            discountLayout.setVisibility(View.VISIBLE);
            discount.setText(""+ MathUtils.getDouble1(""+(mData.getDiscount() * 10)));
        }else{
            discountLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View v) {
        // The detail screen gets the game id and getGame_name(), not the main or branch names
        // shown in the row.
        GameDetailActivityNew.startAction(mActivity, mData.getGame_id(), mData.getGame_name());
    }
}
