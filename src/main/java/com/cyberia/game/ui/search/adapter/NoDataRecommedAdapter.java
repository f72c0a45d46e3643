/*
 * Shows at most five recommended games, building a fresh SearchNodataRecommend holder for each row
 * and returning its view. The convertView passed in is not reused, and getItem and getItemId
 * return fixed placeholder values.
 */
package com.cyberia.game.ui.search.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.ui.search.holder.SearchNodataRecommend;

import java.util.List;

public class NoDataRecommedAdapter extends BaseAdapter {

    List<GameInfo.GameListBean> game_list;
    Activity activity;
    public NoDataRecommedAdapter(List<GameInfo.GameListBean> game_list, Activity activity){
        this.game_list=game_list;
        this.activity=activity;

    }

    @Override
    public int getCount() {
        // Caps the row count at five; a shorter list shows all of its entries.
        if (game_list.size()>5){
            return 5;
        }
        return game_list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // setData must come before refreshView, which fills the holder's convertView from the game
        // and activity.
        BaseHolder<GameInfo.GameListBean> holder  = new SearchNodataRecommend();
        holder.setData(game_list.get(i),activity);
        holder.refreshView();
        return holder.convertView;
    }
}
