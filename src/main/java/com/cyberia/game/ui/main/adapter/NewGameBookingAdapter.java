/*
 * Lists games as news-style rows, each showing a label, the game name and a rounded thumbnail;
 * tapping the look area opens the game's detail screen. Data arrives through addData or
 * addAllData, which both append to modelList and redraw every row, while clearData empties the
 * list.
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
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏预约资讯列表
 */
public class NewGameBookingAdapter extends RecyclerView.Adapter<NewGameBookingAdapter.TypeHolder> {
    private Context context;
    private List<GameInfo.GameListBean> modelList = new ArrayList<>();

    public NewGameBookingAdapter(Context context) {
        this.context = context;
    }

    public void addData(List<GameInfo.GameListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAllData(List<GameInfo.GameListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public void clearData() {
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_newgame, viewGroup, false);
        return new TypeHolder(view);
    }

    @Override
    public void onBindViewHolder(final TypeHolder holder, int i) {

        final GameInfo.GameListBean itemModel = modelList.get(i);


        holder.news_title.setText(itemModel.getLabel());
        // The game name fills the view with the id news_time.
        holder.news_time.setText(itemModel.getGame_name());
        // The thumbnail comes from the nested game image object, so each item needs a non-null
        // getGame_image() or binding throws.
        ImageLoaderUtils.displayCorners(context, holder.news_icon, itemModel.getGame_image().getThumb(), R.mipmap.game_icon);

        holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Passes "1" to GameDetailActivityNew.startAction along with the game id and name.
                GameDetailActivityNew.startAction(context, itemModel.getGame_id(), itemModel.getGame_name(),"1");
            }
        });
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so they shift when rows change.
        return i;
    }

    /**
     * Caches the four views found in item_newgame once per inflated row, so binding never has to
     * look them up.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {


        private ImageView news_icon;
        private TextView news_title;
        private TextView news_time;
        private LinearLayout news_look;


        public TypeHolder(View itemView) {
            super(itemView);

            news_icon = (ImageView) itemView.findViewById(R.id.news_icon);
            news_title = (TextView) itemView.findViewById(R.id.news_title);
            news_time = (TextView) itemView.findViewById(R.id.news_time);
            news_look = (LinearLayout) itemView.findViewById(R.id.news_look);

        }
    }
}
