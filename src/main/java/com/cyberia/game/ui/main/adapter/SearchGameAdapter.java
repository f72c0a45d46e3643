/*
 * Backs a list of game search results, each row showing the main game name, a type label and, for
 * discounted games, the discount. Data sits in modelList, which addData appends to and addAllData
 * replaces, with notifyDataSetChanged after each change. getView reuses convertView through its
 * Holder tag and picks the label text from the game's species type.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchGameAdapter extends BaseAdapter {

    /**
     * 数据处理
     */
    private List<GameInfo.GameListBean> modelList = new ArrayList<>();

    public SearchGameAdapter(Activity mContext) {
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

    public void addData(List<GameInfo.GameListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears first, so the given list replaces every current row.
     */
    public void addAllData(List<GameInfo.GameListBean> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_search_game, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final GameInfo.GameListBean itemModel = modelList.get(position);
        holder.game_name.setText(itemModel.getGame_name_main());
        // Case 0 clears the type and discount text, so a recycled row does not keep the text of the
        // game it showed before.
        switch (itemModel.getGame_species_type()) {
            //1-变色 2-折扣 3-H5 0-普通
            case 0:
                holder.game_type.setText("");
                holder.game_dis.setText("");
                break;
            // Cases 1 and 3 also blank game_dis, since only case 2 shows a discount; a type
            // outside 0 to 3 matches no case and leaves both texts as they were.
            case 1:
                holder.game_type.setText(mContext.getString(R.string.yybsy));
                holder.game_dis.setText("");
                break;
            case 2:
                holder.game_type.setText(mContext.getString(R.string.yyzksy));
                // The discount is scaled by ten and followed by the yyzhe string, e.g. 0.8 becomes
                // "8.0" and then the suffix.
                holder.game_dis.setText((itemModel.getDiscount() * 10.0F) + mContext.getString(R.string.yyzhe));
                break;
            case 3:
                holder.game_type.setText(mContext.getString(R.string.yyh5sy));
                holder.game_dis.setText("");
                break;
        }

        return convertView;
    }


    /**
     * Holds the three text views found when the row was inflated.
     */
    class Holder {

        private TextView game_name;
        private TextView game_type;
        private TextView game_dis;

        void initView(View convertView) {
            game_name = convertView.findViewById(R.id.game_name);
            game_type = convertView.findViewById(R.id.game_type);
            game_dis = convertView.findViewById(R.id.game_dis);
        }
    }


}
