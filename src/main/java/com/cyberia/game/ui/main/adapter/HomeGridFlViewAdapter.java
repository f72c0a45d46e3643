/*
 * Shows hot category names in a grid, one text cell per category with its classify name.
 * Categories build up in a list owned by the adapter, and getView binds cells through a holder
 * kept in each recycled view's tag.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeGridFlViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list starts empty in the constructor and only grows through addData. Nothing in this
     * class removes entries.
     */
    private List<HomeListBean.ListBeanX.HotCategorylistBean> channel_info;//频道实体

    public HomeGridFlViewAdapter(Activity context) {
        super(context);
        this.context = context;
        channel_info = new ArrayList<>();
    }

    /**
     * This appends and refreshes. The list must be non-null, because addAll(null) throws a
     * NullPointerException.
     */
    public void addData(List<HomeListBean.ListBeanX.HotCategorylistBean> list) {
        channel_info.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return channel_info.size();
    }

    @Override
    public Object getItem(int position) {
        return channel_info.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A cell is inflated and its holder created only once. Recycled cells get their holder
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_rmfl_home, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final HomeListBean.ListBeanX.HotCategorylistBean bean = channel_info.get(position);

        holder.iv_channel.setText(bean.getGame_classify_name());


        return convertView;
    }


    /**
     * Holds the single text view of a category cell, found once by initView.
     */
    class ViewHolder {

        protected TextView iv_channel;

        void initView(View view) {
            iv_channel = (TextView) view.findViewById(R.id.iv_channel);
        }
    }
}
