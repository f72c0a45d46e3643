package com.cyberia.game.ui.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.game.R;
import com.cyberia.game.ui.home.bean.HomeEntranceBean;
import com.cyberia.game.ui.home.holder.EntranceHolder;

import java.util.List;

/**
 * Horizontal row of home entrance icons; each cell is an EntranceHolder, which routes its own taps.
 */
public class FirstEntranceAdapter extends RecyclerView.Adapter<EntranceHolder> {
    private List<HomeEntranceBean> mList;
    private Activity mActivity;

    public FirstEntranceAdapter(List<HomeEntranceBean> list, Activity activity) {
        this.mList = list;
        this.mActivity = activity;
    }

    @Override
    public EntranceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_home_entrance, parent, false);
        return new EntranceHolder(view);
    }

    @Override
    public void onBindViewHolder(EntranceHolder holder, int position) {
        holder.setData(mList.get(position), mActivity);
        holder.refreshView();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
