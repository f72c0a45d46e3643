/*
 * Builds one game cell for a topic grid: initView inflates the cell and makes it clickable, and
 * refreshView shows the icon, main name and a discount label. setTitle stores the topic title,
 * which a tap sends with an analytics event before opening the game's detail screen. The title
 * should therefore be set before the cell can be tapped.
 */
package com.cyberia.game.ui.classfiy.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.ui.classfiy.bean.GameInfoBean;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.MathUtils;
import com.cyberia.game.xutils.x;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class SpeicalGameHolderItem extends BaseHolder<GameInfoBean> implements View.OnClickListener {
    private ImageView gameIcon;
    private TextView gameName;
    private TextView discount;
    /**
     * Stays null until setTitle is called, and is then sent under the "tetle" key.
     */
    private String title;
    @Override
    public View initView() {
        View view = View.inflate(x.app(), R.layout.classify_speical_game_item, null);
        gameIcon = view.findViewById(R.id.game_icon);
        gameName = view.findViewById(R.id.game_name);
        discount = view.findViewById(R.id.discount);
        view.setOnClickListener(this::onClick);
        return view;
    }
    @Override
    public void refreshView() {
        ImageLoaderUtils.displayCorners(mActivity, gameIcon, mData.getIcon(), R.mipmap.game_icon);
        gameName.setText(mData.getGame_name_main());
        // Only values strictly between 0 and 1 show a label. For example, 0.75 is scaled to "7.5"
        // before formatting and the suffix is appended. A value of 0, 1 or anything above 1 hides
        // the label.
        if(mData.getDiscount() <1 && mData.getDiscount()>0){
            discount.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(discount, View.VISIBLE);
            discount.setText(MathUtils.getDouble1(""+mData.getDiscount()*10)+"折");
        }else {
            discount.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(discount, View.GONE);
        }
    }

    public void setTitle(String title){
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // ClickTheGameInTheTopic carries the user fields from Constants, the game's version under
        // game_classify_names, the game name and the title, plus fixed type and NandY values.
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        map.put("game_species_type1", "1");
        map.put("game_classify_names",  mData.getVersion());
        map.put("gameName",  mData.getGame_name());
        map.put("tetle",  title);
        map.put("NandY", "Y");
        MobclickAgent.onEventObject(mActivity, "ClickTheGameInTheTopic", map);
        GameDetailActivityNew.startAction(mActivity, mData.getGame_id(), mData.getGame_name());
    }
}
