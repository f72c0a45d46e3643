package com.cyberia.game.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyberia.game.ui.home.bean.HomeItemizeBean;
import com.cyberia.game.ui.home.holder.FirstRemHolderFiveItem;

import java.util.List;

/**
 * Grid of featured categories; each chip is a FirstRemHolderFiveItem.
 */
public class FirstRemItemFiveAdapter extends BaseAdapter {
    private List<HomeItemizeBean> mList;
    private Activity mActivity;

    public FirstRemItemFiveAdapter(List<HomeItemizeBean> list, Activity activity) {
        this.mList = list;
        this.mActivity = activity;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public HomeItemizeBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FirstRemHolderFiveItem holder;
        if (convertView == null) {
            holder = new FirstRemHolderFiveItem();
            convertView = holder.convertView;
            convertView.setTag(holder);
        } else {
            holder = (FirstRemHolderFiveItem) convertView.getTag();
        }
        holder.setPosition(position);
        holder.setData(getItem(position), mActivity);
        return convertView;
    }
}
