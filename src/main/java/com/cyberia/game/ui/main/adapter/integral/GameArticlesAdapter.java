/*
 * Lists a game's news and activity entries in an AdapterView. Each row shows the news title and a
 * tag whose background drawable and label are chosen from the item's integer type. Types 0, 2, 3,
 * 4, 5 and 6 each have a case. Rows of type 6 also write their time fields and title to the error
 * log. List changes mirror the BaseAdapter calls and always end with notifyDataSetChanged.
 */
package com.cyberia.game.ui.main.adapter.integral;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;

import java.util.ArrayList;
import java.util.List;

public class GameArticlesAdapter extends BaseAdapter {

    private List<ActivityInfo.TopNewsListBeans> modelList = new ArrayList<>();

    /**
     * Starts with no rows; fill it with addData or addAllData.
     */
    public GameArticlesAdapter(Activity mContext ) {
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

    public void addData(List<ActivityInfo.TopNewsListBeans> itemModelList) {
        modelList.addAll(itemModelList);
        notifyDataSetChanged();
    }

    public void addAllData(List<ActivityInfo.TopNewsListBeans> itemModelList) {
        // clearData empties both this list and the BaseAdapter state first, so the result holds
        // only the new items.
        clearData();
        modelList.addAll(itemModelList);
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
    public View getView(int position, View converView, ViewGroup parent) {
        Holder holder;

        if (converView == null) {
            holder = new Holder();
            // Inflated once per new row; later binds reuse it through the Holder kept in its tag.
            converView = layoutInflater.inflate(R.layout.item_gamedetail_activity, null);
            holder.initView(converView);
            converView.setTag(holder);
        } else {
            holder = (Holder) converView.getTag();

        }

        final ActivityInfo.TopNewsListBeans itemModel = modelList.get(position);
        // The type picks both the tag's background and its label. For example, type 2 gets
        // botton_yuan_5b, and types 0 and 5 share botton_yuan_ff84 but get different labels.
        int type = itemModel.getType();
        // A type with no case, such as 1 or 7, leaves tv_gonglue untouched, so a reused row keeps
        // the tag it last showed.
        switch (type) {
            case 0:
                holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_ff84));
                holder.tv_gonglue.setText("其他");
                break;
            case 2:
                holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_5b));
                holder.tv_gonglue.setText("游戏攻略");
                break;
            case 3:
                holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_51c));
                holder.tv_gonglue.setText("独家永久");
                break;
            case 4:
                holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_6b));
                holder.tv_gonglue.setText("独家限时");
                break;
            case 5:
                holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_ff84));
                holder.tv_gonglue.setText("永久活动");
                break;
            case 6:
                holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_ffc));
                holder.tv_gonglue.setText("限时活动");
                break;
        }
        // The title is set for every type, including those without a tag case.
        holder.activity_hint.setText(itemModel.getNews_title());

        // Only logs, with no change to the views. The start, end and news dates are not shown in
        // this row.
        if (itemModel.getType()==6){
            LogUtils.loge("新用户   itemModel getEnd_time      "+itemModel.getEnd_time());
            LogUtils.loge("新用户   itemModel getStart_time    "+itemModel.getStart_time());
            LogUtils.loge("新用户   itemModel getNews_date      "+itemModel.getNews_date());
            LogUtils.loge("新用户   itemModel getNews_title     "+itemModel.getNews_title());
        }

        return converView;
    }

    class Holder {

        private TextView activity_hint;
        private TextView activity_date;
        private TextView tv_gonglue;
        private RelativeLayout rl_item;



        void initView(View v) {
            activity_hint = (TextView) v.findViewById(R.id.activity_hint);
            activity_date = (TextView) v.findViewById(R.id.activity_date);
            tv_gonglue = (TextView) v.findViewById(R.id.tv_gonglue);
            rl_item = (RelativeLayout) v.findViewById(R.id.rl_item);
        }
    }

}
