/*
 * Shows a short section of game icons. addAllData replaces the contents: it clears the adapter,
 * keeps at most the first five games, and drops type 2 and type 3 games when DataUtil.getIsOpenDis
 * reports false. It then copies what is left into modelList. addData appends without any of those
 * limits. getView binds only each game's icon.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeProjectThreeAdapter extends BaseAdapter {

    private List<GameInfo.GameListBean> modelList = new ArrayList<>();

    public HomeProjectThreeAdapter(Activity activity) {
        super(activity);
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

    public void addAllData(List<GameInfo.GameListBean> list) {
        // clearData runs even for a null or empty list, so passing either one empties the section.
        clearData();
        if(list != null && list.size() >0){
            // The limit to five is applied before filtering, so fewer than five can remain. For
            // example, seven games with two type 2 games among the first five leave three when the
            // flag is false.
            if(list.size() >5) {
                // subList is a view backed by the caller's list, so the removals below also remove
                // those games from the caller's list. With five or fewer games, the caller's list
                // is changed directly. It must support remove, or an UnsupportedOperationException
                // is thrown.
                list = list.subList(0, 5);
            }

            // Drop type 2/3 games when that section is not enabled
            for(int i =0;i<list.size();i++){
                GameInfo.GameListBean bean = list.get(i);
                if(bean.getGame_species_type() == 2){
                    if(!DataUtil.getIsOpenDis(mContext)){
                        // After a removal, the following element moves into index i. Stepping i
                        // back makes sure it is checked too. For example, types [2,2,1] with the
                        // flag false: the first 2 is removed, the second 2 is checked at the same
                        // index and removed, and only 1 stays.
                        list.remove(i);
                        i--;
                    }
                }else if(bean.getGame_species_type() == 3){
                    if(!DataUtil.getIsOpenDis(mContext)){
                        list.remove(i);
                        i--;
                    }

                }
            }
            modelList.addAll(list);
        }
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_home_project_three, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        GameInfo.GameListBean item = modelList.get(position);
        // Only the icon is bound. getGame_image() must be non-null, or getThumb() throws a
        // NullPointerException.
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, item.getGame_image().getThumb(), R.mipmap.game_icon);

        return convertView;
    }

    class Holder {
        private TextView game_name;
        private ImageView game_icon;

        void initView(View view) {
            game_name = view.findViewById(R.id.game_name);
            game_icon = view.findViewById(R.id.game_icon);
        }
    }
}
