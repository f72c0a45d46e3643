/*
 * Lists games with a rebate that can be claimed, one row per CanRebateInfo.CanRebateListBean. Each
 * row shows the game name, the amount with a currency suffix, the icon and the last recharge time.
 * addData appends a page and addAllData replaces the list. Tapping the row or its button opens
 * FLSQSubmitActivity for that item.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.CanRebateInfo;
import com.cyberia.game.ui.manager.activity.FLSQSubmitActivity;

import java.util.ArrayList;
import java.util.List;

public class CanRebateAdapter extends BaseAdapter {


    /**
     * The only source of rows for getCount, getItem and getView.
     */
    private List<CanRebateInfo.CanRebateListBean> modelList;

    public CanRebateAdapter(Activity context) {
        super(context);
        this.modelList = new ArrayList<>();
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
     * Appends, so it suits further pages; duplicates are not filtered.
     */
    public void addData(List<CanRebateInfo.CanRebateListBean> item) {
        this.modelList.addAll(item);
        notifyDataSetChanged();
    }

    /**
     * Clears both the base data and modelList before adding, so afterwards the list holds only
     * item.
     */
    public void addAllData(List<CanRebateInfo.CanRebateListBean> item) {
        clearData();
        this.modelList.addAll(item);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_flsq, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final CanRebateInfo.CanRebateListBean itemModel = modelList.get(position);
        holder.game_name.setText(itemModel.getGame_name());
        // The amount is shown as returned, followed by the R.string.yyyuan text.
        holder.money_text.setText(itemModel.getCan_rebate_amount() + mContext.getString(R.string.yyyuan));
        ImageLoaderUtils.displayCorners(mContext,
                holder.game_icon,
                itemModel.getGame_icon(),
                R.mipmap.game_icon);
        // The time is stored in seconds and multiplied by 1000 into milliseconds, so "60" becomes
        // 60000. Long.decode also accepts 0x hex and reads a leading 0 as octal. If decoding or
        // formatting throws, the error is dropped and time_content keeps its current text.
        try {
            String times = TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(itemModel.getLast_recharge_time()) * 1000);
            holder.time_content.setText(times);
        } catch (Exception e) {
        }
        // The button and the whole row open the same submit screen with the item, false and 1000.
        // Both listeners are replaced on every bind, so they always act on this row's item.
        holder.receive_bar.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                FLSQSubmitActivity.startAction(mContext, itemModel, false, 1000);
            }
        });

        holder.ll_item.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                FLSQSubmitActivity.startAction(mContext, itemModel, false, 1000);
            }
        });
        return convertView;
    }

    /**
     * Child views of one item_flsq row, looked up once in initView when the row is inflated.
     */
    class Holder {
        private TextView game_name;
        private TextView time_content;
        private TextView money_text;
        private ImageView game_icon;
        private LinearLayout ll_item;
        private Button receive_bar;

        void initView(View view) {
            game_name = (TextView) view.findViewById(R.id.game_name);
            time_content = (TextView) view.findViewById(R.id.time_content);
            money_text = (TextView) view.findViewById(R.id.money_text);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            receive_bar = (Button) view.findViewById(R.id.receive_bar);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
        }
    }
}
