/*
 * Shows SelectGameInfo.ListBean entries as rows of game name and game type. Callers append with
 * addData, replace with addAllData, and remove with removeItem or clearData. getView reuses
 * recycled rows via a Holder kept in the view tag and trims each game name at its first hyphen
 * before showing it.
 */
package com.cyberia.game.ui.manager.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.SelectGameInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectGameAdapter extends BaseAdapter {
    private List<SelectGameInfo.ListBean> modelList;

    public SelectGameAdapter(Activity activity) {
        super(activity);
        modelList = new ArrayList<>();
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

    public void addData(List<SelectGameInfo.ListBean> data) {
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    public void addAllData(List<SelectGameInfo.ListBean> data) {
       // Clearing first turns this into a replace. clearData already refreshes, so the list
       // briefly reports zero rows before the new entries are added.
       clearData();
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int i) {
        return modelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, not anything taken from the entry.
        return i;
    }


    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        SelectGameAdapter.Holder holder = null;
        if (convertView == null) {
            holder = new SelectGameAdapter.Holder();
            convertView = layoutInflater.inflate(R.layout.item_select_game, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SelectGameAdapter.Holder) convertView.getTag();
        }
       SelectGameInfo.ListBean modle = modelList.get(i);
        String GameName ;
        // Only the text before the first hyphen is shown. For example, "Legend-S1" shows "Legend",
        // "A-B-C" shows "A", and "-X" shows an empty name. A name with no hyphen is shown whole.
        if(modle.getGamename().contains("-")){
            GameName = modle.getGamename().substring(0,modle.getGamename().indexOf("-"));
        }else {
            GameName = modle.getGamename();
        }
        holder.game_name.setText(GameName);
        // The game type is shown as given, with no trimming.
        holder.game_type.setText(modle.getGametype());
        return convertView;
    }

    class Holder {
        private TextView game_name, game_type;

        void initView(View view) {
            this.game_name = (TextView) view.findViewById(R.id.game_name);
            this.game_type = (TextView) view.findViewById(R.id.game_type);
        }
    }
}
