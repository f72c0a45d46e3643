/*
 * Renders sub-classification rows, each with a name and an underline, and highlights the row whose
 * id equals currentClassifyId. Data comes in through addData, which appends, or addAllData, which
 * replaces. Both end in notifyDataSetChanged so the list redraws. setCurrentClassifyId only moves
 * the highlight. getView reuses row views through a Holder stored in the view tag.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo.GameClassifyListBean.SubClassifyListBean;

import java.util.ArrayList;
import java.util.List;

public class SubClassifyAdapter extends BaseAdapter {

    /**
     * Compared with equals against each row's id in getView; the starting "0" highlights only a
     * row whose id is exactly "0".
     */
    private String currentClassifyId = "0";
    private List<SubClassifyListBean> modelList = new ArrayList<>();

    public SubClassifyAdapter(Activity activity) {
        super(activity);
    }

    public void setCurrentClassifyId(String currentClassifyId) {
        this.currentClassifyId = currentClassifyId;
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        // getCount and getView read modelList, so it is trimmed here as well as in the base class;
        // position must be valid for it or remove throws.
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
        // Clearing first makes this a replace: after addAllData with a list of 3, the adapter
        // shows exactly those 3 rows, whatever it held before.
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
            view = layoutInflater.inflate(R.layout.item_sub_classify, null);
            mHolder.initView(view);
            view.setTag(mHolder);
        } else {
            mHolder = (Holder) view.getTag();
        }

        //填充控件
        final SubClassifyListBean mModel = modelList.get(i);
        mHolder.classify_name.setText(mModel.getGame_classify_name()); // 种类名称
        // The highlighted row gets the selected color, 14sp text and a colored underline. Every
        // other row is reset to 12sp, the default color and a transparent underline, because a
        // recycled view may still carry the highlight.
        if(mModel.getGame_classify_id().equals(currentClassifyId)){
            mHolder.classify_name.setTextColor(Color.parseColor("#0B1611"));// 选中文字颜色
            mHolder.classify_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            mHolder.underline_view.setBackgroundColor(Color.parseColor("#FF802F"));// 下划线

        } else {
            mHolder.classify_name.setTextColor(Color.parseColor("#5D6C66"));// 默认文字颜色
            mHolder.classify_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            mHolder.underline_view.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));// 下划线
        }

        return view;
    }

    class Holder {
        private TextView classify_name;
        private View underline_view;
        void initView(View view) {
            classify_name = (TextView) view.findViewById(R.id.classify_name);
            underline_view = (View) view.findViewById(R.id.underline_view);
        }
    }

}
