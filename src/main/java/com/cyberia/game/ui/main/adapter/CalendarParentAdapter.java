/*
 * Binds a RecyclerView of calendar week rows, where each item is a list of seven dash-separated
 * date strings shown as day numbers in seven TextViews. A day's text colour depends on whether its
 * month part matches TimeUtil.getCurrentDay4(). Its background depends on whether the day is in
 * the sign-in list and whether it falls on or before today. The row list and the sign-in list are
 * the caller's own instances, so changes the caller makes show up on the next bind.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarParentAdapter extends RecyclerView.Adapter<CalendarParentAdapter.ViewHolder> {
    /**
     * Week rows, one RecyclerView item each; every inner list needs at least seven entries.
     */
    public List<List<String>> mList = new ArrayList<>();
    /**
     * Dates already signed in, matched against row entries with contains, so both must use exactly
     * the same string format.
     */
    public List<String> mSignDaylist = new ArrayList<>();

    public int num = -1;
    /**
     * Both calendars start from the constructor's calen; setTime(calen.getTime()) gives each its
     * own time, so later changes to calen do not reach them.
     */
    public Calendar calendar = Calendar.getInstance();
    public Calendar selectCalender = Calendar.getInstance();
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
    private Context mContext;

    /**
     * Stores the list references as given rather than copying them.
     */
    public CalendarParentAdapter(Context context, List<String> signDaylist, List<List<String>> list, int position, Calendar calen) {
        mContext = context;
        mSignDaylist = signDaylist;
        mList = list;
        num = position;
        calendar.setTime(calen.getTime());
        selectCalender.setTime(calen.getTime());
    }

    /**
     * Swaps in a new row list and redraws every row; the sign-in list stays the one given to the
     * constructor.
     */
    public void update(List<List<String>> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void update(List<List<String>> list, Calendar month) {
        notifyDataSetChanged();
    }

    public void update(List<List<String>> list, int position, Calendar month) {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView does the attaching.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_parent, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each of the seven entries needs at least two dashes: the third part is shown as the day
        // and the second is compared as the month.
        List<String> strings = mList.get(position);
        // Checks whether the first day of the week row is in the sign-in list.
        if (mSignDaylist.contains(strings.get(0))) {
            holder.tv_01.setTextColor(mContext.getResources().getColor(R.color.color_28));
        }
        // For an entry in y-M-d form, split("-")[2] yields the day part exactly as written, so a
        // day stored as 07 shows its leading zero.
        holder.tv_01.setText(strings.get(0).split("-")[2]);
        holder.tv_02.setText(strings.get(1).split("-")[2]);
        holder.tv_03.setText(strings.get(2).split("-")[2]);
        holder.tv_04.setText(strings.get(3).split("-")[2]);
        holder.tv_05.setText(strings.get(4).split("-")[2]);
        holder.tv_06.setText(strings.get(5).split("-")[2]);
        holder.tv_07.setText(strings.get(6).split("-")[2]);
        // Read once per bind and used for all seven cells of the row.
        String currentMonth = TimeUtil.getCurrentDay4();
        // The colour is set on both branches so a recycled holder never keeps the previous row's
        // colour: color_28 when the month part equals currentMonth, color_99 otherwise.
        if (strings.get(0).split("-")[1].equals(currentMonth)) {
            holder.tv_01.setTextColor(mContext.getResources().getColor(R.color.color_28));
        } else {
            holder.tv_01.setTextColor(mContext.getResources().getColor(R.color.color_99));
        }
        if (strings.get(1).split("-")[1].equals(currentMonth)) {
            holder.tv_02.setTextColor(mContext.getResources().getColor(R.color.color_28));
        } else {
            holder.tv_02.setTextColor(mContext.getResources().getColor(R.color.color_99));
        }
        if (strings.get(2).split("-")[1].equals(currentMonth)) {
            holder.tv_03.setTextColor(mContext.getResources().getColor(R.color.color_28));
        } else {
            holder.tv_03.setTextColor(mContext.getResources().getColor(R.color.color_99));
        }
        if (strings.get(3).split("-")[1].equals(currentMonth)) {
            holder.tv_04.setTextColor(mContext.getResources().getColor(R.color.color_28));
        } else {
            holder.tv_04.setTextColor(mContext.getResources().getColor(R.color.color_99));
        }
        if (strings.get(4).split("-")[1].equals(currentMonth)) {
            holder.tv_05.setTextColor(mContext.getResources().getColor(R.color.color_28));
        } else {
            holder.tv_05.setTextColor(mContext.getResources().getColor(R.color.color_99));
        }
        if (strings.get(5).split("-")[1].equals(currentMonth)) {
            holder.tv_06.setTextColor(mContext.getResources().getColor(R.color.color_28));
        } else {
            holder.tv_06.setTextColor(mContext.getResources().getColor(R.color.color_99));
        }
        if (strings.get(6).split("-")[1].equals(currentMonth)) {
            holder.tv_07.setTextColor(mContext.getResources().getColor(R.color.color_28));
        } else {
            holder.tv_07.setTextColor(mContext.getResources().getColor(R.color.color_99));
        }
        // Each pass sets all seven backgrounds, and a day found anywhere in the sign-in list gets
        // the signed icon. Other days get the today-or-past icon, or null for future days. If the
        // sign-in list is empty, no backgrounds are set, and a recycled holder keeps its old ones.
        for (int i = 0; i < mSignDaylist.size(); i++) {
            if (mSignDaylist.contains(strings.get(0))) {
                holder.tv_01.setBackground(mContext.getResources().getDrawable(R.mipmap.qdh_icon));
            } else {
                // Both sides go through TimeUtil.dateToTimestamp, so each entry must be in a form
                // it can parse; a day equal to today takes the first branch.
                if (TimeUtil.dateToTimestamp(TimeUtil.getCurrentDay3()) >= TimeUtil.dateToTimestamp(strings.get(0))) {
                    holder.tv_01.setBackground(mContext.getResources().getDrawable(R.mipmap.wqdh_icon));
                } else {
                    holder.tv_01.setBackground(null);
                }
            }
            if (mSignDaylist.contains(strings.get(1))) {
                holder.tv_02.setBackground(mContext.getResources().getDrawable(R.mipmap.qdh_icon));
            } else {
                if (TimeUtil.dateToTimestamp(TimeUtil.getCurrentDay3()) >= TimeUtil.dateToTimestamp(strings.get(1))) {
                    holder.tv_02.setBackground(mContext.getResources().getDrawable(R.mipmap.wqdh_icon));
                } else {
                    holder.tv_02.setBackground(null);
                }
            }
            if (mSignDaylist.contains(strings.get(2))) {
                holder.tv_03.setBackground(mContext.getResources().getDrawable(R.mipmap.qdh_icon));
            } else {
                if (TimeUtil.dateToTimestamp(TimeUtil.getCurrentDay3()) >= TimeUtil.dateToTimestamp(strings.get(2))) {
                    holder.tv_03.setBackground(mContext.getResources().getDrawable(R.mipmap.wqdh_icon));
                } else {
                    holder.tv_03.setBackground(null);
                }
            }
            if (mSignDaylist.contains(strings.get(3))) {
                holder.tv_04.setBackground(mContext.getResources().getDrawable(R.mipmap.qdh_icon));
            } else {
                if (TimeUtil.dateToTimestamp(TimeUtil.getCurrentDay3()) >= TimeUtil.dateToTimestamp(strings.get(3))) {
                    holder.tv_04.setBackground(mContext.getResources().getDrawable(R.mipmap.wqdh_icon));
                } else {
                    holder.tv_04.setBackground(null);
                }
            }
            if (mSignDaylist.contains(strings.get(4))) {
                holder.tv_05.setBackground(mContext.getResources().getDrawable(R.mipmap.qdh_icon));
            } else {
                if (TimeUtil.dateToTimestamp(TimeUtil.getCurrentDay3()) >= TimeUtil.dateToTimestamp(strings.get(4))) {
                    holder.tv_05.setBackground(mContext.getResources().getDrawable(R.mipmap.wqdh_icon));
                } else {
                    holder.tv_05.setBackground(null);
                }
            }
            if (mSignDaylist.contains(strings.get(5))) {
                holder.tv_06.setBackground(mContext.getResources().getDrawable(R.mipmap.qdh_icon));
            } else {
                if (TimeUtil.dateToTimestamp(TimeUtil.getCurrentDay3()) >= TimeUtil.dateToTimestamp(strings.get(5))) {
                    holder.tv_06.setBackground(mContext.getResources().getDrawable(R.mipmap.wqdh_icon));
                } else {
                    holder.tv_06.setBackground(null);
                }
            }
            if (mSignDaylist.contains(strings.get(6))) {
                holder.tv_07.setBackground(mContext.getResources().getDrawable(R.mipmap.qdh_icon));
            } else {
                if (TimeUtil.dateToTimestamp(TimeUtil.getCurrentDay3()) >= TimeUtil.dateToTimestamp(strings.get(6))) {
                    holder.tv_07.setBackground(mContext.getResources().getDrawable(R.mipmap.wqdh_icon));
                } else {
                    holder.tv_07.setBackground(null);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // One item per week row, so a six-week month gives six items.
        return mList.size();
    }

    /**
     * Holds the seven day cells of one week row, from tv_01 for the first entry through tv_07 for
     * the seventh.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_01, tv_02, tv_03, tv_04, tv_05, tv_06, tv_07;


        public ViewHolder(View inflate) {
            super(inflate);
        }
    }
}
