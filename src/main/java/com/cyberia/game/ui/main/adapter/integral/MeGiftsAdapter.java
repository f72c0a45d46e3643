/*
 * Feeds a list view with gift records kept in its own list, which decides the count, item lookup
 * and binding. addData appends, addAllData replaces, and removeItem and clearData shrink the list,
 * each followed by notifyDataSetChanged. getView fills a row with the game image, names, code and
 * creation time, and sends taps on two areas of the row to two different callbacks of the listener
 * set through setStartClick.
 */
package com.cyberia.game.ui.main.adapter.integral;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.activity.jifen.me.MeGiftsInfo;

import java.util.ArrayList;
import java.util.List;

public class MeGiftsAdapter extends BaseAdapter {

    private StartFavClick stickerTagClick;
    private List<MeGiftsInfo.UserGiftListBean> modelList = new ArrayList<>();

    public MeGiftsAdapter(Activity context) {
        super(context);
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // position must be a current index, or ArrayList.remove throws IndexOutOfBoundsException
        // after the base class has already removed its entry.
        modelList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<MeGiftsInfo.UserGiftListBean> modelList) {
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }


    public void addAllData(List<MeGiftsInfo.UserGiftListBean> modelList) {
        // Notifies once through clearData and again after adding, so the view briefly sees an
        // empty list.
        clearData();
        this.modelList.addAll(modelList);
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
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final Holder holder;
        // Rows are recycled: a new row is inflated only when none is passed in, and its Holder
        // rides in the view tag.
        if (view == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_act_me_gifts, null);
            holder.initView(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        final MeGiftsInfo.UserGiftListBean itemModel = modelList.get(position);
        ImageLoaderUtils.displayCorners(mContext, holder.image_box, itemModel.getGame_img(),R.mipmap.game_icon);
        holder.text_game_title.setText(itemModel.getGoods_name());
        holder.text_plat.setText("游戏:" + itemModel.getGame_name());
        holder.text_kucun.setText("礼包码:" + itemModel.getCdk());
        // create_time is decoded as a whole number and multiplied by 1000 before formatting, so it
        // is read as seconds, e.g. "120" becomes 120000 ms; text that is not a number makes
        // Long.decode throw NumberFormatException and the bind fails.
        holder.text_date.setText(TimeUtil.formatData(TimeUtil.dateFormat,Long.decode(itemModel.getCreate_time())*1000));
        // Both listeners are replaced on every bind so a recycled row reports this bind's item and
        // position, not an earlier one.
        holder.rel_duihuan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (stickerTagClick != null) {
                    stickerTagClick.onClick(itemModel,position);
                }
            }
        });
        // Taps on rel_game go to onDetailClick, while rel_duihuan taps above go to onClick.
        holder.rel_game.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (stickerTagClick != null) {
                    stickerTagClick.onDetailClick(itemModel,position);
                }
            }
        });
        return view;
    }

    public void setStartClick(StartFavClick stickerTagClick) {
        this.stickerTagClick = stickerTagClick;
    }
    /**
     * Both callbacks receive the same object getItem(position) returns, so changes made to it show
     * on the next redraw.
     */
    public interface StartFavClick {
        void onClick(MeGiftsInfo.UserGiftListBean stickerTagBean, int position);
        void onDetailClick(MeGiftsInfo.UserGiftListBean stickerTagBean, int position);
    }

    class Holder {
        private TextView text_kucun,text_plat,text_game_title,text_date;
        private RelativeLayout rel_duihuan,rel_game;
        private ImageView image_box;
        void initView(View view) {
            text_kucun = view.findViewById(R.id.text_kucun);
            text_plat = view.findViewById(R.id.text_plat);
            text_game_title = view.findViewById(R.id.text_game_title);
            text_date = view.findViewById(R.id.text_date);
            rel_duihuan = view.findViewById(R.id.rel_duihuan);
            rel_game = view.findViewById(R.id.rel_game);
            image_box = view.findViewById(R.id.image_box);
        }
    }
}
