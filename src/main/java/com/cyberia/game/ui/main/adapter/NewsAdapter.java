/*
 * Backs a list view of news items: callers append with addData or replace with addAllData, each
 * change calls notifyDataSetChanged, and getView binds title, content, formatted time and a click
 * handler to each row. Rows are recycled through a Holder kept in the view tag, and tapping a
 * row's news_look area opens NewsDetailActivity for that item.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends BaseAdapter {
    /**
     * Starts empty so getCount is 0 before any data arrives; getCount, getItem and getView read
     * only this list.
     */
    private List<NewsInfo.TopNewsListBean> modelList = new ArrayList<>();

    public NewsAdapter(Activity mContext) {
        super(mContext);
    }

    @Override
    public void removeItem(int position) {
        // The base class is updated first and then this list, because getCount and getView read
        // only modelList; position must be in range or List.remove throws.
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

    public void addData(List<NewsInfo.TopNewsListBean> datas) {
        modelList.addAll(datas);
        notifyDataSetChanged();
    }

    public void addAllData(List<NewsInfo.TopNewsListBean> datas) {
        // Clearing first makes this a replace rather than an append; clearData already notifies,
        // so observers are notified twice.
        clearData();
        modelList.addAll(datas);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its Holder is
        // kept in the tag; otherwise the tag returns the Holder from that earlier inflate.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_news, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final NewsInfo.TopNewsListBean itemModel = modelList.get(position);

        holder.news_title.setText(itemModel.getNews_title());
        holder.news_content.setText(itemModel.getNew_content());
        // news_date is a string of seconds; Long.decode parses it and multiplying by 1000 gives
        // milliseconds, e.g. "90" gives 90000, and a non-numeric value throws here.
        holder.news_time.setText(TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(itemModel.getNews_date())*1000));
        // The listener is set on every bind so a recycled row opens the item now at this position,
        // not the one it showed before.
        holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                NewsDetailActivity.startAction(mContext, itemModel.getNews_id(), itemModel.getNews_title(), "", false, false);
            }
        });
        return convertView;
    }

    class Holder {
        private TextView news_title;
        private TextView news_content;
        private TextView news_time;
        private LinearLayout news_look;

        void initView(View convertView) {
            news_title = (TextView) convertView.findViewById(R.id.news_title);
            news_content = (TextView) convertView.findViewById(R.id.news_content);
            news_time = (TextView) convertView.findViewById(R.id.news_time);
            news_look = (LinearLayout) convertView.findViewById(R.id.news_look);
        }

    }
}
