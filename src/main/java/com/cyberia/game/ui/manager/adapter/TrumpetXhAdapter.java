/*
 * Adapts RecyclableAltGamesInfo.ListBean entries to item_trumpet_xh rows. addData appends,
 * addAllData clears and then appends, and getCount, getItem and getView all read modelList.
 * getView reuses a Holder from the recycled row's tag and fills in the name, a rounded icon
 * thumbnail and three figures from the entry. It also wires the row so a click opens
 * SelectRecycleActivity with that row's entry.
 */
package com.cyberia.game.ui.manager.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.ui.main.activity.SelectRecycleActivity;

import java.util.ArrayList;
import java.util.List;

public class TrumpetXhAdapter extends BaseAdapter {

    /**
     * Backs every count, lookup and bind; removals and clears also reach the base class through
     * super.
     */
    private List<RecyclableAltGamesInfo.ListBean> modelList = new ArrayList<>();

    public TrumpetXhAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    public void removeItem(int position) {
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

    public void addData(List<RecyclableAltGamesInfo.ListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAllData(List<RecyclableAltGamesInfo.ListBean> list) {
        // clearData already redraws, so replacing the data triggers two redraws in a row.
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
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(
                    R.layout.item_trumpet_xh, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        RecyclableAltGamesInfo.ListBean itemModel = modelList.get(position);

        holder.game_name.setText(itemModel.getName());

        // Loads the thumbnail of the entry's image with rounded corners; getImg() must return an
        // object here, since getThumb is called on it.
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, itemModel.getImg().getThumb(), R.mipmap.game_icon);

        holder.game_intro.setText(itemModel.getRecyclable());
        holder.intro_text.setText(itemModel.getRechargedAmount());
        // The coin count is shown with a fixed text suffix appended.
        holder.tv_hskd.setText(itemModel.getRecyclableCoin() + "平台币");

        // Each bind sets a new listener, replacing the old one, so a recycled row opens the entry
        // now at this position, captured in itemModel, rather than the entry it first showed.
        holder.game_top_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);

                SelectRecycleActivity.startAction(mContext, itemModel);

            }
        });

        return convertView;
    }

    /**
     * Caches child views so each inflated row is searched only once.
     */
    class Holder {
        private ImageView game_icon;
        private TextView game_name;
        private TextView game_intro;
        private TextView intro_text;
        private TextView tv_hskd;
        private LinearLayout game_top_parent;

        void initView(View view) {
            game_name = view.findViewById(R.id.game_name);
            game_intro = view.findViewById(R.id.game_intro);
            intro_text = view.findViewById(R.id.intro_text);
            tv_hskd = view.findViewById(R.id.tv_hskd);
            game_top_parent = view.findViewById(R.id.game_top_parent);
            game_icon = view.findViewById(R.id.game_icon);
        }
    }

}
