/*
 * Shows game classifications as a list in which the row whose id equals currentClassifyId is drawn
 * in color_5 on the yellow background and every other row in color_8 on the gray one.
 * setCurrentClassifyId changes the highlighted id and redraws. Rows are kept in modelList through
 * addData (append) and addAllData (replace).
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;

import java.util.ArrayList;
import java.util.List;

public class ClassifyAdapter extends BaseAdapter {

    private List<ClassifyInfo.GameClassifyListBean> modelList = new ArrayList<>();

    /**
     * Id compared against each row's id in getView; only an exact equals match is highlighted.
     */
    private String currentClassifyId = "";

    public ClassifyAdapter(Activity context) {
        super(context);
    }

    /**
     * Redraws at once; an id that matches no row leaves every row gray.
     */
    public void setCurrentClassifyId(String currentClassifyId) {
        this.currentClassifyId = currentClassifyId;
        this.notifyDataSetChanged();
    }

    /**
     * position must be valid for modelList or List.remove throws.
     */
    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        this.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        this.notifyDataSetChanged();
    }

    public void addData(List<ClassifyInfo.GameClassifyListBean> list) {
        this.modelList.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Clears first, so the rows become exactly the given list.
     */
    public void addAllData(List<ClassifyInfo.GameClassifyListBean> list) {
        this.clearData();
        this.modelList.addAll(list);
        this.notifyDataSetChanged();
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
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_classify, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ClassifyInfo.GameClassifyListBean itemModel = modelList.get(position);
        holder.classify_name.setText(itemModel.getGame_classify_name());
        // getGame_classify_id() must not be null, because equals is called on it. Both branches
        // set color and background, so a recycled row never keeps the previous row's highlight.
        if (itemModel.getGame_classify_id().equals(currentClassifyId)) {
            holder.classify_name.setTextColor(mContext.getResources().getColor(R.color.color_5));
            holder.classify_name.setBackgroundResource(R.mipmap.classify_yellow);
        }else {
            holder.classify_name.setTextColor(mContext.getResources().getColor(R.color.color_8));
            holder.classify_name.setBackgroundResource(R.mipmap.classify_gray);
        }

        return convertView;
    }

    class Holder {
        /*
         * 分类名称
         */
        private TextView classify_name;

        void initView(View convertView) {
            classify_name = (TextView) convertView.findViewById(R.id.classify_name);
        }
    }
}
