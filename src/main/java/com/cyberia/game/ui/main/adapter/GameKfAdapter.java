/*
 * Lists GameInfo.KaifuListBean entries, one text line per row, using the same add, replace and
 * remove pattern as the other list adapters. Each line shows the formatted start time followed by
 * the entry's name. It is colored by whether that start time has already passed on the device
 * clock.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

public class GameKfAdapter extends BaseAdapter {

    private List<GameInfo.KaifuListBean> modelList;

    public GameKfAdapter(Activity context) {
        super(context);
        modelList = new ArrayList<GameInfo.KaifuListBean>();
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

    public void addData(List<GameInfo.KaifuListBean> model) {
        modelList.addAll(model);
        notifyDataSetChanged();
    }

    /**
     * clearData runs first, so only the new entries remain; with an empty argument the list ends
     * up empty.
     */
    public void addAllData(List<GameInfo.KaifuListBean> model) {
        clearData();
        modelList.addAll(model);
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
    public View getView(final int position, View view, ViewGroup arg2) {
        Holder holder;

        if (view == null) {
            holder = new Holder();
            // A single layout is used for every row, so any recycled view carries a Holder from
            // item_game_kf.
            view = layoutInflater.inflate(R.layout.item_game_kf, null);
            holder.initView(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        GameInfo.KaifuListBean kaifuListBean = modelList.get(position);
        // Long.decode parses the stored start value as seconds, and multiplying by 1000 gives
        // milliseconds: "1000" becomes 1000000. A string that is not numeric makes Long.decode
        // throw NumberFormatException.
        Long kaifu_start_date = Long.decode(kaifuListBean.getKaifu_start_date()) * 1000;
        // A start time at or before the current time gets color_4; a later one gets color_5.
        if (kaifu_start_date <= System.currentTimeMillis()) {
            holder.kf_name.setTextColor(mContext.getResources().getColor(R.color.color_4));
        } else {
            holder.kf_name.setTextColor(mContext.getResources().getColor(R.color.color_5));
        }
        // TimeUtil.dateFormatMDHM formats the millisecond value, and one space separates it from
        // the name.
        holder.kf_name.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHM, kaifu_start_date) + " " + kaifuListBean.getKaifu_name());

        return view;
    }

    class Holder {
        private TextView kf_name;

        void initView(View view) {
            kf_name = (TextView) view.findViewById(R.id.kf_name);
        }
    }

}
