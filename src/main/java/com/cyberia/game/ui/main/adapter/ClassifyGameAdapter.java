/*
 * Shows parent game classifications, each row holding a title and a grid of its
 * sub-classifications, with a new SupClassifyAdapter built for the grid on every bind. A single
 * currentClassifyId is shared by all rows. Only the grid that contains that id receives it, and
 * the other grids receive "0". Tapping a grid cell runs setCurrentClassifyId, which redraws all
 * rows, and then passes the tapped id to the optional ClassifyIdCallBack.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.interfaces.ClassifyIdCallBack;
import com.cyberia.game.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ClassifyGameAdapter extends BaseAdapter {

    private List<ClassifyInfo.GameClassifyListBean> modelList;

    /**
     * Null when built with the one-argument constructor; clicks then only change the highlight.
     */
    ClassifyIdCallBack classifyIdCallBack;

    private String currentClassifyId = "";

    public ClassifyGameAdapter(Activity context) {
        super(context);
        modelList = new ArrayList<>();
    }

    public ClassifyGameAdapter(Activity context,ClassifyIdCallBack callBack) {
        super(context);
        this.classifyIdCallBack = callBack;
        modelList = new ArrayList<>();
    }

    /**
     * Toggles the selection. Tapping the already-current id sets "0", and any other id replaces
     * it; e.g. current "5" with "5" gives "0", with "7" gives "7".
     */
    public void setCurrentClassifyId(String currentClassifyId) {
        if (currentClassifyId.equals(this.currentClassifyId)){
            this.currentClassifyId = "0";
        }else {
            this.currentClassifyId = currentClassifyId;
        }

        this.notifyDataSetChanged();
    }

    /**
     * Sets the id with no toggle, so passing the current id keeps it selected.
     */
    public void setCurrentClassifyId1(String currentClassifyId) {
        this.currentClassifyId = currentClassifyId;

        this.notifyDataSetChanged();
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

    public void addData(List<ClassifyInfo.GameClassifyListBean> list) {
        this.modelList.addAll(list);
        this.notifyDataSetChanged();
    }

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
            convertView = layoutInflater.inflate(R.layout.item_classify_game, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ClassifyInfo.GameClassifyListBean itemModel = modelList.get(position);
        holder.game_classify_name.setText(itemModel.getGame_classify_name());
        // Only the first inner list is shown; getSub_classify_list() must hold at least one list
        // or get(0) throws.
        List<List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean>> subList = itemModel.getSub_classify_list();
        // A fresh grid adapter per bind means the grid's highlight comes only from
        // currentClassifyId, never from earlier binds.
        final SupClassifyAdapter adapter = new SupClassifyAdapter(mContext);
        adapter.addAllData(subList.get(0));
        // The value "0" here is the same one setCurrentClassifyId uses when a selection is toggled
        // off.
        if (!StringUtil.isEmpty(currentClassifyId) && adapter.isContainsClassifyId(currentClassifyId)){
            adapter.setCurrentClassifyId(currentClassifyId);
        }else {
            adapter.setCurrentClassifyId("0");
        }
        holder.classifyGridView.setAdapter(adapter);
        holder.classifyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The callback receives the tapped id even when this tap toggled the selection
                // back to "0".
                ClassifyInfo.GameClassifyListBean.SubClassifyListBean subModel = (ClassifyInfo.GameClassifyListBean.SubClassifyListBean) adapter.getItem(position);
                setCurrentClassifyId(subModel.getGame_classify_id());

                if (classifyIdCallBack != null){
                    classifyIdCallBack.getCallBack(subModel.getGame_classify_id());
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the child views of one item_classify_game row, including the grid that holds the
     * sub-classifications.
     */
    class Holder {
        /*
         * 游戏分类名称
         */
        private TextView game_classify_name;
        private TextView more_text;
        private LinearLayout game_parent;
        private MyGridView classifyGridView;

        void initView(View convertView) {
            game_classify_name = (TextView) convertView.findViewById(R.id.game_classify_name);
            more_text = (TextView) convertView.findViewById(R.id.more_text);
            game_parent = (LinearLayout)convertView.findViewById(R.id.game_parent);
            classifyGridView = (MyGridView) convertView.findViewById(R.id.classify_grid);
        }
    }
}
