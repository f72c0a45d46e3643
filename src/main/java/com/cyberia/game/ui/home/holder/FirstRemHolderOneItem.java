/*
 * Shows one game from a HomeListItemBean as a small row with icon, name, category text and an
 * optional discount badge, and opens the game's detail screen on tap. initView inflates the layout
 * and caches the child views that refreshView fills from mData, so initView must run first. A tap
 * reports an analytics event with user values from Constants and this game's data, then starts the
 * detail screen.
 */
package com.cyberia.game.ui.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.home.bean.HomeListItemBean;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.MathUtils;
import com.cyberia.game.xutils.x;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class FirstRemHolderOneItem extends BaseHolder<HomeListItemBean> implements View.OnClickListener {
    private ImageView gameIcon;
    private TextView gameName;
    private TextView gameType;
    private TextView discount;
    /**
     * Section title passed in by the owner. It is used only in the click analytics and stays null
     * until setTitle is called.
     */
    private String Title;

    @Override
    public View initView() {
        View view = View.inflate(x.app(), R.layout.first_rem_holder_one_item, null);
        gameIcon = view.findViewById(R.id.game_icon);
        gameName = view.findViewById(R.id.game_name);
        gameType = view.findViewById(R.id.game_type);
        discount = view.findViewById(R.id.discount);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void refreshView() {
        ImageLoaderUtils.displayCorners(mActivity, gameIcon, mData.getIcon(), R.mipmap.game_icon);
        // After trimming the ends, each space becomes a middle dot, so " RPG Card " shows as
        // "RPG·Card". Two spaces in a row give two dots.
        String GameType = mData.getVersion().trim().replaceAll(" ", "·");
        gameType.setText(GameType);
        gameName.setText(mData.getGame_name_main());
        // The badge shows only for game type "2" with a discount below 1. A discount of 0.5
        // becomes the string "5.0" before MathUtils.getDouble1 formats it and "折" is appended. A
        // discount of 1 or more hides the badge.
        if ("2".equals(mData.getGame_type()) && mData.getDiscount() < 1) {
            discount.setVisibility(View.VISIBLE);
            discount.setText(MathUtils.getDouble1(mData.getDiscount() * 10 + "") + "折");
        } else {
            discount.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> data = new HashMap<>();
        data.put("age1", String.valueOf(com.cyberia.game.util.Constants.age));
        data.put("sex", com.cyberia.game.util.Constants.sex);
        data.put("level", com.cyberia.game.util.Constants.level);
        data.put("username", com.cyberia.game.util.Constants.username);
        data.put("game_species_type1", "1");
        data.put("game_classify_names", mData.getVersion());
        data.put("gameName", mData.getGame_name());
        data.put("tetle", Title);
        data.put("NandY", "Y");
        // The Umeng event is sent before navigation starts, with the map built above.
        MobclickAgent.onEventObject(mActivity, "ClickTheGameInTheTopic", data);
        GameDetailActivityNew.startAction(mActivity,mData.getGame_id(),mData.getGame_name());
    }
}
