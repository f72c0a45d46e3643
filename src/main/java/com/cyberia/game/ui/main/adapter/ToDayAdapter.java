/*
 * Lists games with an icon, name, classification and start time, and opens the game's detail
 * screen when a row is tapped. addData and addAllData append to an internal list and clearData
 * empties it; addData also records the title attached to the analytics event. Each tap first sends
 * a "ClickTheGameInTheTopic" event to MobclickAgent with user fields from Constants, the game's
 * name and its classification, then starts GameDetailActivityNew.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToDayAdapter extends RecyclerView.Adapter<ToDayAdapter.TypeHolder> {

    private Context context;

    /**
     * The adapter owns this list. Incoming lists are copied in with addAll, so changing them later
     * does not change the rows.
     */
    private List<HomeListBean.ListBeanX.StartingGameslistBean> modelList = new ArrayList<>();

    public ToDayAdapter(Context context) {
        this.context = context;
    }

    /**
     * Set by the latest addData call and left as it is by addAllData; it stays null if addData was
     * never called, and is sent as the "tetle" event field.
     */
    String tetles;

    public void addData(List<HomeListBean.ListBeanX.StartingGameslistBean> list,String tetle) {

        modelList.addAll(list);
        this.tetles=tetle;
        notifyDataSetChanged();
    }

    public void addAllData(List<HomeListBean.ListBeanX.StartingGameslistBean> list) {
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
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_today, parent, false);
        return new TypeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final TypeHolder holder, int position) {

        final HomeListBean.ListBeanX.StartingGameslistBean itemModel = modelList.get(position);

        // A null or empty image list throws here, and catching it lets the rest of the row still
        // bind.
        try {
            ImageLoaderUtils.displayFITXY(context, holder.game_icon, itemModel.getGame_ur_list().get(0), R.mipmap.game_photo);
        } catch (Exception e) {
            e.getStackTrace();
        }

        holder.game_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.tv_gamename.setText(itemModel.getGame_name_main());

        holder.tv_gametype.setText(itemModel.getGame_classify_type());

        // The start time is a string holding seconds. Long.decode also reads hex or octal forms,
        // and multiplying by 1000 is done in long arithmetic, so "60" becomes 60000 milliseconds.
        // The result is then formatted with dateFormatHM.
        holder.tv_time.setText(TimeUtil.formatData(TimeUtil.dateFormatHM, 1000 * Long.decode(itemModel.getStarting_time())));

        holder.news_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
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
                // The tap handler reads only the item captured at bind time, plus the title in
                // effect when the tap happens.
                GameDetailActivityNew.startAction(context, itemModel.getGame_id(), itemModel.getGame_name());
            }
        });


    }

    /**
     * Returns the position as the id, so an id names a slot in the list rather than a particular
     * game.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class TypeHolder extends RecyclerView.ViewHolder {
        private TextView tv_gamename, tv_gametype, tv_time;
        private RelativeLayout news_look;
        private ImageView game_icon;

        public TypeHolder(View view) {
            super(view);
            tv_gamename = (TextView) view.findViewById(R.id.tv_gamename);
            tv_gametype = (TextView) view.findViewById(R.id.tv_gametype);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            news_look = (RelativeLayout) view.findViewById(R.id.news_look);
        }
    }

}
