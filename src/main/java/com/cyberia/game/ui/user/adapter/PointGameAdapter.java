/*
 * Shows a list of PointGameInfo items in a RecyclerView. Each row is a PointGameHolder built from
 * the point_game_items layout, and each holder gets its item and the activity before it redraws.
 * The list is kept by reference, so a caller that changes it must notify the adapter itself.
 */
package com.cyberia.game.ui.user.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.game.R;
import com.cyberia.game.ui.base.ReyBaseHolder;
import com.cyberia.game.ui.user.bean.PointsGameListBean;
import com.cyberia.game.ui.user.holder.PointGameHolder;

import java.util.List;

public class PointGameAdapter extends RecyclerView.Adapter<ReyBaseHolder<PointsGameListBean.PointGameInfo>> {
    private List<PointsGameListBean.PointGameInfo> data;
    private Activity activity;
    public PointGameAdapter(List<PointsGameListBean.PointGameInfo> data, Activity Activity) {
        this.data = data;
        activity =Activity;
    }

    @NonNull
    @Override
    public ReyBaseHolder<PointsGameListBean.PointGameInfo> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored. Inflating with a null parent
        // drops the XML root's layout params instead of resolving them against the RecyclerView.
        return  new PointGameHolder(View.inflate(activity, R.layout.point_game_items,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ReyBaseHolder<PointsGameListBean.PointGameInfo> holder, int position) {
        // In PointGameHolder, refreshView reads mData and mActivity, which setData supplies, so
        // setData has to run first.
        holder.setData(data.get(position),activity);
        holder.refreshView();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
