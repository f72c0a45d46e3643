/*
 * Binds "you may like" game cards in a RecyclerView. Each card's container is resized to the width
 * kuans, its icon is loaded from the first image URL, and it shows the game's branch name. A tap
 * sends an Umeng event built from static user fields in Constants, the item's fields and the
 * shared tetles label, then opens GameDetailActivityNew for that game id and name. Items are only
 * appended through addData or addAllData, and clearData empties the list. Every mutation notifies
 * the whole list.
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
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouLikeAdapter extends RecyclerView.Adapter<YouLikeAdapter.TypeHolder> {

    private List<HomeListBean.ListBeanX.YouLikeGameslistBean> modelList = new ArrayList<>();
    /**
     * Label sent with every card's click event. Only addData sets it, so items added through
     * addAllData report the value from the latest addData call, or null if addData was never
     * called.
     */
    String tetles;
    /**
     * Width in pixels written into each card container's layout params on bind. For example, kuans
     * 300 makes every card 300 px wide whatever the layout file says.
     */
    int kuans;
    private Context context;

    public YouLikeAdapter(Context context,int kuans) {
        this.kuans = kuans;
        this.context = context;
    }

    /**
     * Appends to the current items rather than replacing them, and overwrites tetles for all rows,
     * old rows included.
     */
    public void addData(List<HomeListBean.ListBeanX.YouLikeGameslistBean> itemModelList,String tetle) {
        modelList.addAll(itemModelList);
        tetles = tetle;
        notifyDataSetChanged();
    }

    public void addAllData(List<HomeListBean.ListBeanX.YouLikeGameslistBean> itemModelList) {
        modelList.addAll(itemModelList);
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
        // attachToRoot is false because RecyclerView attaches the view itself. The parent only
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_youlike,
                parent, false);
        TypeHolder holder = new TypeHolder(view);
        return holder;
    }

    public class TypeHolder extends RecyclerView.ViewHolder {

        private TextView tv_gamename;
        private ImageView game_icon;
        private LinearLayout ll_quan;

        public TypeHolder(View v) {
            super(v);
            tv_gamename = (TextView) v.findViewById(R.id.tv_gamename);
            game_icon = (ImageView) v.findViewById(R.id.game_icon);
            ll_quan = (LinearLayout) v.findViewById(R.id.ll_quan);
        }
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final TypeHolder holder, final int position) {
        // The width is forced on every bind, because the same holder is reused for different
        // positions.
        ViewGroup.LayoutParams layoutParams = holder.ll_quan.getLayoutParams();
        layoutParams.width = kuans;
        holder. ll_quan.setLayoutParams(layoutParams);

        final HomeListBean.ListBeanX.YouLikeGameslistBean itemModel = modelList.get(position);

        // An empty image list throws IndexOutOfBoundsException and a null list throws
        // NullPointerException. Either exception is swallowed here and the icon is left unchanged.
        try {
            ImageLoaderUtils.displayFITXY(context,  holder.game_icon,itemModel.getGame_ur_list().get(0), R.mipmap.game_photo);

        } catch (Exception e) {
            e.getStackTrace();
        }
        // The scale type is applied on every bind, whether or not the image load above succeeded.
        holder.game_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.tv_gamename.setText(itemModel.getGame_name_branch());
        // A new listener is set on each bind so it captures the item now at this position.
        holder.ll_quan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Age is converted to a string, while game_species_type1 and NandY are always sent
                // as the fixed values "1" and "Y".
                Map<String, Object> map = new HashMap<>();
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
                GameDetailActivityNew.startAction(context,itemModel.getGame_id(),itemModel.getGame_name());
            }
        });
    }
}
