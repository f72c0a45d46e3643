/*
 * Binds a list of game entries to grid cells. Each cell shows a main name, a branch name, a
 * discount label and a rounded icon thumbnail. The list passed to the constructor is kept by
 * reference, not copied, and getCount, getItem and getView all read it directly. A cell's views
 * are looked up once, when its layout is inflated, and are then reused through the ViewHolder
 * stored in the view's tag.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.WhatLikeBean;
import com.cyberia.game.util.MathUtils;

import java.util.List;

public class GridWhatLikeAdapter extends BaseAdapter {
    private Activity context;
    /**
     * The caller's own list is stored here, so getCount and getItem follow whatever that list
     * holds when the grid next asks for them.
     */
    private List<WhatLikeBean.ListBean> channel_info;//频道实体

    public GridWhatLikeAdapter(Activity context, List<WhatLikeBean.ListBean> channel_info) {
        this.context = context;
        this.channel_info = channel_info;
    }

    @Override
    public int getCount() {
        return channel_info.size();
    }

    @Override
    public Object getItem(int position) {
        return channel_info.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated only when there is no recycled view. Otherwise the holder saved
        // in the tag gives the same child views without another findViewById pass.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_whatlike, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final WhatLikeBean.ListBean bean = channel_info.get(position);
        holder.tv_gamename.setText(bean.getGame_name_main());
        holder.tv_gamename_fu.setText(bean.getGame_name_branch());

        // The label is shown only for discounts strictly between 0 and 1. For example, 0.85 times
        // 10 gives the string "8.5", which goes to MathUtils.getDouble1 and gets "折" appended. A
        // discount of 0, 1 or more, or below 0 hides the label.
        if (bean.getDiscount() < 1 && bean.getDiscount() > 0) {
            holder.discount.setVisibility(View.VISIBLE);
            holder.discount.setText(MathUtils.getDouble1(bean.getDiscount()*10 + "" )+"折");
        } else {
            holder.discount.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the branch line's space, so the layout does not shift when the branch
        // name is empty. The else branch is needed because a recycled cell may still be invisible
        // from an earlier row.
        if(TextUtils.isEmpty(bean.getGame_name_branch())){
            holder.tv_gamename_fu.setVisibility(View.INVISIBLE);
        }else{
            holder.tv_gamename_fu.setVisibility(View.VISIBLE);
        }

        // getGame_image() must not return null here, or the getThumb() call throws a
        // NullPointerException.
        ImageLoaderUtils.displayCorners(context, holder.game_icon, bean.getGame_image().getThumb(), R.drawable.game_icon);

        return convertView;
    }


    /**
     * Holds the four child views of one inflated cell. One holder is created per inflated cell and
     * then reused for every row bound to that cell.
     */
    class ViewHolder {

        protected ImageView game_icon;
        protected TextView tv_gamename;
        protected TextView tv_gamename_fu;
        protected TextView discount;

        public ViewHolder(View view) {
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            tv_gamename = (TextView) view.findViewById(R.id.tv_gamename);
            tv_gamename_fu = (TextView) view.findViewById(R.id.tv_game_name_fu);
            discount = (TextView) view.findViewById(R.id.discount);
        }
    }
}
