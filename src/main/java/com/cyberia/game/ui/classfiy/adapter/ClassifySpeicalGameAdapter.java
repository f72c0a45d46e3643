package com.cyberia.game.ui.classfiy.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyberia.game.ui.classfiy.bean.GameInfoBean;
import com.cyberia.game.ui.classfiy.holder.SpeicalGameHolderItem;

import java.util.List;

/**
 * Grid of one special topic's games; each cell is a SpeicalGameHolderItem that knows the topic
 * title for its click event.
 */
public class ClassifySpeicalGameAdapter extends BaseAdapter {

    private Activity activity;
    private List<GameInfoBean> list;
    private String title;

    public ClassifySpeicalGameAdapter(Activity activity, List<GameInfoBean> list, String title) {
        this.activity = activity;
        this.list = list;
        this.title = title;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SpeicalGameHolderItem holder;
        if (view == null) {
            holder = new SpeicalGameHolderItem();
            view = holder.convertView;
            view.setTag(holder);
        } else {
            holder = (SpeicalGameHolderItem) view.getTag();
        }
        holder.setTitle(title);
        holder.setData(list.get(i), activity);
        return view;
    }
}
