/*
 * Fills a calendar grid of day cells and styles each cell by date. mList holds one dash-separated
 * date string per cell and mSignDaylist holds dates to mark; both are the caller's lists, passed
 * to the constructor. getView shows the third field of each date and colors it by comparing the
 * second field with TimeUtil.getCurrentDay4(). It then picks the background from mSignDaylist and
 * from comparing the date's timestamp with that of TimeUtil.getCurrentDay3().
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignlnAdapter extends BaseAdapter {

    /**
     * Cell dates; getView needs at least three dash-separated fields per entry, or split("-")[2]
     * throws.
     */
    public List<String> mList = new ArrayList<>();
    public List<String> mSignDaylist = new ArrayList<>();
    public Calendar calendar = Calendar.getInstance();
    public Calendar selectCalender = Calendar.getInstance();


    /**
     * Keeps the caller's list references, so removeItem and clearData change the caller's lists
     * too; both calendars copy the time of mCalender but remain separate objects.
     */
    public SignlnAdapter(Activity mContext, List<String> mSignDaylist, List<String> mList, int position, Calendar mCalender) {
        super(mContext);
        this.mContext = mContext;
        this.mSignDaylist = mSignDaylist;
        this.mList = mList;
        calendar.setTime(mCalender.getTime());
        selectCalender.setTime(mCalender.getTime());
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        mList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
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
            convertView = layoutInflater.inflate(R.layout.item_calendar_parent, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final String itemModel = mList.get(position);
        holder.tv_time.setText(itemModel.split("-")[2]);
        String currentDay = TimeUtil.getCurrentDay4();
        // A match on the second field gets color_28 and anything else color_99; an earlier date
        // may be set to color_28 again below.
        if (itemModel.split("-")[1].equals(currentDay)) {
            holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color_28));
        } else {
            holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color_99));
        }

        if (mSignDaylist.size() > 0) {
            // Stops at the first entry equal to the cell date and shows qdh_icon; each
            // non-matching entry before it applies the earlier-or-later styling again. For a list
            // [A, B] and cell B, the styling runs once for A, then qdh_icon replaces its
            // background.
            for (int i = 0; i < mSignDaylist.size(); i++) {
                if (mSignDaylist.get(i).equals(itemModel)) {
                    holder.tv_time.setBackground(mContext.getResources().getDrawable(R.mipmap.qdh_icon));
                    break;
                } else {
                    // Dates whose timestamp is at or before that of getCurrentDay3 get color_28
                    // and wqdh_icon; later dates lose any background left from a reused cell.
                    if (TimeUtil.dateToTimestamp(TimeUtil.getCurrentDay3()) >= TimeUtil.dateToTimestamp(itemModel)) {
                        holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color_28));
                        holder.tv_time.setBackground(mContext.getResources().getDrawable(R.mipmap.wqdh_icon));
                    } else {
                        holder.tv_time.setBackground(null);
                    }
                }
            }
        } else {
            // With mSignDaylist empty, each cell gets only the earlier-or-later styling.
            if (TimeUtil.dateToTimestamp(TimeUtil.getCurrentDay3()) >= TimeUtil.dateToTimestamp(itemModel)) {
                holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color_28));
                holder.tv_time.setBackground(mContext.getResources().getDrawable(R.mipmap.wqdh_icon));
            } else {
                holder.tv_time.setBackground(null);
            }
        }

        return convertView;
    }


    /**
     * Holds the single day text view of an inflated cell.
     */
    class Holder {
        private TextView tv_time;

        void initView(View convertView) {
            tv_time = convertView.findViewById(R.id.tv_time);
        }
    }


}
