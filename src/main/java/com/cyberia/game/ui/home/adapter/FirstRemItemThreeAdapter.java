package com.cyberia.game.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyberia.game.ui.home.bean.HomeListItemBean;
import com.cyberia.game.ui.home.holder.FirstRemHolderThreeItem;

import java.util.List;

/**
 * List of games in a titled home card; a divider line shows under every row but the last.
 */
public class FirstRemItemThreeAdapter extends BaseAdapter {
    private Activity mActivity;
    private List<HomeListItemBean> mList;
    private String mTitle;

    public FirstRemItemThreeAdapter(Activity activity, List<HomeListItemBean> list, String title) {
        this.mActivity = activity;
        this.mList = list;
        this.mTitle = title;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public HomeListItemBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FirstRemHolderThreeItem holder;
        if (convertView == null) {
            holder = new FirstRemHolderThreeItem();
            convertView = holder.convertView;
            convertView.setTag(holder);
        } else {
            holder = (FirstRemHolderThreeItem) convertView.getTag();
        }
        holder.setTitle(mTitle);
        holder.setVisible(position < getCount() - 1);
        holder.setPosition(position);
        holder.setData(getItem(position), mActivity);
        return convertView;
    }
}
