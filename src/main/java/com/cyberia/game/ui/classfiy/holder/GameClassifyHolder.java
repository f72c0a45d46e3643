/*
 * Binds one game row in ClassifyActivity's list: icon, main and branch names, discount badge,
 * version and play count, up to three benefit tags, and a rank medal for the top three. initView
 * caches the views and makes the whole row clickable. refreshView fills them from mData and works
 * out the row's rank from its adapter position, reading the activity's adapter to see whether a
 * header is present, so the holder needs its activity to be a ClassifyActivity. A tap opens
 * GameDetailActivityNew for the game.
 */
package com.cyberia.game.ui.classfiy.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.base.ReyBaseHolder;
import com.cyberia.game.ui.classfiy.ClassifyActivity;
import com.cyberia.game.ui.classfiy.bean.GameInfoBean;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.MathUtils;

public class GameClassifyHolder extends ReyBaseHolder<GameInfoBean> implements View.OnClickListener {
    private ImageView ivGameIcon,rankIcon;
    private TextView tvGameName,disCount;
    private TextView tvGameNameFu;
    private TextView tvGameDesc;
    private TextView tvTag1;
    private TextView tvTag2;
    private TextView tvTag3;
    private RelativeLayout discount_layout;
    public GameClassifyHolder(View view) {
        super(view);
    }

    @Override
    public void refreshView() {
        tvGameName.setText(mData.getGame_name_main());
        ImageLoaderUtils.displayCorners(mActivity,ivGameIcon, mData.getIcon(),R.mipmap.game_icon);
        tvGameNameFu.setText(TextUtils.isEmpty( mData.getGame_name_branch()) ? "" : mData.getGame_name_branch());
        // The branch-name line is hidden when it is empty, so the row closes up. It is set visible
        // again for rows that have one, since views are reused.
        if(TextUtils.isEmpty( mData.getGame_name_branch())){
            tvGameNameFu.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvGameNameFu, View.GONE);
        }else {
            tvGameNameFu.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvGameNameFu, View.VISIBLE);
        }
        // Both 0 and 1 mean no discount and hide the badge. Any other value is scaled by ten
        // before formatting, so 0.8 is passed as "8.0".
        if(mData.getDiscount()!=0&&mData.discount!=1){
            discount_layout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(discount_layout, View.VISIBLE);
            disCount.setText(MathUtils.getDouble1(""+mData.getDiscount()*10));
        }else {
            discount_layout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(discount_layout, View.GONE);
        }
        tvGameDesc.setText(mData.getVersion() + "  |  " + mData.getPlayed_count() + "w人在玩");
        // Benefits are split on plus signs, so "A+B" gives tag1 A and tag2 B and clears tag3. Each
        // branch clears the later tags so a reused row drops old ones. An empty string yields a
        // single empty tag.
        String[] splitTag =mData.getBenefits().split("\\+");
        if (splitTag.length > 0) {
            tvTag1.setText(splitTag[0]);
            tvTag2.setText("");
            tvTag3.setText("");
        }
        if (splitTag.length > 1) {
            tvTag2.setText(splitTag[1]);
            tvTag3.setText("");
        }
        if (splitTag.length > 2) {
            tvTag3.setText(splitTag[2]);
        }
        // with a header present, the first two adapter rows are not games
        int index;
        if(((ClassifyActivity)mActivity).adapter.getHeaderView() == null){
            index = getAdapterPosition();
        }else{
            index = getAdapterPosition() - 2;
        }

        // Indices 0 to 2 get the first, second and third medals. Later rows hide the icon but keep
        // its space.
        if(index==0){
            rankIcon.setVisibility(View.VISIBLE);
            rankIcon.setImageResource(R.mipmap.rank_one);
        }
        if(index==1){
            rankIcon.setVisibility(View.VISIBLE);
            rankIcon.setImageResource(R.mipmap.rank_two);
        }
        if(index==2){
            rankIcon.setVisibility(View.VISIBLE);
            rankIcon.setImageResource(R.mipmap.rank_three);
        }
        if(index>2){
            rankIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initView() {
        ivGameIcon = convertView.findViewById(R.id.game_icon_three);
        rankIcon = convertView.findViewById(R.id.rank_icon);
        disCount = convertView.findViewById(R.id.discount);
        discount_layout = convertView.findViewById(R.id.discount_layout);
        tvGameName = convertView.findViewById(R.id.game_name_three);
        tvGameNameFu = convertView.findViewById(R.id.game_fu_three);
        tvGameDesc = convertView.findViewById(R.id.game_info_three);
        tvTag1 = convertView.findViewById(R.id.game_tag_one_three);
        tvTag2 = convertView.findViewById(R.id.game_tag_two_three);
        tvTag3 = convertView.findViewById(R.id.game_tag_three_three);

        convertView.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The detail screen is started with the game id and the full game name, not the main name
        // shown in the row.
        IntentUtils.startAty(mActivity, GameDetailActivityNew.class, "gameId", mData.getGame_id(), "gameName", mData.getGame_name());

    }
}
