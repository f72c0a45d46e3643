/*
 * Backs a list of top news items, each row showing a date, a rounded thumbnail and a control that
 * opens the news detail screen. Data lives in modelList, which addData appends to and addAllData
 * replaces, with notifyDataSetChanged after each change. getView reuses convertView through its
 * Holder tag and rebinds every view on each call.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class RecommendNewsAdapter extends BaseAdapter {

    /**
     * 数据处理
     */
    private List<NewsInfo.TopNewsListBean> modelList = new ArrayList<>();

    public RecommendNewsAdapter(Activity mContext) {
        super(mContext);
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

    public void addData(List<NewsInfo.TopNewsListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * clearData runs first, so the new list fully replaces the old rows.
     */
    public void addAllData(List<NewsInfo.TopNewsListBean> list) {
        clearData();
        modelList.addAll(list);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_recommend_news, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final NewsInfo.TopNewsListBean itemModel = modelList.get(position);
        // news_date is in seconds and is scaled to milliseconds before formatting; there is no
        // catch here, so a value Long.decode rejects throws out of getView.
        holder.news_time.setText(TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(itemModel.getNews_date()) * 1000));

        // Passes news_icon, the thumbnail URL and the banner_photo resource to the shared image
        // helper.
        ImageLoaderUtils.displayCorners(mContext, holder.news_icon, itemModel.getNew_image().getThumb(), R.mipmap.banner_photo);

        // A new listener is set on every bind so that a reused row opens the item now at this
        // position, which the final itemModel captures.
        holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the detail screen with the news id and title; the empty string and the two
                // false flags are passed as given.
                NewsDetailActivity.startAction(mContext, itemModel.getNews_id(), itemModel.getNews_title(), "", false, false);
            }
        });
        return convertView;
    }


    /**
     * Caches the three views found once per inflated row, so later binds skip findViewById.
     */
    class Holder {

        private ImageView news_icon;
        private TextView news_time;
        private LinearLayout news_look;

        void initView(View convertView) {
            news_icon = convertView.findViewById(R.id.news_icon);
            news_time = convertView.findViewById(R.id.news_time);
            news_look = convertView.findViewById(R.id.news_look);
        }
    }


}
