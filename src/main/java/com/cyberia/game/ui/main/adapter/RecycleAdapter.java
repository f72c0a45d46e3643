/*
 * Backs a list of recyclable alt-game records, each row showing the game name, icon, alt alias,
 * platform coins, redeemed amount and a status icon with a time. The status is one value, types,
 * shared by every row and set only through addData; addAllData replaces rows without touching it.
 * Rows live in modelList and each change ends with notifyDataSetChanged. getView reuses
 * convertView through its Holder tag and fills the views from the item at that position.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.RecyclableAltGamesInfo;

import java.util.ArrayList;
import java.util.List;

public class RecycleAdapter extends BaseAdapter {

    /**
     * 数据处理
     */
    private List<RecyclableAltGamesInfo.ListBean> modelList = new ArrayList<>();
    /**
     * Status code for the whole list, read by the switch in getView; it stays 0 until addData
     * runs, and 0 matches no case.
     */
    private int types;

    public RecycleAdapter(Activity mContext) {
        super(mContext);
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rows and overwrites types, so the last call sets the status of every row, including
     * rows added earlier.
     */
    public void addData(List<RecyclableAltGamesInfo.ListBean> list, int types) {
        modelList.addAll(list);
        this.types = types;
        notifyDataSetChanged();
    }

    public void addAllData(List<RecyclableAltGamesInfo.ListBean> list ) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_recycle, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final RecyclableAltGamesInfo.ListBean itemModel = modelList.get(position);


        // Cases 1 and 3 show the redeem end time after the gygqsj label and case 2 shows the
        // redeemed time after the gyshsj label, each with its own status icon; any other value
        // leaves the icon and the time text as the view last had them. Times are seconds times
        // 1000, e.g. "60" is formatted as 60000 ms with dateFormatMDHM.
        switch (types) {
            case 1:
                holder.im_type.setBackground(mContext.getResources().getDrawable(R.mipmap.xh_dshs));
                holder.tv_time.setText(mContext.getString(R.string.gygqsj) + TimeUtil.formatData(TimeUtil.dateFormatMDHM, Long.decode(itemModel.getRedeemEndTime()) * 1000));
                break;
            case 2:
                holder.im_type.setBackground(mContext.getResources().getDrawable(R.mipmap.xh_yishs));
                holder.tv_time.setText(mContext.getString(R.string.gyshsj) + TimeUtil.formatData(TimeUtil.dateFormatMDHM, Long.decode(itemModel.getRedeemedTime()) * 1000));
                break;
            case 3:
                holder.im_type.setBackground(mContext.getResources().getDrawable(R.mipmap.xh_ygqs));
                holder.tv_time.setText(mContext.getString(R.string.gygqsj) + TimeUtil.formatData(TimeUtil.dateFormatMDHM, Long.decode(itemModel.getRedeemEndTime()) * 1000));
                break;
        }

//        2   已回收
//        1   待回收
//        3 已过期

        holder.game_name.setText(itemModel.getGame().getName());
        // Loads the game's thumbnail, with game_icon as the fallback resource.
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, itemModel.getGame().getImg().getThumb(), R.mipmap.game_icon);
        holder.game_intro.setText(itemModel.getAlt().getAlias());
        // The coin count is joined to a literal suffix, while the amount below uses the yyyuan
        // string resource.
        holder.intro_text.setText(itemModel.getRecycledCoin() + "平台币");
        holder.tv_hskd.setText(itemModel.getRedeemdAmount()+mContext.getString(R.string.yyyuan));

        return convertView;
    }


    /**
     * Views are looked up once per inflated row and reused on later binds.
     */
    class Holder {

        private TextView game_name;
        private TextView game_intro;
        private TextView intro_text;
        private TextView tv_hskd, tv_time;
        private LinearLayout game_top_parent;
        private ImageView game_icon;//游戏icon
        private ImageView im_type;

        void initView(View convertView) {
            game_name = convertView.findViewById(R.id.game_name);
            game_intro = convertView.findViewById(R.id.game_intro);
            intro_text = convertView.findViewById(R.id.intro_text);
            tv_hskd = convertView.findViewById(R.id.tv_hskd);
            tv_time = convertView.findViewById(R.id.tv_time);
            game_top_parent = convertView.findViewById(R.id.game_top_parent);
            game_icon = convertView.findViewById(R.id.game_icon);
            im_type = convertView.findViewById(R.id.im_type);
        }
    }


}
