package com.cyberia.game.ui.search.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.search.holder.SearchDownloadItemHolder;

import java.util.List;

/**
 * Search results: one SearchDownloadItemHolder row per game of the list it was given. The caller
 * changes that list and then calls notifyDataSetChanged.
 */
public class SearchAdapter extends BaseAdapter {

    private List<GameInfo.GameListBean> modelList;
    private Activity activity;

    public SearchAdapter(List<GameInfo.GameListBean> modelList, Activity activity) {
        this.modelList = modelList;
        this.activity = activity;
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
        // The holder registers itself as a download observer when built, so rows are reused
        // through the view's tag rather than building a holder for every bind.
        SearchDownloadItemHolder holder;
        if (view == null) {
            holder = new SearchDownloadItemHolder(View.inflate(activity, R.layout.item_game_search, null));
            view = holder.convertView;
            view.setTag(holder);
        } else {
            holder = (SearchDownloadItemHolder) view.getTag();
        }
        holder.setData(modelList.get(i), activity);
        return view;
    }
}
