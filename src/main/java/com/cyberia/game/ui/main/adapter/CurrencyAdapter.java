/*
 * Shows recharge orders. Only the first row shows the title header. Every row gets the same fixed
 * status string, the order's game name, the amount followed by a unit string, and a time formatted
 * from the order's recharge_time. Rows live in modelList, filled through addData (append) and
 * addAllData (replace).
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ChargeInfo;

import java.util.ArrayList;
import java.util.List;

public class CurrencyAdapter extends BaseAdapter {

    private List<ChargeInfo.OrderListBean> modelList = new ArrayList<>();

    public CurrencyAdapter(Activity context) {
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

    public void addData(List<ChargeInfo.OrderListBean> list) {
        this.modelList.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Clears first, so the rows become exactly the given list.
     */
    public void addAllData(List<ChargeInfo.OrderListBean> list) {
        this.clearData();
        this.modelList.addAll(list);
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
            convertView = layoutInflater.inflate(R.layout.item_charge, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ChargeInfo.OrderListBean itemModel = modelList.get(position);

        // The header shows only at position 0; other rows set it GONE, so a recycled first row
        // does not leave a header elsewhere.
        if (position == 0){
            holder.title_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.title_parent, View.VISIBLE);
        }else {
            holder.title_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.title_parent, View.GONE);
        }

        // The status text is the same resource string for every order.
        holder.charge_status.setText(mContext.getString(R.string.yyczhd));
        holder.charge_way.setText(itemModel.getGame_name());
        holder.charge_money.setText(itemModel.getRecharge_amount() + mContext.getString(R.string.yyyuan));
        // recharge_time is read as seconds with Long.decode, which also accepts "0x" hex and reads
        // a leading 0 as octal, and multiplied by 1000 for milliseconds; e.g. "120" becomes
        // 120000. Any parse or format failure is swallowed, leaving the time text unchanged.
        try{
            holder.charge_time.setText(TimeUtil.formatData(TimeUtil.dateFormat,Long.decode(itemModel.getRecharge_time()) * 1000L));
        }catch (Exception e){
        }

        return convertView;
    }

    /**
     * Caches the child views of one item_charge row.
     */
    class Holder {
        private TextView charge_time;
        private TextView charge_money;
        private TextView charge_way;
        private TextView charge_status;
        private LinearLayout title_parent;
        void initView(View convertView) {
            charge_time = (TextView) convertView.findViewById(R.id.charge_time);
            charge_money = (TextView) convertView.findViewById(R.id.charge_money);
            charge_way = (TextView) convertView.findViewById(R.id.charge_way);
            charge_status = (TextView) convertView.findViewById(R.id.charge_status);
            title_parent = (LinearLayout) convertView.findViewById(R.id.title_parent);
        }
    }
}
