/*
 * Shows trade listings in a RecyclerView, with one JIaoYiItemHolder built from the item_trade
 * layout for each entry. The adapter keeps the list reference it is given and does not copy it. If
 * the caller changes that list, it must also notify the adapter.
 */
package com.cyberia.game.ui.game.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.game.R;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.base.ReyBaseHolder;
import com.cyberia.game.ui.game.holder.JIaoYiItemHolder;

import java.util.List;

public class JiaoYiAdapter extends RecyclerView.Adapter<ReyBaseHolder> {

    List<TradeInfo.AccountListBean> list;
    Activity activity;

    public JiaoYiAdapter(List<TradeInfo.AccountListBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ReyBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row's root layout parameters from the XML are not
        // applied.
        return new JIaoYiItemHolder(View.inflate(activity, R.layout.item_trade, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ReyBaseHolder holder, int position) {
        // Data is given to the holder first and refreshView then draws it, so these two calls must
        // stay in this order.
        holder.setData(list.get(position), activity);
        holder.refreshView();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
