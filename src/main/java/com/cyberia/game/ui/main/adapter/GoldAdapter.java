/*
 * Shows a list of point records, each row with the record's remarks, amount and creation time.
 * Data comes from addData, which appends, or addAllData, which replaces. Only the row at position
 * 0 shows the title_parent section, which acts as a header above the list. Every visibility change
 * is reported to VdsAgent right after it is set.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.PointsInfo;

import java.util.ArrayList;
import java.util.List;

public class GoldAdapter extends BaseAdapter {
    private List<PointsInfo.UserDetailedListBean> modelList = new ArrayList<>();

    public GoldAdapter(Activity context) {
        super(context);
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        this.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Appends, so repeated calls accumulate pages; addAllData clears first to start over.
     */
    public void addData(List<PointsInfo.UserDetailedListBean> modelList) {
        this.modelList.addAll(modelList);
        this.notifyDataSetChanged();
    }

    public void addAllData(List<PointsInfo.UserDetailedListBean> modelList) {
        clearData();
        this.modelList.addAll(modelList);
        this.notifyDataSetChanged();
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
            convertView = layoutInflater.inflate(R.layout.item_gold, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final PointsInfo.UserDetailedListBean itemModel = modelList.get(position);
        // Both branches must set visibility because rows are recycled. A view first bound at
        // position 0 would keep its header visible at another position unless this bind hides it.
        if (position == 0) {
            holder.title_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.title_parent, View.VISIBLE);
        } else {
            holder.title_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.title_parent, View.GONE);
        }
        holder.charge_way.setText(itemModel.getRemarks());
        holder.charge_money.setText(itemModel.getNum());
        // The catch is empty, so any exception from setting the time is dropped and the row is
        // still returned.
        try {
            holder.charge_time.setText(itemModel.getCreate_time());
        } catch (Exception e) {

        }
        return convertView;
    }

    class Holder {
        private TextView charge_time, charge_money, charge_way;
        private RelativeLayout title_parent;
        private View game_type_view;

        void initView(View view) {
            charge_time = view.findViewById(R.id.charge_time);
            charge_money = view.findViewById(R.id.charge_money);
            charge_way = view.findViewById(R.id.charge_way);
            title_parent = view.findViewById(R.id.title_parent);
            game_type_view = view.findViewById(R.id.game_type_view);
        }
    }
}
