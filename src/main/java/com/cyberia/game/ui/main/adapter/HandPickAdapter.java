/*
 * Lists games for a RecyclerView, using the item_rmhh row layout. Each row shows an icon, a main
 * name, a trimmed branch name, an optional tag cut from the game description, and a tap target
 * that opens the game detail screen. addData and addAllData both append to modelList, and
 * clearData empties it. To replace the contents, a caller has to clear first.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;

import java.util.ArrayList;
import java.util.List;

public class HandPickAdapter extends RecyclerView.Adapter<HandPickAdapter.TypeHolder> {
    private List<GameInfo.GameCateBean.GameListBean> modelList = new ArrayList<>();
    private Context context;

    public HandPickAdapter(Context context) {
        this.context = context;
    }

    String tetles;

    /**
     * This appends to the list rather than replacing it, and also stores the given title in
     * tetles.
     */
    public void addData(List<GameInfo.GameCateBean.GameListBean> list, String title) {
        modelList.addAll(list);
        this.tetles = title;
        notifyDataSetChanged();
    }

    public void addAllData(List<GameInfo.GameCateBean.GameListBean> list) {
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
        // Inflating against the parent with attachToRoot set to false keeps the parent's layout
        // params. RecyclerView attaches the view itself later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rmhh, parent, false);

        return new TypeHolder(view);
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        final GameInfo.GameCateBean.GameListBean itemModel = modelList.get(position);
        // getGame_image() must be non-null, or getThumb() throws a NullPointerException.
        ImageLoaderUtils.displayCorners(context, holder.game_icon, itemModel.getGame_image().getThumb(), R.mipmap.game_icon);
        holder.tv_gamename.setText(itemModel.getGame_name_main());
        // getGame_name_branch() must be non-null because trim() is called on it. A branch name
        // made only of spaces trims to empty, and the next line then hides it as INVISIBLE,
        // keeping its space.
        holder.tv_gamename_fu.setText(itemModel.getGame_name_branch().trim());

        holder.tv_gamename_fu.setVisibility(StringUtil.isEmpty(itemModel.getGame_name_branch().trim()) ? View.INVISIBLE : View.VISIBLE);
        // Both settings are applied on every bind, so a recycled row never keeps a visible type
        // label or a different typeface.
        holder.tv_gametype.setVisibility(View.GONE);
        holder.tv_gamename.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // split takes a regex, so the plus sign is escaped to split on a literal "+". Only the
        // second part becomes the tag. "RPG+Hot+New" shows "Hot", and "+Hot" also shows "Hot".
        // "RPG" or "RPG+" give one part, because trailing empty strings are dropped, so the tag is
        // hidden. A null description gives an empty array.
        String[] strings = itemModel.getGame_desc() == null ? new String[0] : itemModel.getGame_desc().split("\\+");
        if (strings.length > 1) {
            holder.tv_bq.setText(strings[1]);
            holder.tv_bq.setVisibility(View.VISIBLE);
        } else {
            // No tag part, so the label is hidden for this item.
            holder.tv_bq.setVisibility(View.GONE);
        }


        // The click handler captures this row's item, passing its game id and getGame_name(), not
        // the main name shown in the row.
        holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                GameDetailActivityNew.startAction(context, itemModel.getGame_id(), itemModel.getGame_name());
            }
        });
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the row's tap container, four text views and icon. They are looked up once in the
     * constructor and reused on each onBindViewHolder.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {

        private LinearLayout news_look;
        private TextView tv_gamename, tv_bq, tv_gamename_fu, tv_gametype;
        protected ImageView game_icon;

        public TypeHolder(View view) {
            super(view);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            tv_gamename = (TextView) view.findViewById(R.id.tv_gamename);
            news_look = (LinearLayout) view.findViewById(R.id.news_look);
            tv_bq = (TextView) view.findViewById(R.id.tv_bq);
            tv_gamename_fu = (TextView) view.findViewById(R.id.tv_gamename_fu);
            tv_gametype = (TextView) view.findViewById(R.id.tv_gametype);

        }
    }
}
