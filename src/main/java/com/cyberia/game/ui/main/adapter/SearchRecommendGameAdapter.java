/*
 * Backs a ranked list of recommended games in which the first three rows get rank images and the
 * rest a plain italic number. Rows live in modelList; addData appends, addAllData replaces, and
 * each change calls notifyDataSetChanged. getView reuses convertView through its Holder tag, so
 * each branch of the rank styling sets both rank views and the trailing drawable of the name,
 * which clears what a reused row showed before. The item data is then bound the same way for every
 * position.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.SearchGameInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchRecommendGameAdapter extends BaseAdapter {

    /**
     * 数据处理
     */
    private List<SearchGameInfo.GameListBean> modelList = new ArrayList<>();

    public SearchRecommendGameAdapter(Activity mContext) {
        super(mContext);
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

    public void addData(List<SearchGameInfo.GameListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAllData(List<SearchGameInfo.GameListBean> list) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return modelList.size();
    }

    /**
     * Narrows the return type to the bean, so callers get a GameListBean without a cast.
     */
    @Override
    public SearchGameInfo.GameListBean getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SearchRecommendGameAdapter.Holder holder = null;
        if (convertView == null) {
            holder = new SearchRecommendGameAdapter.Holder();
            convertView = layoutInflater.inflate(R.layout.item_search_recommend_game, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchRecommendGameAdapter.Holder) convertView.getTag();
        }
        // Each of the top three positions shows tv_numicon with its own background and hides
        // tv_num, reporting the hide to VdsAgent.
        if (position == 0) {
            holder.tv_numicon.setVisibility(View.VISIBLE);
            holder.tv_num.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_num, View.GONE);
            holder.tv_numicon.setBackground(mContext.getResources().getDrawable(R.mipmap.yi_icon));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.simo_one);
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.game_name.setCompoundDrawables(null, null, drawable, null);
        } else if (position == 1) {
            holder.tv_numicon.setVisibility(View.VISIBLE);
            holder.tv_num.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_num, View.GONE);
            holder.tv_numicon.setBackground(mContext.getResources().getDrawable(R.mipmap.er_icon));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.simo_two);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.game_name.setCompoundDrawables(null, null, drawable, null);
        } else if (position == 2) {
            holder.tv_numicon.setVisibility(View.VISIBLE);
            holder.tv_num.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_num, View.GONE);
            holder.tv_numicon.setBackground(mContext.getResources().getDrawable(R.mipmap.san_icon));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.simo_tre);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.game_name.setCompoundDrawables(null, null, drawable, null);
        } else {
            // From the fourth row on, the number text takes the place of the rank image.
            holder.tv_num.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.tv_num, View.VISIBLE);
            holder.tv_numicon.setVisibility(View.GONE);
            // a recycled top-three row still carries its rank drawable
            holder.game_name.setCompoundDrawables(null, null, null, null);
            // Addition runs left to right, so position + 1 is summed before the string join:
            // position 3 shows "4", not "31".
            holder.tv_num.setText(position + 1 + "");
            // Typeface and color are set again on every bind along with the text.
            holder.tv_num.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
            holder.tv_num.setTextColor(mContext.getResources().getColor(R.color.gray2));
        }

        // Data binding comes after the rank styling and is the same for all positions.
        final SearchGameInfo.GameListBean itemModel = modelList.get(position);
        holder.game_name.setText(itemModel.getGame_name_main());
        holder.tv_gameLabel.setText(itemModel.getTagsName());

        // The game_icon resource is the fallback for the icon URL.
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, itemModel.getGame_icon(), R.mipmap.game_icon);


        return convertView;
    }


    /**
     * Holds the views looked up once per inflated row.
     */
    class Holder {

        private TextView game_name;
        private TextView tv_game_name_fu;
        private TextView tv_gameLabel;
        private TextView tv_num;
        private ImageView game_icon;
        private ImageView tv_numicon;

        void initView(View convertView) {
            tv_game_name_fu = convertView.findViewById(R.id.tv_game_name_fu);
            game_name = convertView.findViewById(R.id.game_name);
            tv_num = convertView.findViewById(R.id.tv_num);
            game_icon = convertView.findViewById(R.id.game_icon);
            tv_numicon = convertView.findViewById(R.id.tv_numicon);
            tv_gameLabel = convertView.findViewById(R.id.tv_gameLabel);

        }
    }


}
