package com.cyberia.game.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;

import java.util.List;

/**
 * Rows of the member's collected games. The adapter reads the caller's list directly, so the
 * caller fills or clears that list and then calls notifyDataSetChanged.
 */
public class CollectAdapter extends BaseAdapter {

    private List<GameInfo.GameListBean> modelList;

    public CollectAdapter(Activity context, List<GameInfo.GameListBean> modelList) {
        super(context);
        this.modelList = modelList;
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
            convertView = layoutInflater.inflate(R.layout.item_collect_game, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        GameInfo.GameListBean itemModel = modelList.get(position);
        holder.game_name.setText(StringUtil.isEmpty(itemModel.getGame_name_main()) ? itemModel.getGame_name() : itemModel.getGame_name_main());
        holder.game_intro.setText(itemModel.getGame_classify_type());
        holder.intro_text.setText(itemModel.getIntroduction());
        String thumb = itemModel.getGame_image() == null ? null : itemModel.getGame_image().getThumb();
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, thumb, R.mipmap.game_icon);
        return convertView;
    }

    class Holder {
        private ImageView game_icon;
        private TextView game_name;
        private TextView game_intro;
        private TextView intro_text;

        void initView(View convertView) {
            game_icon = convertView.findViewById(R.id.game_icon);
            game_name = convertView.findViewById(R.id.game_name);
            game_intro = convertView.findViewById(R.id.game_intro);
            intro_text = convertView.findViewById(R.id.intro_text);
        }
    }
}
