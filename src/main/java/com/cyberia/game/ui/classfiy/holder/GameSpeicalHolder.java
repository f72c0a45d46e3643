/*
 * Binds one game row using the same layout ids as GameClassifyHolder: icon, names, discount,
 * version and play count, up to three benefit tags, and a medal for the first three rows. initView
 * only caches the views and sets no click listener. refreshView fills them from mData. The rank
 * comes straight from the adapter position with no header offset, and the branch-name line keeps
 * whatever visibility the layout gives it.
 */
package com.cyberia.game.ui.classfiy.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.base.ReyBaseHolder;
import com.cyberia.game.ui.classfiy.bean.GameInfoBean;
import com.cyberia.game.util.NumberUitils;

public class GameSpeicalHolder extends ReyBaseHolder<GameInfoBean> {
    private ImageView ivGameIcon,rankIcon;
    private TextView tvGameName,disCount;
    private TextView tvGameNameFu;
    private TextView tvGameDesc;
    private TextView tvTag1;
    private TextView tvTag2;
    private TextView tvTag3;
    public GameSpeicalHolder(View view) {
        super(view);
    }

    @Override
    public void refreshView() {
        tvGameName.setText(mData.getGame_name_main());
        ImageLoaderUtils.displayCorners(mActivity,ivGameIcon, mData.getIcon(),R.mipmap.game_icon);
        tvGameNameFu.setText(TextUtils.isEmpty( mData.getGame_name_branch()) ? "" : mData.getGame_name_branch());
        // Both 0 and 1 mean no discount and hide the text. Any other value goes to
        // NumberUitils.getDoubleOne as given, without the tenfold scaling GameClassifyHolder
        // applies.
        if(mData.getDiscount()!=0&&mData.discount!=1){
            disCount.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(disCount, View.VISIBLE);
            disCount.setText(NumberUitils.getDoubleOne(""+mData.getDiscount()));
        }else {
            disCount.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(disCount, View.GONE);
        }
        tvGameDesc.setText(mData.getVersion() + "  |  " + mData.getPlayed_count() + "w人在玩");
        // Splitting "A+B+C" on plus signs fills all three tags. With fewer parts, the earlier
        // branches blank the remaining tags, so a reused row shows none from its previous item.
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
        // Rows 0, 1 and 2 show the first, second and third medal. From row 3 on, the icon is
        // INVISIBLE and keeps its space.
        if(getAdapterPosition()==0){
            rankIcon.setVisibility(View.VISIBLE);
            rankIcon.setImageResource(R.mipmap.rank_one);
        }
        if(getAdapterPosition()==1){
            rankIcon.setVisibility(View.VISIBLE);
            rankIcon.setImageResource(R.mipmap.rank_two);
        }
        if(getAdapterPosition()==2){
            rankIcon.setVisibility(View.VISIBLE);
            rankIcon.setImageResource(R.mipmap.rank_three);
        }
        if(getAdapterPosition()>2){
            rankIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initView() {
        ivGameIcon = convertView.findViewById(R.id.game_icon_three);
        rankIcon = convertView.findViewById(R.id.rank_icon);
        disCount = convertView.findViewById(R.id.discount);
        tvGameName = convertView.findViewById(R.id.game_name_three);
        tvGameNameFu = convertView.findViewById(R.id.game_fu_three);
        tvGameDesc = convertView.findViewById(R.id.game_info_three);
        tvTag1 = convertView.findViewById(R.id.game_tag_one_three);
        tvTag2 = convertView.findViewById(R.id.game_tag_two_three);
        tvTag3 = convertView.findViewById(R.id.game_tag_three_three);

    }
}
