/*
 * Feeds a RecyclerView with trade account listings: addData and addAllData both append to the
 * private list and notify, clearData empties it, and onBindViewHolder writes each listing's game
 * name, title, price and icon into a TypeHolder. Tapping a row's ll_quan area opens
 * TradeDetailActivity with the listing's trade id and game name.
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
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class OfficialSelectionAdapter extends RecyclerView.Adapter<OfficialSelectionAdapter.TypeHolder> {
    /**
     * Starts empty, so getItemCount is 0 until data is added.
     */
    private List<TradeInfo.AccountListBean> modelList = new ArrayList<>();
    private Context context;
    public OfficialSelectionAdapter(Context context){
        this.context = context;
    }
    public void addData(List<TradeInfo.AccountListBean> datas) {
        modelList.addAll(datas);
        notifyDataSetChanged();
    }
    /**
     * Appends exactly like addData; to replace the contents, call clearData first.
     */
    public void addAllData(List<TradeInfo.AccountListBean> datas) {
        modelList.addAll(datas);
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
    /**
     * Uses the position as the id, so an item's id changes when items before it shift.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.offselection_item, parent, false);
        TypeHolder typeHolder = new TypeHolder(view) ;
        return typeHolder;
    }
    @Override
    public void onBindViewHolder(TypeHolder holder, final int position) {
        final TradeInfo.AccountListBean itemModel = modelList.get(position);
        // Fields are mapped across names: the game name goes into news_title, the listing title
        // into news_time and the trade price into tv_qian.
        holder.news_title.setText(itemModel.getGame_name());
        holder.news_time.setText(itemModel.getTitle());
        holder.tv_qian.setText(itemModel.getTrade_price());
        ImageLoaderUtils.displayCorners(context, holder.news_icon, itemModel.getGame_icon(), R.mipmap.game_icon);
        // A new listener replaces the old one on each bind, so a recycled holder opens the listing
        // it now shows.
        holder.ll_quan.setOnClickListener(new OnNoDoubleClickListener(){

            @Override
            public void onNoDoubleClick(View v) {
                TradeDetailActivity.startAction(context, itemModel.getTrade_id(), itemModel.getGame_name());
            }
        });


    }
    /**
     * Looks up the row's views once at creation so binding only sets values.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {


        private ImageView news_icon;
        private TextView news_title;
        private TextView tv_qian;
        private TextView news_time;
        private LinearLayout ll_quan;

        public TypeHolder(View view){
            super(view);
            news_icon = (ImageView) view.findViewById(R.id.news_icon);
            news_title = (TextView) view.findViewById(R.id.news_title);
            tv_qian = (TextView) view.findViewById(R.id.tv_qian);
            news_time = (TextView) view.findViewById(R.id.news_time);
            ll_quan = (LinearLayout) view.findViewById(R.id.ll_quan);
        }
    }
}
