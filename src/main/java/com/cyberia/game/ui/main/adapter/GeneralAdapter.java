/*
 * Shows a fixed list of entries passed to the constructor, one row per entry, with a rounded
 * amount, the game name, the entry's name and a validity-time line. getView chooses the time text
 * from which of the start and end times equal "0" and formats the set times as year-month-day.
 * removeItem and clearData shrink the list; nothing here adds entries after construction.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.DJJInfo;

import java.util.ArrayList;
import java.util.List;

public class GeneralAdapter extends BaseAdapter {
    private List<DJJInfo.TopNewsListBeans> modelList = new ArrayList<>();
    private int types;

    /**
     * The elements are copied into the adapter's own ArrayList, so later adds or removes on the
     * caller's list do not show here.
     */
    public GeneralAdapter(Activity context, List<DJJInfo.TopNewsListBeans> modelList) {
        super(context);
        this.modelList.addAll(modelList);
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
            convertView = layoutInflater.inflate(R.layout.item_general, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        DJJInfo.TopNewsListBeans itemModel = modelList.get(position);
            // The amount string is parsed as a float and rounded to the nearest whole number, so
            // "12.6" shows as 13 and "12.4" as 12. A non-numeric amount makes parseFloat throw
            // here.
            holder.tv_jine.setText(Math.round(Float.parseFloat(itemModel.getAmount())) + "");

        holder.tv_game_name.setText(itemModel.getGame_name());
        holder.tv_manjian.setText(itemModel.getName());
        String start_time = itemModel.getStart_time();
        String end_time = itemModel.getEnd_time();

        // Times are second-based strings, and "0" means unset. When both are "0", none of the
        // branches runs, so the time text stays empty.
        holder.tv_time.setText("");
        // Only the start is set: the R.string.yysyqssj text followed by the start date. Seconds
        // are multiplied by 1000 because TimeUtil.formatData takes milliseconds.
        if (!"0".equals(start_time) && "0".equals(end_time)) {
            holder.tv_time.setText(mContext.getString(R.string.yysyqssj) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(start_time) * 1000));
        }
        if ("0".equals(start_time) && !"0".equals(end_time)) {
            // Only the end is set: the R.string.yysyjzsj text followed by the end date.
            holder.tv_time.setText(mContext.getString(R.string.yysyjzsj) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(end_time) * 1000));
        }
        // Both are set: the start date, the R.string.yykzk text, then the end date.
        if (!"0".equals(start_time) && !"0".equals(end_time)) {
            holder.tv_time.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(start_time) * 1000) + mContext.getString(R.string.yykzk) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(end_time) * 1000));
        }
        return convertView;
    }

    class Holder {
        private TextView tv_jine, tv_game_name, tv_manjian, tv_time;

        void initView(View view) {
            tv_jine = view.findViewById(R.id.tv_jine);
            tv_game_name = view.findViewById(R.id.tv_game_name);
            tv_manjian = view.findViewById(R.id.tv_manjian);
            tv_time = view.findViewById(R.id.tv_time);
        }
    }
}
