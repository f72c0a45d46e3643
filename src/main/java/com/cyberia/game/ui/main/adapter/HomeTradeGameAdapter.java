/*
 * Shows trade listings in a list: each row displays a game name, a rounded game icon and a price
 * with a "¥" prefix, and tapping the row opens TradeDetailActivity with that listing's trade id
 * and game name. The adapter keeps its own list of listings, which addData, addAllData, removeItem
 * and clearData edit before asking the list to redraw. getCount and getView read only that list,
 * and rows are recycled through a Holder kept in each row view's tag.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeTradeGameAdapter extends BaseAdapter {
    /**
     * Holds every row in display order. getCount, getItem and getView read only this list, so it
     * must be changed before notifyDataSetChanged for the redraw to match.
     */
    private List<TradeInfo.AccountListBean> modelList = new ArrayList<>();

    public HomeTradeGameAdapter(Activity context) {
        super(context);
    }

    @Override
    public void removeItem(int position) {
        // Removes the entry from the base adapter's data and from modelList, so both stay aligned
        // by position.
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

    /**
     * Appends after the rows already shown. addAllData replaces them instead by clearing first.
     */
    public void addData(List<TradeInfo.AccountListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAllData(List<TradeInfo.AccountListBean> list) {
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
        // Ids are plain positions, so they shift when an earlier row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A layout is inflated only when no recycled view is passed in. The Holder goes into the
        // view's tag so later binds skip the findViewById lookups.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_home_trade, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final TradeInfo.AccountListBean itemModel = modelList.get(position);
        holder.game_name.setText(itemModel.getGame_name());
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, itemModel.getAccount_icon(), R.mipmap.game_icon);
        holder.game_price.setText("¥" + itemModel.getTrade_price());
        // The listener is set again on every bind, so a recycled row opens the listing it now
        // shows, which is captured in itemModel.
        holder.trade_parent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TradeDetailActivity.startAction(mContext, itemModel.getTrade_id(), itemModel.getGame_name());
            }
        });
        return convertView;
    }

    class Holder {
        private LinearLayout trade_parent;
        private TextView dis_tag;
        private TextView game_name;
        private TextView game_price;
        private ImageView game_icon;
        private RelativeLayout dis_parent;

        void initView(View view) {
            trade_parent = view.findViewById(R.id.trade_parent);
            dis_tag = view.findViewById(R.id.dis_tag);
            game_name = view.findViewById(R.id.game_name);
            game_price = view.findViewById(R.id.game_price);
            game_icon = view.findViewById(R.id.game_icon);
            dis_parent = view.findViewById(R.id.dis_parent);
        }
    }
}
