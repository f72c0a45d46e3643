/*
 * Fills one grid cell with a game's icon, main and branch names, and an optional discount badge.
 * initView looks up the child views. refreshView reads the inherited mData and mActivity, so it
 * must run after the adapter's setData call.
 */
package com.cyberia.game.ui.user.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.base.ReyBaseHolder;
import com.cyberia.game.ui.user.bean.PointsGameListBean;
import com.cyberia.game.util.MathUtils;

public class PointGameHolder extends ReyBaseHolder<PointsGameListBean.PointGameInfo> {

    private ImageView gameIcon;
    private TextView tvGamename;
    private TextView tvGameNameFu;
    private TextView discount;

    public PointGameHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void initView() {
        gameIcon = (ImageView) convertView.findViewById(R.id.game_icon);
        discount = (TextView) convertView.findViewById(R.id.discount);
        tvGamename = (TextView) convertView.findViewById(R.id.tv_gamename);
        tvGameNameFu = (TextView) convertView.findViewById(R.id.tv_game_name_fu);
    }

    @Override
    public void refreshView() {
        //加载游戏图标
        ImageLoaderUtils.displayCorners(mActivity, gameIcon, mData.getIcon_url(),R.mipmap.game_icon);
        tvGamename.setText(mData.getGame_name_main());
        tvGameNameFu.setText(mData.getGame_name_branch());
        // An empty branch name makes the view INVISIBLE rather than GONE, so the cell keeps its
        // space. Both branches set visibility explicitly because holders are reused for other
        // rows.
        if (TextUtils.isEmpty(mData.getGame_name_branch())){
            tvGameNameFu.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(tvGameNameFu, View.INVISIBLE);
        }else {
            tvGameNameFu.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvGameNameFu, View.VISIBLE);
        }
        // The badge shows only for 0 < discount < 1, and its text is the value times ten followed
        // by 折. For example, 0.8 becomes 8.0 before MathUtils.getDouble1 formats it. A discount of
        // 0, or 1 and above, hides the badge, and this else branch also clears it on reused
        // holders.
        if (mData.getDiscount()<1&&mData.getDiscount()>0){
            discount.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(discount, View.VISIBLE);
            discount.setText(MathUtils.getDouble1(""+(mData.getDiscount()*10))+"折");
        }else {
            discount.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(discount, View.GONE);
        }
    }
}
