/*
 * Lists the server-opening entries of a game in a classic ListView, one row per entry. Each call
 * to getView builds a new OpenSerItemHolder, fills it with the entry and the activity, and returns
 * that holder's view. convertView is never reused.
 */
package com.cyberia.game.ui.game.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.game.holder.OpenSerItemHolder;

import java.util.List;

public class OpenSerAdapter extends BaseAdapter {

    Activity activity;
    List<GameDetailInfo.GameInfoBean.KaifuInfoBean> kaifu_info;

    public OpenSerAdapter(List<GameDetailInfo.GameInfoBean.KaifuInfoBean> kaifu_info, Activity activity) {
        this.kaifu_info = kaifu_info;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The row count is the size of the list passed in; the list is stored by reference, so
        // later changes to it show up here.
        return kaifu_info.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder creates its own row view, which is why no layout is inflated here.
        OpenSerItemHolder itemHolder = new OpenSerItemHolder();
        itemHolder.setData(kaifu_info.get(position), activity);
        return itemHolder.convertView;
    }
}
