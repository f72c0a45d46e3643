/*
 * Shows recommended games, each with a name, an icon loaded from its URL, a discount badge and an
 * optional label. Rows use the item_recommend_game layout and are bound through a holder kept in
 * the view tag. isShowLable, set through setShowLableView, turns the label on or off for every row
 * at once. Data methods change the base class or the local list and then notify.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.RecommendGameInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendGameAdapter extends BaseAdapter {

    private List<RecommendGameInfo.GameListBean> modelList = new ArrayList<>();
    /**
     * Off by default. The setter does not call notifyDataSetChanged, so a change only shows when
     * the rows are next rebound.
     */
    private boolean isShowLable = false;

    public HomeRecommendGameAdapter(Activity activity) {
        super(activity);
    }

    public void setShowLableView(boolean isShow) {
        this.isShowLable = isShow;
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

    public void addData(List<RecommendGameInfo.GameListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAllData(List<RecommendGameInfo.GameListBean> list) {
        // Replacing the data clears the base class and the local list first. The new list must be
        // non-null for addAll.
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_recommend_game, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        RecommendGameInfo.GameListBean item = modelList.get(position);
        holder.game_name.setText(item.getGame_name());
        // Unlike the thumb-based adapters, this passes the icon string from getGame_icon()
        // straight to the image loader.
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, item.getGame_icon(), R.mipmap.game_icon);


        // The float comparisons are exact, so the badge is hidden only at exactly 0 or 1. Any
        // other value shows it, including values above 1. For example, 0.5 times 10 gives "5.0",
        // followed by the yyzhe string.
        if (item.getDiscount() != 0.0f && item.getDiscount() != 1.0f) {
            holder.dis_parent.setVisibility(View.VISIBLE);
            holder.dis_tag.setText(item.getDiscount()*10 + mContext.getString(R.string.yyzhe));
        } else {
            holder.dis_parent.setVisibility(View.GONE);
        }

        if (isShowLable) {
            holder.game_label.setVisibility(View.VISIBLE);
            // When StringUtil.isEmpty reports the label empty, the yyjptj string resource is shown
            // instead.
            holder.game_label.setText(StringUtil.isEmpty(item.getLabel()) ? mContext.getString(R.string.yyjptj) : item.getLabel());
        } else {
            holder.game_label.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the row's name, discount and label texts, its icon, and the discount container that is
     * shown or hidden as a whole.
     */
    class Holder {
        private TextView game_name, dis_tag, game_label;
        private ImageView game_icon;
        private RelativeLayout dis_parent;

        void initView(View view) {
            dis_tag = view.findViewById(R.id.dis_tag);
            game_name = view.findViewById(R.id.game_name);
            game_label = view.findViewById(R.id.game_label);
            game_icon = view.findViewById(R.id.game_icon);
            dis_parent = view.findViewById(R.id.dis_parent);
        }
    }
}
