/*
 * Shows games with their name and rounded icon, using the item_recommend_game row layout. Data
 * changes go through addData, which appends, addAllData, which clears and then appends, removeItem
 * and clearData. Each one updates the base class or the local list and then calls
 * notifyDataSetChanged. Rows are bound through a holder kept in each recycled view's tag.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeRecentlyGameAdapter extends BaseAdapter {

    private List<GameInfo.GameListBean> modelList = new ArrayList<>();

    public HomeRecentlyGameAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void removeItem(int position) {
        // The base class removes first, then the local list. An out-of-range position makes
        // List.remove throw an IndexOutOfBoundsException.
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

    public void addData(List<GameInfo.GameListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAllData(List<GameInfo.GameListBean> list) {
        // clearData resets the base class as well before the new list is added. The list must be
        // non-null for addAll.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A row is inflated and its holder built only when nothing can be recycled.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_recommend_game, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        GameInfo.GameListBean item = modelList.get(position);
        holder.game_name.setText(item.getGame_name());

        // getGame_image() must be non-null, or getThumb() throws a NullPointerException.
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, item.getGame_image().getThumb(), R.mipmap.game_icon);

        return convertView;
    }

    /**
     * Holds the name text and icon of one row, looked up once by initView.
     */
    class Holder {
        private TextView game_name;
        private ImageView game_icon;

        void initView(View view) {
            game_name = view.findViewById(R.id.game_name);
            game_icon = view.findViewById(R.id.game_icon);
        }
    }
}
