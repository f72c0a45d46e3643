/*
 * Binds a row of sub-category labels and tracks which ones are selected in isClicks, a Boolean
 * list that addData or addAllData builds with one entry per item of modelList. getView reads the
 * flag at each position to set the label's selected state. When a click listener was set before
 * rows are bound, tapping a label clears every flag, marks the tapped position, redraws and hands
 * the same isClicks list to the listener. The caller therefore reads the live selection rather
 * than a copy.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;

import java.util.ArrayList;
import java.util.List;

public class GameTopAdapter extends BaseAdapter {
    /**
     * Runs parallel to modelList: entry i is true when item i shows as selected. It stays null
     * until addData or addAllData runs; getCount is 0 until then, so getView never reads it early.
     */
    private List<Boolean> isClicks;
    /**
     * getView attaches a tap handler only while this is non-null, so rows bound before it is set
     * get no handler.
     */
    private setOnItemClickListener mOnItemClickListener = null;
    private List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> modelList = new ArrayList<>();

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface setOnItemClickListener {
         void onItemClick(List<Boolean> isClicks);
    }

    public GameTopAdapter(Activity context) {
        super(context);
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
     * Replaces the contents and chooses the selection by id. When game_classify_id is non-empty,
     * each item whose id equals it is flagged true, so several items or none may be selected. When
     * it is null or empty, only the first item is flagged. Example: ids "3", "5", "7" with "5"
     * give [false, true, false]; with "" they give [true, false, false].
     */
    public void addData(List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> modelList, String game_classify_id) {
        // clearData empties modelList first, so the new list replaces the old one instead of being
        // appended to it.
        clearData();
        this.modelList.addAll(modelList);
        isClicks = new ArrayList<>();
        Boolean aBoolean = false;
        for (int i = 0; i < this.modelList.size(); i++) {
            if (!TextUtils.isEmpty(game_classify_id)) {
                if (this.modelList.get(i).getGame_classify_id().equals(game_classify_id)) {
                    aBoolean = true;
                    isClicks.add(aBoolean);
                }else {
                    aBoolean=false;
                    isClicks.add(aBoolean);
                }
            } else {
                if(i==0){
                    aBoolean = true;
                    isClicks.add(aBoolean);
                }else {
                    aBoolean = false;
                    isClicks.add(aBoolean);
                }
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Replaces all entries and rebuilds isClicks with every entry unselected. Call addData for
     * selectable lists.
     */
    public void addAllData(List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> modelList) {
        clearData();
        this.modelList.addAll(modelList);
        isClicks = new ArrayList<>();
        for (int i = 0; i < this.modelList.size(); i++) {
            isClicks.add(false);
        }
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_gametop, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if(isClicks.get(position)){
            holder.tv_game_name.setSelected(true);
        }else {
            holder.tv_game_name.setSelected(false);
        }
        final ClassifyInfo.GameClassifyListBean.SubClassifyListBean itemModel = modelList.get(position);
        holder.tv_game_name.setText(itemModel.getGame_classify_name());
        if (mOnItemClickListener != null) {
            holder.tv_game_name.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    // Clearing every flag before setting the tapped one leaves exactly one
                    // selection after a tap, even when addData had flagged several items.
                    for (int i = 0; i < isClicks.size(); i++) {
                            isClicks.set(i,false);
                            holder.tv_game_name.setSelected(false);
                    }
                    isClicks.set(position,true);
                    // Redraws so every visible row re-reads its flag. The listener then receives
                    // isClicks itself, already updated.
                    notifyDataSetChanged();
                    mOnItemClickListener.onItemClick(isClicks);
                }
            });
        }
        return convertView;
    }

    class Holder {
        private TextView tv_game_name;

        void initView(View view) {
            tv_game_name = view.findViewById(R.id.tv_game_name);
        }
    }
}
