/*
 * Backs a list of recharge orders: each row shows the payment type, the amount with a currency
 * suffix and the formatted recharge time, and only the first row shows the title header. Rows come
 * from modelList, which addData appends to and addAllData replaces, and each change ends with
 * notifyDataSetChanged so the list redraws. getView reuses a given convertView and its Holder tag,
 * or else inflates item_recharge and caches the views it finds in a new Holder.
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
import com.cyberia.game.bean.RechargeInfo;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends BaseAdapter {

    /**
     * 数据处理
     */
    private List<RechargeInfo.OrderListBean> modelList = new ArrayList<>();

    public RechargeAdapter(Activity mContext) {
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

    public void addData(List<RechargeInfo.OrderListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * clearData empties the list first, so an empty argument leaves the adapter empty.
     */
    public void addAllData(List<RechargeInfo.OrderListBean> list) {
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
            convertView = layoutInflater.inflate(R.layout.item_recharge, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final RechargeInfo.OrderListBean itemModel = modelList.get(position);
        // The header is toggled on every bind, not only on inflate, because a reused view that
        // once was the first row must hide it again; VdsAgent gets each visibility change.
        if (position == 0) {
            holder.title_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.title_parent, View.VISIBLE);
        } else {
            holder.title_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.title_parent, View.GONE);
        }
        holder.charge_way.setText(itemModel.getPay_type());
        holder.charge_money.setText(itemModel.getRecharge_amount() + mContext.getString(R.string.yyyuan));

        // recharge_time holds seconds and is multiplied by 1000 for milliseconds, e.g. "1500"
        // becomes 1500000; any exception from decoding or formatting is swallowed, so the row is
        // still returned.
        try {
            holder.charge_time.setText(TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(itemModel.getRecharge_time()) * 1000));
        } catch (Exception ex) {
        }
        return convertView;
    }


    class Holder {

        private TextView charge_time;
        private TextView charge_money;
        private TextView charge_way;
        private LinearLayout title_parent;

        void initView(View convertView) {
            charge_time = convertView.findViewById(R.id.charge_time);
            charge_money = convertView.findViewById(R.id.charge_money);

            charge_way = convertView.findViewById(R.id.charge_way);
            title_parent = convertView.findViewById(R.id.title_parent);

        }
    }


}
