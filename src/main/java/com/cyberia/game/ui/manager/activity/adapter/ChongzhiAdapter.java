/*
 * Lists recharge orders in a list view, one row per RechargeInfo.OrderListBean. Rows show the pay
 * type, the integer part of the recharged coins and a formatted time. Data is kept in modelList
 * alongside the base adapter's own state. Each mutating method updates both where it calls super,
 * then refreshes the view.
 */
package com.cyberia.game.ui.manager.activity.adapter;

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

public class ChongzhiAdapter extends BaseAdapter {

    private List<RechargeInfo.OrderListBean> modelList = new ArrayList<RechargeInfo.OrderListBean>();
    
    public ChongzhiAdapter(Activity context) {
        super(context);
    }

    /**
     * Removes the position from the base adapter and from modelList, so both must hold the same
     * items at the same indexes.
     */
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
     * Appends to the rows already shown, while addAllData first clears both stores and then
     * replaces the contents.
     */
    public void addData(List<RechargeInfo.OrderListBean> infos) {
        modelList.addAll(infos);
        notifyDataSetChanged();
    }

    public void addAllData(List<RechargeInfo.OrderListBean> infos) {
        clearData();
        modelList.addAll(infos);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return modelList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // Row ids are just positions, so an id changes when earlier rows are removed.
        return arg0;
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2) {
        // Rows are recycled: a new row is inflated and given a Holder only when convertView is
        // null; otherwise the Holder stored in its tag is reused.
        Holder holder = null;
        View rowView = convertView;
        if (rowView == null) {
            holder = new Holder();
            rowView = layoutInflater.inflate(R.layout.item_game_chongzhi, null);
            holder.initView(rowView);
            rowView.setTag(holder);
        } else {
            holder = (Holder) rowView.getTag();
        }
        RechargeInfo.OrderListBean model = modelList.get(arg0);
        // The title section is hidden for every row, and VdsAgent is told of the visibility change
        // too.
        holder.title_parent.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.title_parent, View.GONE);
        holder.charge_way.setText(model.getPay_type());
        // show only the integer part of the amount
        String coin = model.getRecharge_coin();
        // For example, a coin value of "100.50" becomes "+ 100", and "100" stays "+ 100".
        int dotIndex = coin.indexOf(".");
        holder.charge_money.setText( "+ " + (dotIndex >= 0 ? coin.substring(0, dotIndex) : coin));
        try {
            // recharge_time is read as seconds and multiplied by 1000 for milliseconds; any parse
            // or format error is swallowed and leaves the time text unchanged.
            holder.charge_time.setText(TimeUtil.formatYueData(TimeUtil.dateFormatMDHMS01,
                    Long.decode(model.getRecharge_time()) * 1000));
        } catch (Exception e) {
        }

        return rowView;
    }

    /**
     * Caches the row's child views so getView looks them up only once per inflated row.
     */
    class Holder {
        private TextView charge_time;
        private TextView charge_money;
        private TextView charge_way;
        private LinearLayout title_parent;

        void initView(View view) {
            charge_time = (TextView) view.findViewById(R.id.charge_time);
            charge_money = (TextView) view.findViewById(R.id.charge_money);
            charge_way = (TextView) view.findViewById(R.id.charge_way);
            title_parent = (LinearLayout) view.findViewById(R.id.title_parent);
        }

    }
}
