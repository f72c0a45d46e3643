/*
 * Shows RecyclableAltGamesInfo.ListBean rows, each with an alias, a recharged amount followed by a
 * unit string, a recycled-coin value and a check image. The check image's on/off state lives in
 * the parallel isClicks list. Tapping a row's check area flips that row's flag, redraws the list
 * and passes the row id, the position and the whole isClicks list to the listener. isClicks is
 * created only inside addData, so data must arrive through addData or addAllData before getView or
 * a tap runs, and the listener must be set before a tap.
 */
package com.cyberia.game.ui.manager.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.RecyclableAltGamesInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectXhAdapter extends BaseAdapter {
    private List<RecyclableAltGamesInfo.ListBean> modelList;
    private SelectXhAdapter.setOnItemClickListener mOnItemClickListener = null;
    /**
     * Holds one flag per row, matched by index with modelList, and true draws the agree icon. The
     * listener receives this same list object, so it also sees flips made later.
     */
    private List<Boolean> isClicks;

    public SelectXhAdapter(Activity activity) {
        super(activity);
        modelList = new ArrayList<>();
    }

    public void setOnItemClickLitener(SelectXhAdapter.setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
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

    public void addData(List<RecyclableAltGamesInfo.ListBean> data) {
        modelList.addAll(data);
        // A first page (after clearData) starts the check states afresh; a later page appends its
        // own, so isClicks keeps one entry per row.
        if (modelList.size() == data.size()) {
            isClicks = new ArrayList<>();
        }
        for (int i = 0; i < data.size(); i++) {
            isClicks.add(false);
        }
        notifyDataSetChanged();
    }

    public void addAllData(List<RecyclableAltGamesInfo.ListBean> data) {
       // addData after clearData starts isClicks afresh, one entry per row.
       clearData();
        addData(data);
    }

    public interface setOnItemClickListener {
        void onItemClick(String id,int position,List<Boolean> isClicks);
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
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        SelectXhAdapter.Holder holder = null;
        if (convertView == null) {
            holder = new SelectXhAdapter.Holder();
            convertView = layoutInflater.inflate(R.layout.item_select_xh, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SelectXhAdapter.Holder) convertView.getTag();
        }
        final RecyclableAltGamesInfo.ListBean itemModel = modelList.get(i);
        holder.tv_xhname.setText(itemModel.getAlias());
        // The recharged amount and the unit string are joined by string concatenation into one
        // label.
        holder.tv_xhczje.setText(itemModel.getRechargedAmount()+mContext.getString(R.string.yyyuan));
        holder.tv_xhhsje.setText(itemModel.getRecycledCoin());
        // When isClicks is empty, the check image keeps whatever background the recycled view last
        // had.
        if(isClicks.size()>0){
            if (isClicks.get(i)) {
                holder.checkbox_img.setBackground(mContext.getResources().getDrawable(R.mipmap.agree_icon));
            } else {
                holder.checkbox_img.setBackground(mContext.getResources().getDrawable(R.mipmap.no_agree_icon));

            }
        }
        // The listener captures position i and is replaced on every bind, so a recycled view
        // always reports the row it currently shows.
        holder.rl_checkbox_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Flips the flag. For example, a row drawn with no_agree_icon becomes true and is
                // redrawn with agree_icon on the refresh that follows.
                if (isClicks.get(i)) {
                    isClicks.set(i,false);
                } else {
                    isClicks.set(i,true);
                }
                notifyDataSetChanged();
                 // This runs after the flip and the refresh request, so the list passed here
                 // already holds the new state.
                 mOnItemClickListener.onItemClick(itemModel.getId(),i,isClicks);
            }
        });
        return convertView;
    }

    class Holder {
        private TextView tv_xhname, tv_xhczje, tv_xhhsje;
        private RelativeLayout rl_checkbox_img;
        private ImageView checkbox_img;

        void initView(View view) {
            this.tv_xhname = (TextView) view.findViewById(R.id.tv_xhname);
            this.tv_xhczje = (TextView) view.findViewById(R.id.tv_xhczje);
            this.tv_xhhsje = (TextView) view.findViewById(R.id.tv_xhhsje);
            this.rl_checkbox_img = (RelativeLayout) view.findViewById(R.id.rl_checkbox_img);
            this.checkbox_img = (ImageView) view.findViewById(R.id.checkbox_img);
        }
    }
}
