package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.TradeDetailInfo;

import java.util.List;

/**
 * Screenshot grid of a trade detail: one thumbnail per cell, in the order the trade lists them.
 * A null list shows no cells.
 */
public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private List<TradeDetailInfo.GameScreenshotsBean> mDatas;

    public GridViewAdapter(Context context, List<TradeDetailInfo.GameScreenshotsBean> datas) {
        this.context = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_trade_pic, null);
        }
        ImageView imageView = convertView.findViewById(R.id.trade_pic);
        ImageLoaderUtils.displayCorners(context, imageView, mDatas.get(position).getThumb(), R.mipmap.game_icon);
        return convertView;
    }
}
