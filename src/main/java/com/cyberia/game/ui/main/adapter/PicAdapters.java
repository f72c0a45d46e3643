/*
 * Lists games as picture cells: each cell shows the game name, its classify type and the first
 * image of its URL list, and tapping the cell opens GameDetailActivityNew. The list given to the
 * constructor is held by reference, so the mutators change the caller's list and then notify the
 * view. getView inflates a fresh cell on every call rather than reusing convertView.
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
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;

import java.util.List;

public class PicAdapters extends BaseAdapter {
    private List<GameInfo.GameListBean> modelList;

    /**
     * modelList must be non-null, since every other method dereferences it.
     */
    public PicAdapters(Activity activity, List<GameInfo.GameListBean> modelList) {
        super(activity);
        this.modelList = modelList;
        notifyDataSetChanged();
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

    public void addData(List<GameInfo.GameListBean> datas) {
        modelList.addAll(datas);
        notifyDataSetChanged();
    }

    public void addAllData(List<GameInfo.GameListBean> datas) {
        // Clears first so the call replaces rather than appends; clearData already notifies once.
        clearData();
        modelList.addAll(datas);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        View view = layoutInflater.inflate(R.layout.item_pic, null);
        holder.initView(view);
        final GameInfo.GameListBean itemModel = modelList.get(position);
        holder.tv_game_name.setText(itemModel.getGame_name());
        holder.tv_game_typ.setText(itemModel.getGame_classify_type());
        // Uses the first entry of game_ur_list; an empty or null list shows the placeholder.
        if (itemModel.getGame_ur_list() != null && !itemModel.getGame_ur_list().isEmpty()) {
            ImageLoaderUtils.displayCornera(mContext, holder.imageView, itemModel.getGame_ur_list().get(0), R.mipmap.game_photo);
        } else {
            holder.imageView.setImageResource(R.mipmap.game_photo);
        }
        // Applied on both image branches, after either the loader call or the placeholder.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.rl_itemgame.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The game id is read from modelList at click time using the position captured at
                // bind, while the name comes from the item captured at bind; both describe the
                // same game while the list is unchanged.
                GameDetailActivityNew.startAction(mContext, modelList.get(position).getGame_id(), itemModel.getGame_name());
            }
        });
        return view;
    }

    /**
     * Holds the four views found in item_pic; a new Holder is made per getView call and is not
     * stored on the view.
     */
    class Holder {
        private ImageView imageView;
        private RelativeLayout rl_itemgame;
        private TextView tv_game_name;
        private TextView tv_game_typ;


        void initView(View convertView) {
            imageView = convertView.findViewById(R.id.image_cover);
            rl_itemgame = (RelativeLayout) convertView.findViewById(R.id.rl_itemgame);
            tv_game_name = (TextView) convertView.findViewById(R.id.tv_game_name);
            tv_game_typ = (TextView) convertView.findViewById(R.id.tv_game_typ);
        }
    }
}
