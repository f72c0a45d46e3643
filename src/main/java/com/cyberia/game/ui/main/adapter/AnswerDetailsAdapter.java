/*
 * Lists answers: addData appends entries and records the Context used for text colours, addAllData
 * replaces them, and getView binds each entry into a recycled row. A row shows the author's
 * nickname, avatar, level icons, relative time and answer text. Rows whose is_official flag is "1"
 * are drawn in red with the rl_biaoshi badge shown and both level icons hidden. Other rows use
 * R.color.heizi, hide the badge and let DataUtil.setVipImageView set the level icons from
 * user_level. contexts is only assigned in addData, so getView relies on addData having run before
 * any row is drawn.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 回答详情列表适配器
 */
public class AnswerDetailsAdapter extends BaseAdapter {

    private List<GameAnswerInfo.listinfo> modelList = new ArrayList<>();
    /**
     * Assigned only by addData(Context, ...); getView reads its resources for every row's text
     * colours.
     */
    private Context contexts;
    boolean isNewRecommend = true;

    public AnswerDetailsAdapter(Activity act) {
        super(act);
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // remove(int) is the index overload, so a position outside 0..size-1 throws
        // IndexOutOfBoundsException.
        modelList.remove(position);
        notifyDataSetChanged();
    }
    public void setNewRecommend(boolean mIsNewRecommend) {
        this.isNewRecommend = mIsNewRecommend;
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    public void addData(Context context, List<GameAnswerInfo.listinfo> data) {
        // Each call replaces the stored context with the one passed most recently.
        this.contexts=context;
        modelList.addAll(data);
        notifyDataSetChanged();
    }
    public void addAllData(List<GameAnswerInfo.listinfo> data) {
        clearData();
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    public int getCount() {
        return modelList.size();
    }

    public Object getItem(int position) {
        return modelList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, final ViewGroup parent) {
        Holder holder = null;
        // The entry is read before the view is resolved, so an out-of-range position throws before
        // anything is inflated.
        final GameAnswerInfo.listinfo itemModel = modelList.get(position);
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_answerdetails, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // The flag is compared as a string, so only exactly "1" counts as official; null, "0" or
        // any other text takes the else branch. Both branches set the two text colours and the
        // badge visibility, so a recycled row does not keep the other kind's styling.
        if("1".equals(itemModel.getIs_official())){
            holder.tv_userName.setTextColor(contexts.getResources().getColor(R.color.red));
            holder.tv_pinglun.setTextColor(contexts.getResources().getColor(R.color.red));
            holder.rl_biaoshi.setVisibility(View.VISIBLE);
            holder.vip_icon.setVisibility(View.GONE);
            holder.hg_icon.setVisibility(View.GONE);
        }else {
            holder.tv_userName.setTextColor(contexts.getResources().getColor(R.color.heizi));
            holder.tv_pinglun.setTextColor(contexts.getResources().getColor(R.color.heizi));
            holder.rl_biaoshi.setVisibility(View.GONE);
            holder.hg_icon.setVisibility(View.VISIBLE);

            holder.comment_item_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            DataUtil.setVipImageView(itemModel.getUser_level(),holder.vip_icon,holder.hg_icon);
        }

        if(!StringUtil.isEmpty(itemModel.getUser_nickname())){
            holder.tv_userName.setText(itemModel.getUser_nickname());
        }else {
            // An empty or null nickname is written as "" so a recycled row does not keep the
            // previous author's name.
            holder.tv_userName.setText("");
        }
        // This also runs for official rows, after the branch above hid both icons, so a non-empty
        // user_level hands those icons to DataUtil again. For other rows it repeats the call made
        // in the else branch.
        if(!StringUtil.isEmpty(itemModel.getUser_level())){
            DataUtil.setVipImageView(itemModel.getUser_level(),holder.vip_icon,holder.hg_icon);
        }
        // time holds seconds as a numeric string; Long.decode parses it and multiplying by 1000
        // gives the milliseconds passed to TimeUtil.getDateCompareNow. For example, "1500000000"
        // becomes 1500000000000. Non-numeric text throws NumberFormatException.
        holder.tv_time.setText(TimeUtil.getDateCompareNow(Long.valueOf(Long.decode(itemModel.getTime()) * 1000)));
        com.cyberia.common.commonutils.ImageLoaderUtils.displayRound(mContext, holder.comment_item_logo, itemModel.getUser_icon(), R.mipmap.avatar_default);
        String pingluncontent = itemModel.getContent();
        if (!StringUtil.isEmpty(pingluncontent)) {
            holder.tv_pinglun.setText(pingluncontent);
        }else {
            // Cleared for the same reason as the nickname, so an empty answer does not show a
            // recycled row's old text.
            holder.tv_pinglun.setText("");
        }
        return convertView;
    }


    class Holder {
        void initView(View view) {
            tv_userName = (TextView) view.findViewById(R.id.tv_userName);
            tv_pinglun=(TextView) view.findViewById(R.id.tv_pinglun);
            tv_time=(TextView) view.findViewById(R.id.tv_time);
            vip_icon=(ImageView) view.findViewById(R.id.vip_icon);
            hg_icon=(ImageView) view.findViewById(R.id.hg_icon);
            comment_item_logo=(CircleImageView) view.findViewById(R.id.comment_item_logo);
            rl_biaoshi=(RelativeLayout) view.findViewById(R.id.rl_biaoshi);
        }
        private TextView tv_userName,tv_pinglun,tv_time;
        private ImageView vip_icon,hg_icon;
        private CircleImageView comment_item_logo;
        private RelativeLayout rl_biaoshi;
    }

}
