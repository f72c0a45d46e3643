/*
 * Shows sub-classifications as a single-selection list. isClicks holds one flag per row, and the
 * flagged row is drawn bold and selected with tv_htbg visible. addData and setleixing rebuild the
 * flags. A tap clears every flag, sets the tapped one, redraws, and reports the row's id and name
 * to the listener. When setydy(true) has been called, a guide overlay built with GuideBuilder is
 * shown once, on the fourth row.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.ui.main.guidance.GametypeComponent;

import java.util.ArrayList;
import java.util.List;

public class ClassifyListAdapter extends BaseAdapter {

    private List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> modelList = new ArrayList<>();

    /**
     * Parallel to modelList; getView reads isClicks.get(position), so it must be at least as long
     * as modelList.
     */
    private List<Boolean> isClicks = new ArrayList<>();

    /**
     * getView attaches row click listeners only while this is non-null, so it has to be set before
     * rows are bound.
     */
    private setOnItemClickListener mOnItemClickListener = null;

    /*
     * 设置条目点击监听器
     */
    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public ClassifyListAdapter(Activity context) {
        super(context);
        modelList = new ArrayList<>();
    }

    /*
    * 条目点击监听器
    */
    public interface setOnItemClickListener {
        void onItemClick(String game_classify_id, String game_classify_name);
    }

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

    /**
     * Appends, then rebuilds flags for the whole list. With a non-empty id, rows whose id equals
     * it are flagged. Otherwise only the first row is. E.g. ids [a,b,c] with "b" give
     * [false,true,false], and with an empty id give [true,false,false].
     */
    public void addData(List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> list,String id) {
        this.modelList.addAll(list);
        isClicks = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i++) {
            if (!TextUtils.isEmpty(id)) {
                if (id.equals(modelList.get(i).getGame_classify_id())){
                    isClicks.add(true);
                }else{
                    isClicks.add(false);
                }
            }else{
                if (i==0){
                    isClicks.add(true);
                }else{
                    isClicks.add(false);
                }
            }
        }
        this.notifyDataSetChanged();
    }
    /**
     * id must not be null, since equals is called on it; an id matching no row leaves every flag
     * false.
     */
    public void setleixing(String id) {
        if (isClicks.size()>0){
            isClicks.clear();
        }
        for (int i = 0; i < modelList.size(); i++) {
            if (id.equals(modelList.get(i).getGame_classify_id())){
                isClicks.add(true);
            }else{
                isClicks.add(false);
            }
        }
        this.notifyDataSetChanged();
    }


    public void addAllData(List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> list) {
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

    /**
     * Counts guide showings. getView increments it before posting, and showGuideView increments it
     * again, so it is 2 after the first showing and the ==0 check lets the guide appear at most
     * once per adapter.
     */
    private int showTimes = 0;
    boolean isydy = false;
    /**
     * Redraws so that row 3 is bound again and can trigger the guide.
     */
    public void setydy(boolean isydy) {
        this.isydy = isydy;
        this.notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_classify_list, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ClassifyInfo.GameClassifyListBean.SubClassifyListBean itemModel = modelList.get(position);
        holder.classify_name.setText(itemModel.getGame_classify_name());
        //第四个
        final View finalView = convertView;
        // Position 3 is the fourth row. post delays showGuideView until the view has been
        // attached, so the guide can find it on screen.
        if (isydy && position == 3 && showTimes == 0) {
            showTimes++;
            convertView.post(new Runnable() {
                @Override
                public void run() {
                    showGuideView(finalView);
                }
            });
        }
        if (isClicks.get(position)){
            holder.tv_htbg.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.tv_htbg, View.VISIBLE);
            holder.classify_name.setSelected(true);
            holder.classify_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            holder.tv_htbg.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_htbg, View.GONE);
            holder.classify_name.setSelected(false);
            holder.classify_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (mOnItemClickListener != null) {
            final Holder storeHolder = holder;
            holder.classify_name.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Clears every flag, then flags only the tapped position; the redraw then
                    // restyles all rows from the flags.
                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i, false);
                        storeHolder.classify_name.setSelected(false);
                    }
                    storeHolder.classify_name.setSelected(true);
                    isClicks.set(position, true);
                    //更新适配器
                    ClassifyListAdapter.this.notifyDataSetChanged();
                    // The listener is called after the redraw request, with the values of the row
                    // this view was bound to.
                    mOnItemClickListener.onItemClick(itemModel.getGame_classify_id(), itemModel.getGame_classify_name());
                }
            });
        }
        return convertView;
    }

    class Holder {
        private TextView classify_name;
        private TextView tv_htbg;

        void initView(View convertView) {
            classify_name = (TextView) convertView.findViewById(R.id.classify_name);
            tv_htbg = (TextView)convertView.findViewById(R.id.tv_htbg);
        }
    }

    /**
     * Overlays the given view with a highlight at alpha 150, corner 20 and padding 10, and shows
     * GametypeComponent as the guide content on mContext.
     */
    public void showGuideView(View view) {

        showTimes++;

        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
            }
        });
        builder.addComponent(new GametypeComponent());

        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);

        guide.show(mContext);
    }
}
