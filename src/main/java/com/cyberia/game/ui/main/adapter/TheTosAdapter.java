/*
 * A RecyclerView adapter for project-game cards that reuses the item_thetop layout but binds only
 * the icon, name and classify type. addData and addAllData both append; clearData empties the
 * list. Each bind sets a click listener on news_look that opens the detail screen for that row's
 * game.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.game.GameDetailActivityNew;

import java.util.ArrayList;
import java.util.List;

public class TheTosAdapter extends RecyclerView.Adapter<TheTosAdapter.TypeHolder>{
    private List<HomeListBean.ListBeanX.ProjectGameslistBean> modelList = new ArrayList<>();
    private Context context;
    /**
     * This context is used to inflate rows, to load icons and to start the detail screen.
     */
    public TheTosAdapter(Context context){
        this.context=context;
    }
    public void addData(List<HomeListBean.ListBeanX.ProjectGameslistBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Same as addData: it appends without clearing, so a caller that wants a replace must call
     * clearData first.
     */
    public void addAllData(List<HomeListBean.ListBeanX.ProjectGameslistBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }
    public int getItemCount() {
        return modelList.size();
    }
    /**
     * 清空列表
     */
    public void clearData() {
        modelList.clear();
        notifyDataSetChanged();
    }
    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建ViewHolder
        View view= LayoutInflater.from(context).inflate(R.layout.item_thetop, parent, false);
        // Inflating against parent with attachToRoot false keeps item_thetop's layout params and
        // leaves attaching the view to RecyclerView.
        return new TypeHolder(view);
    }

    public class TypeHolder extends RecyclerView.ViewHolder {
        private ImageView game_icon;
        private TextView tv_gamename;
        private TextView tv_gametype;
        private LinearLayout news_look;

        public TypeHolder(View view) {
            super(view);
            tv_gamename = (TextView) view.findViewById(R.id.tv_gamename);
            tv_gametype = (TextView) view.findViewById(R.id.tv_gametype);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            news_look = (LinearLayout) view.findViewById(R.id.news_look);
        }
    }

    public void onBindViewHolder(final TypeHolder holder, int position) {
        final HomeListBean.ListBeanX.ProjectGameslistBean itemModel = modelList.get(position);

        ImageLoaderUtils.displayCorners(context, holder.game_icon, itemModel.getGame_image().getThumb(), R.mipmap.game_icon);
        holder.tv_gamename.setText(itemModel.getGame_name());
        holder.tv_gametype.setText(itemModel.getGame_classify_type());

        // The listener captures this bind's itemModel, so it is replaced on every bind to follow
        // the recycled holder's current game.
        holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                GameDetailActivityNew.startAction(context,itemModel.getGame_id(),itemModel.getGame_name());
            }
        });

    }
    /**
     * Returns the position, so an id does not stay with a game when the list changes.
     */
    public long getItemId(int i) {
        return i;
    }

}
