/*
 * Displays hot category names in a grid, one TextView per entry. Entries only accumulate through
 * addData, which appends and redraws; nothing here removes or replaces them.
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

public class GridFlViewAdapter extends com.cyberia.common.base.BaseAdapter {
    /**
     * Kept as the activity passed in, so View.inflate uses it as the inflation context.
     */
    private Context context;
    private List<HomeListBean.ListBeanX.HotCategorylistBean> channel_info;

    public GridFlViewAdapter(Activity activity) {
        super(activity);
        context = activity;
        channel_info = new ArrayList<HomeListBean.ListBeanX.HotCategorylistBean>();
    }

    public void addData(List<HomeListBean.ListBeanX.HotCategorylistBean> competitiveDetailListBeans){
        channel_info.addAll(competitiveDetailListBeans);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return channel_info.size();
    }

    @Override
    public Object getItem(int i) {
        return channel_info.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_rmfl, null);
            viewHolder.initView(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each cell shows only the category name; no click handling is attached here.
        HomeListBean.ListBeanX.HotCategorylistBean it = channel_info.get(position);
        viewHolder.iv_channel.setText(it.getGame_classify_name());
        return convertView;
    }
    class ViewHolder {
        protected TextView iv_channel;

        void initView(View view) {
            iv_channel = view.findViewById(R.id.iv_channel);
        }
    }
}
