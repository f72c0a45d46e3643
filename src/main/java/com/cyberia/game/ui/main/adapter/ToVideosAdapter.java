/*
 * Shows a vertical list of game video cards in a RecyclerView, where each row's layout holds a
 * video view with a preview image, the game icon, its names and a "type · size" line. Rows come
 * from a list that callers fill with addData or addAllData and empty with clearData, and every
 * change redraws the whole list. Binding sets up three tap targets that all open the game's detail
 * screen. Two of them first send a "ClickTheGameInTheTopic" analytics event built from global user
 * fields in Constants, the row's game and the title given to addData.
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

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.VodControlView;
import com.cyberia.game.ui.main.videogame.newvideo.VideoTikTokViews;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToVideosAdapter extends  RecyclerView.Adapter<ToVideosAdapter.TypeHolder>  {
    private Context context;
    /**
     * Points to whichever holder was bound last and is overwritten on every bind, so it is not
     * tied to any particular visible row.
     */
    TypeHolder  storeHolders;
    VodControlView vodControlView;
    StandardVideoController controller;
    public ToVideosAdapter(Context context){
        this.context=context;
    }


    /**
     * Backing rows. Positions index straight into this list, and it only grows through
     * addData/addAllData until clearData empties it.
     */
    private List<HomeListBean.ListBeanX.VideoListlistBean> modelList=new ArrayList<>();
    int videonum =0;
    /**
     * Title sent as "tetle" with the analytics event. Click handlers read it when tapped, not when
     * bound.
     */
    String tetles;
    /**
     * Appends the rows and replaces the stored index and title. Because of this, a later call
     * changes the "tetle" value sent for rows added earlier too.
     */
    public void addData(List<HomeListBean.ListBeanX.VideoListlistBean> list,
                        int dex, String tetle){
        videonum =dex;
        tetles=tetle;
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends like addData but leaves videonum and tetles as they were; it does not clear existing
     * rows.
     */
    public void addAllData(List<HomeListBean.ListBeanX.VideoListlistBean> list){
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Empties the rows but keeps tetles and videonum from the last addData.
     */
    public void clearData(){
        modelList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_the_video1,parent,false);
        return new TypeHolder(view);
    }
   boolean isbofang=false;
    @Override
    public void onBindViewHolder(@NonNull  TypeHolder storeHolders, final int mPosition) {
        this.storeHolders=storeHolders;
        // Every data change calls notifyDataSetChanged, so all rows rebind and this stored
        // position stays current.
        storeHolders.mPosition=mPosition;//当前位置

     // Final so each click listener captures this row's bean.
     final  HomeListBean.ListBeanX.VideoListlistBean itemModel=modelList.get(mPosition);
        ImageLoaderUtils.displayCorners(context, storeHolders.game_icon,
                itemModel.getGame_image().getThumb(), R.mipmap.game_icon);

        ImageLoaderUtils.displayCornersnos(context, storeHolders.thumb,
                itemModel.getVideo_img_url());
        storeHolders.tv_gamename.setText(itemModel.getGame_name_main());
        storeHolders.tv_game_name_fu.setText(itemModel.getGame_name_branch());
        // For example, classify type "RPG" and Android size "1.2G" give "RPG · 1.2G".
        storeHolders.tv_gametype.setText(
                itemModel.getGame_classify_type()+" · "+
                itemModel.getGama_size().getAndroid_size());


        // Opens the game detail directly, with no analytics event.
        storeHolders.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                GameDetailActivityNew.startAction(context, itemModel.getGame_id(), itemModel.getGame_name());

            }
        });
        // Logs the event and then opens the detail. The species type is always sent as "1" and
        // "NandY" as "Y", whatever the item holds.
        storeHolders.ll_quan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                Map<String, Object> map = new HashMap<>();

                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level",Constants.level);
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


        // Does the same as the ll_quan handler, sending the same event name and map, then opening
        // the detail.
        storeHolders.tv_dianji.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {


                Map<String, Object> map = new HashMap<>();

                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level",Constants.level);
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

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class TypeHolder extends RecyclerView.ViewHolder {
        public FrameLayout mPlayerContainer;
        public int mPosition;
         public VideoTikTokViews mTikTokView;
        private ImageView thumb;//预览图
        private TextView tv_gamename;//游戏名
        private TextView tv_game_name_fu;//游戏副名
        private TextView tv_gametype;//游戏类型
        private LinearLayout news_look;//游戏走到详情
        private TextView tv_dianji;//游戏走到详情
        private ImageView game_icon;
        public FrameLayout   ll_quan;//走圈

        public TypeHolder(View itemView) {
            super(itemView);
            // thumb is looked up inside tiktok_View, so the preview ImageView must be a child of
            // that view in the layout.
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            thumb=mTikTokView.findViewById(R.id.thumb);
            mPlayerContainer= (FrameLayout) itemView.findViewById(R.id.layout_top);

            tv_gamename = (TextView) itemView.findViewById(R.id.tv_gamename);
            tv_game_name_fu = (TextView) itemView.findViewById(R.id.tv_game_name_fu);
            tv_gametype = (TextView) itemView.findViewById(R.id.tv_gametype);
            news_look = (LinearLayout) itemView.findViewById(R.id.news_look);
            game_icon = (ImageView) itemView.findViewById(R.id.game_icon);
            ll_quan = (FrameLayout) itemView.findViewById(R.id.ll_quan);

            tv_dianji = (TextView) itemView.findViewById(R.id.tv_dianji);

            // Stores the holder on the row view so code that only has itemView can get the holder
            // back.
            itemView.setTag(this);
        }
    }


}
