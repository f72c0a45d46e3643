/*
 * Lists gifts that can be exchanged for points, in an AdapterView. Each row shows a rounded game
 * image, the main game name as title and again after a label, the stock left and the price. The
 * exchange background is yellow when is_receive is 0 and grey otherwise. Clicks on either
 * rel_duihuan or rel_bottom pass the row's item and position to the single StartFavClick callback,
 * and are ignored while none is set. addData, addAllData, removeItem and clearData follow the same
 * pattern as the other BaseAdapter lists and always notify.
 */
package com.cyberia.game.ui.main.adapter.integral;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.jifen.gifts.PointsGiftsInfo;

import java.util.ArrayList;
import java.util.List;

public class GameGiftsAdapter extends BaseAdapter {

    private List<PointsGiftsInfo.UserDetailedListBean> modelList = new ArrayList<>();
    /**
     * Null until setStartClick is called; until then row clicks are dropped.
     */
    private StartFavClick stickerTagClick;

    public GameGiftsAdapter(Activity mContext) {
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

    public void addData(List<PointsGiftsInfo.UserDetailedListBean> itemModelList) {
        modelList.addAll(itemModelList);
        notifyDataSetChanged();
    }

    public void addAllData(List<PointsGiftsInfo.UserDetailedListBean> itemModelList) {
        // clearData runs first, so only the new items remain.
        clearData();
        modelList.addAll(itemModelList);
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
    public View getView(final int position, View converView, ViewGroup parent) {
        Holder holder;

        if (converView == null) {
            holder = new Holder();
            converView = layoutInflater.inflate(R.layout.item_act_game_gifts, null);
            holder.initView(converView);
            converView.setTag(holder);
        } else {
            holder = (Holder) converView.getTag();

        }

        // Every field below is written on each bind, so a reused row shows no value left from an
        // earlier item.
        final PointsGiftsInfo.UserDetailedListBean itemModel = modelList.get(position);
        ImageLoaderUtils.displayCorners(mContext, holder.image_box, itemModel.getGame_img(), R.mipmap.game_icon);
        holder.text_game_title.setText(itemModel.getGame_name_main());
        // Uses the same game_name_main field as the title, after a fixed label.
        holder.text_plat.setText("游戏:" + itemModel.getGame_name_main());
        // String concatenation turns the stock number into text, so a value of 12 shows the label
        // followed by 12.
        holder.text_kucun.setText("库存：" + itemModel.getSurplus_num());
        holder.text_jifen.setText(itemModel.getGoods_price());
        // is_receive 0 gives yellow #FCF15D, and any other value, such as 1, gives grey #CCCCCC.
        // Both branches set a colour, so a reused row never keeps the previous item's colour.
        if (itemModel.getIs_receive() == 0) {
            holder.ifvExchangeBg.setBackgroundColor(Color.parseColor("#FCF15D"));
        } else {
            holder.ifvExchangeBg.setBackgroundColor(Color.parseColor("#CCCCCC"));
        }
        // Neither click area checks is_receive, so a grey row still reports its click and the
        // callback decides what happens.
        holder.rel_duihuan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (stickerTagClick != null) {
                    stickerTagClick.onClick(itemModel, position);
                }
            }
        });
        // Same callback and arguments as rel_duihuan, so either area can be tapped.
        holder.rel_bottom.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (stickerTagClick != null) {
                    stickerTagClick.onClick(itemModel, position);
                }
            }
        });
        return converView;
    }

    class Holder {

        private RelativeLayout rel_duihuan;
        private RelativeLayout rel_bottom;
        private TextView text_game_title;
        private TextView text_kucun;
        private TextView text_plat;
        private TextView text_jifen;
        private AppCompatImageView image_box;
        private ImageFilterView ifvExchangeBg;


        void initView(View v) {
            text_kucun = (TextView) v.findViewById(R.id.text_kucun);
            text_plat = (TextView) v.findViewById(R.id.text_plat);
            text_game_title = (TextView) v.findViewById(R.id.text_game_title);
            text_jifen = (TextView) v.findViewById(R.id.text_jifen);
            rel_duihuan = (RelativeLayout) v.findViewById(R.id.rel_duihuan);
            image_box = (AppCompatImageView) v.findViewById(R.id.image_box);
            rel_bottom = (RelativeLayout) v.findViewById(R.id.rel_bottom);
            ifvExchangeBg = (ImageFilterView) v.findViewById(R.id.ifv_exchange_bg);
        }
    }

    /**
     * Only one callback is kept; a later call replaces the earlier one for all rows, including
     * rows already bound.
     */
    public void setStartClick(StartFavClick stickerTagClick) {
        this.stickerTagClick = stickerTagClick;
    }

    /**
     * Receives the item bound to the tapped row and its position at bind time.
     */
    public interface StartFavClick {
        void onClick(PointsGiftsInfo.UserDetailedListBean vouchersInfo, int pos);
    }
}
