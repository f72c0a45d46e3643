/*
 * Lists game videos. Each row shows a game icon, a video thumbnail, the game name, and its
 * classification with its Android size. Three tap targets open the game's detail screen. ll_quan
 * and tv_dianji first send a "ClickTheGameInTheTopic" event to MobclickAgent with user fields from
 * Constants, the game and the title passed to addData, while news_look opens the screen without an
 * event. Each bind records the row's position, and when a row leaves the window its video URL is
 * removed from PreloadManager.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.main.videogame.newvideo.PreloadManager;
import com.cyberia.game.ui.main.videogame.newvideo.VideoTikTokViews;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToVideoAdapter extends RecyclerView.Adapter<ToVideoAdapter.TypeHolder> {

    private Context context;

    /**
     * Owned by the adapter and filled only through addAll, so the caller's lists are never kept.
     */
    private List<HomeListBean.ListBeanX.VideoListlistBean> modelList = new ArrayList<>();
    int videonum = 0;
    String tetles;

    public ToVideoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends the rows, stores position in videonum, and replaces the title that later tap events
     * report.
     */
    public void addData(List<HomeListBean.ListBeanX.VideoListlistBean> list, int position, String tetle) {

        videonum = position;
        this.tetles = tetle;
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAllData(List<HomeListBean.ListBeanX.VideoListlistBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Stores the value and then rebinds every row.
     */
    public void setPosition(int videonum) {

        this.videonum = videonum;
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
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_the_video, parent, false);

        return new TypeHolder(itemView);

    }

    StandardVideoController controller;

    @Override
    public void onBindViewHolder(final TypeHolder holder, final int position) {

        final HomeListBean.ListBeanX.VideoListlistBean itemModel = modelList.get(position);
        // The game image and size objects are dereferenced with no check, so every item needs both
        // to be non-null.
        ImageLoaderUtils.displayCorners(context,holder.game_icon, itemModel.getGame_image().getThumb(), R.mipmap.game_icon);
        ImageLoaderUtils.displayCornersnos(context,holder.thumb, itemModel.getVideo_img_url());
        holder.tv_gamename.setText(itemModel.getGame_name());
        // The classification and the size are joined with a middle dot; for example, "RPG" and
        // "200MB" give "RPG · 200MB".
        holder.tv_gametype.setText(itemModel.getGame_classify_type() + " · " + itemModel.getGama_size().getAndroid_size());

        holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                GameDetailActivityNew.startAction(context, itemModel.getGame_id(), itemModel.getGame_name());
            }
        });
        // This handler and the tv_dianji one below send the same event fields, so a change to one
        // usually has to be made in both to keep analytics consistent.
        holder.ll_quan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("game_species_type1", "1");
                map.put("game_classify_names", itemModel.getGame_classify_type());
                map.put("gameName", itemModel.getGame_name());
                map.put("tetle", tetles);
                map.put("NandY", "Y");
                MobclickAgent.onEventObject(context, "ClickTheGameInTheTopic", map);

                GameDetailActivityNew.startAction(context, itemModel.getGame_id(), itemModel.getGame_name());

            }
        });
        holder.tv_dianji.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("game_species_type1", "1");
                map.put("game_classify_names", itemModel.getGame_classify_type());
                map.put("gameName", itemModel.getGame_name());
                map.put("tetle", tetles);
                map.put("NandY", "Y");
                MobclickAgent.onEventObject(context, "ClickTheGameInTheTopic", map);
                GameDetailActivityNew.startAction(context, itemModel.getGame_id(), itemModel.getGame_name());

            }
        });
        // Read back in onViewDetachedFromWindow to find which item's preload task to remove.
        holder.mPosition = position;


    }

    @Override
    public void onViewDetachedFromWindow(@NonNull TypeHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // This looks up the row by the position saved at the last bind. After clearData, holders
        // whose saved position is no longer in the list are skipped.
        if (holder.mPosition >= modelList.size()) {
            return;
        }
        HomeListBean.ListBeanX.VideoListlistBean tiktokbean = modelList.get(holder.mPosition);

        // Removes the preload entry for this row's URL. An item whose URL was never queued is
        // passed to removePreloadTask all the same.
        PreloadManager.getInstance(holder.itemView.getContext())
                .removePreloadTask(tiktokbean.getVideo_url());

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the row's views and stores itself as the view's tag. thumb is looked up inside
     * mTikTokView, so the layout has to contain tiktok_View.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {
        public VideoTikTokViews mTikTokView;
        public FrameLayout ll_quan, mPlayerContainer;
        private TextView tv_gamename, tv_gametype, tv_dianji;
        private LinearLayout news_look;
        private ImageView game_icon, thumb;
        public int mPosition;

        private VideoView
                player;

        public TypeHolder(View view) {
            super(view);
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            thumb = mTikTokView.findViewById(R.id.thumb);

            mPlayerContainer = view.findViewById(R.id.layout_top);
            tv_gamename = (TextView) view.findViewById(R.id.tv_gamename);
            tv_gametype = (TextView) view.findViewById(R.id.tv_gametype);
            player = (VideoView) view.findViewById(R.id.player);
            news_look = (LinearLayout) view.findViewById(R.id.news_look);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            ll_quan = view.findViewById(R.id.ll_quan);
            tv_dianji = view.findViewById(R.id.tv_dianji);
            view.setTag(this);
        }
    }

}
