/*
 * A ListView adapter that shows a list of FAQ entries, putting each entry's question in one text
 * view and its answer in another. The entries live in modelList, which is the only source read by
 * getCount, getItem and getView. Every method that changes the list calls notifyDataSetChanged
 * afterwards so the list redraws.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.KefuInfo;

import java.util.ArrayList;
import java.util.List;

public class IssuseAdapter extends BaseAdapter {

    /**
     * Backing rows for this adapter. Every change goes through the methods below, and each of them
     * notifies the list afterwards.
     */
    private List<KefuInfo.FaqBean.ItemsBean> modelList = new ArrayList<>();

    public IssuseAdapter(Activity context) {
        super(context);
    }

    /**
     * Calls the base class and also removes the entry at the same index from modelList.
     */
    public void removeItem(int position){
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    public void clearData(){
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<KefuInfo.FaqBean.ItemsBean> list){
        this.modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list. clearData empties it and notifies, then the new entries are appended and
     * the list is notified again.
     */
    public void addAllData(List<KefuInfo.FaqBean.ItemsBean> list){
        clearData();
        this.modelList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount(){
        return modelList.size();
    }

    @Override
    public Object getItem(int position){
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2){
        Holder viewHolder = null;
        if(convertView == null){
            viewHolder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_lssuse, null);
            viewHolder.initView(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (Holder) convertView.getTag();
        }
        KefuInfo.FaqBean.ItemsBean itemModel = modelList.get(position);
        viewHolder.guide_name.setText(itemModel.getQ());
        viewHolder.guide_content.setText(itemModel.getA());
        return convertView;
    }

    /**
     * Caches the two text views of one row so a reused row skips the view lookups.
     */
    class Holder{
        private TextView guide_name;
        private TextView guide_content;
        void initView(View convertView){
            guide_name = (TextView) convertView.findViewById(R.id.guide_name);
            guide_content = (TextView) convertView.findViewById(R.id.guide_content);
        }

    }
}
