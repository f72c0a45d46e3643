/*
 * Lists game sub-category names on the shared BaseAdapter, one text row per entry. addData
 * appends, and addAllData clears through clearData and then appends. removeItem and clearData
 * update the base class before the local list, and each change redraws the list. getView inflates
 * a row only when none is recycled, then sets the row's name text.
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

public class GameClassifyAdapter extends BaseAdapter {
    private List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> modelList = new ArrayList<>();


    public GameClassifyAdapter(Activity context) {
        super(context);
    }

    /**
     * The index must be valid for the local list, or remove throws IndexOutOfBoundsException.
     */
    @Override
    public void removeItem(int itemPosition) {
        super.removeItem(itemPosition);
        modelList.remove(itemPosition);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }


    public void addData(List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> newlist) {
        modelList.addAll(newlist);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents: clearData resets both the base and the local lists, then the new
     * entries are added.
     */
    public void addAllData(List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> newlist) {
        clearData();
        modelList.addAll(newlist);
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

    /**
     * The position doubles as the row id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ClassifyInfo.GameClassifyListBean.SubClassifyListBean itemModel = modelList.get(position);
        Holder holder = null;
        View view = null;
        // A null convertView means a fresh row, so it is inflated with no parent and its holder is
        // stored in the tag for reuse.
        if (convertView == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_classify1, null);
            holder.initView(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }
        holder.classify_name.setText(itemModel.getGame_classify_name());
        return view;
    }


    /**
     * Holds the single name TextView for a row.
     */
    class Holder {
        private TextView classify_name;

        void initView(View view) {
            classify_name = (TextView) view.findViewById(R.id.classify_name);
        }
    }
}
