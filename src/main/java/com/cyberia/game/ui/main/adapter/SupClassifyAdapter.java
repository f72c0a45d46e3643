/*
 * Renders top-level classification labels and tracks one selected id that toggles when the same id
 * is set twice. setCurrentClassifyId flips the selection and redraws. getView paints the matching
 * row with the pressed background and the others with the normal one. isContainsClassifyId lets a
 * caller check whether an id belongs to the loaded rows. Data comes in through addData, which
 * appends, or addAllData, which clears and then adds.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo.GameClassifyListBean.SubClassifyListBean;

import java.util.ArrayList;
import java.util.List;

public class SupClassifyAdapter extends BaseAdapter {

    /**
     * Starts empty, so no row with a non-empty id is highlighted until setCurrentClassifyId is
     * called.
     */
    private String currentClassifyId = "";
    private List<SubClassifyListBean> modelList = new ArrayList<>();

    public SupClassifyAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Linear scan that stops at the first row whose id equals classifyId; an empty modelList gives
     * false. classifyId must be non-null, since equals is called on it.
     */
    public boolean isContainsClassifyId(String classifyId){
        boolean isContains = false;
        int listSize = modelList.size();
        for(int i = 0;i < listSize;i++) {
            if(classifyId.equals(modelList.get(i).getGame_classify_id())){
                isContains = true;
                break;
            }
        }
        return isContains;
    }

    /**
     * Setting the already-selected id clears it: with current "5", a call with "5" sets "0", and a
     * second call with "5" sets "5" again. Any other id simply becomes current. The argument must
     * be non-null.
     */
    public void setCurrentClassifyId(String currentClassifyId) {
        if(currentClassifyId.equals(this.currentClassifyId)){
            this.currentClassifyId = "0";
        }else {
            this.currentClassifyId = currentClassifyId;
        }

        notifyDataSetChanged();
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

    public void addData(List<SubClassifyListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAllData(List<SubClassifyListBean> list) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int i) {
        return modelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder mHolder;
        if (view == null) {
            mHolder = new Holder();
            view = layoutInflater.inflate(R.layout.item_classify, null);
            mHolder.initView(view);
            view.setTag(mHolder);
        } else {
            mHolder = (Holder) view.getTag();
        }

        //填充控件
        final SubClassifyListBean mModel = modelList.get(i);
        mHolder.classify_name.setText(mModel.getGame_classify_name());
        // Both branches set the text color and the background, so a recycled row never keeps the
        // previous row's selected look.
        if(mModel.getGame_classify_id().equals(currentClassifyId)){
            mHolder.classify_name.setTextColor(Color.parseColor("#FF802F"));
            mHolder.classify_name.setBackgroundResource(R.drawable.clsssify_type_press_bg);
        } else {
            mHolder.classify_name.setTextColor(Color.parseColor("#5D6C66"));
            mHolder.classify_name.setBackgroundResource(R.drawable.clsssify_type_normal_bg);
        }

        return view;
    }

    class Holder {
        private TextView classify_name;
        void initView(View view) {
            classify_name = (TextView) view.findViewById(R.id.classify_name);
        }
    }

}
