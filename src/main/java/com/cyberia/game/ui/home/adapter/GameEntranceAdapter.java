package com.cyberia.game.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.ui.home.bean.HomeEntranceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of home entrances (name and icon in item_gridview01); a tap on a cell goes to the
 * StartFavClick listener with the entry and its position.
 */
public class GameEntranceAdapter extends RecyclerView.Adapter<GameEntranceAdapter.FavHolder> {
    private List<HomeEntranceBean> list = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private StartFavClick stickerTagClick;

    public GameEntranceAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<HomeEntranceBean> mVlist) {
        this.list = mVlist;
        this.notifyDataSetChanged();
    }

    @Override
    public FavHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavHolder(mLayoutInflater.inflate(R.layout.item_gridview01, parent, false));
    }

    @Override
    public void onBindViewHolder(FavHolder holder, final int position) {
        holder.tv.setText(list.get(position).getName());
        ImageLoaderUtils.displayCorners(GameApplication.getAppContext(), holder.iv, list.get(position).getIcon(), R.mipmap.game_icon);
        holder.xinyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerTagClick != null) {
                    stickerTagClick.onClickInfo(list.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setStartClick(StartFavClick mCall) {
        stickerTagClick = mCall;
    }

    public interface StartFavClick {
        void onClickInfo(HomeEntranceBean homeEntranceBean, int position);
    }

    static final class FavHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv;
        LinearLayout xinyou;

        FavHolder(View convertView) {
            super(convertView);
            iv = convertView.findViewById(R.id.imageView);
            tv = convertView.findViewById(R.id.textView);
            xinyou = convertView.findViewById(R.id.xinyou);
        }
    }
}
