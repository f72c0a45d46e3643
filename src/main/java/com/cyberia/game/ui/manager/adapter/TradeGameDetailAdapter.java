/*
 * Feeds a list widget with trade rows. Callers load TradeDetailInfo.related_tradesBean entries
 * through addData or addAllData, and getCount, getItem and getView all read the same modelList.
 * getView binds one entry to a recycled item_trade row through a Holder kept in the row's tag. Two
 * flags shape each row: isShowStatus, set once by a constructor, turns on the status area, and
 * isShowGameTypeTag, changed through setShowGameTypeTag, swaps the game-type tag and game name for
 * a server-name line. Every mutator ends with notifyDataSetChanged so the list redraws from
 * modelList.
 */
package com.cyberia.game.ui.manager.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.TradeDetailInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 交易区游戏列表
 */

public class TradeGameDetailAdapter extends BaseAdapter {

    /**
     * Fixed at construction; while false, every row hides trade_status_parent.
     */
    boolean isShowStatus = false;
    /**
     * Also picks the title text: the game name when true, a string resource plus the server name
     * when false.
     */
    boolean isShowGameTypeTag = true;//是否显示游戏类型tag
    /**
     * Backs getCount, getItem and getView; removals and clears also go to the base class through
     * super.
     */
    private List<TradeDetailInfo.related_tradesBean> modelList;

    /**
     * Adapters built this way keep the status area hidden.
     */
    public TradeGameDetailAdapter(Activity ctx) {
        super(ctx);
        modelList = new ArrayList<>();
    }
    public TradeGameDetailAdapter(Activity ctx, boolean isshow) {
        super(ctx);
        isShowStatus = isshow;
        modelList = new ArrayList<>();
    }
    /**
     * Needs a full redraw because both the type tag and the title line depend on this flag.
     */
    public void setShowGameTypeTag(boolean isShowGameTypeTag) {
        this.isShowGameTypeTag = isShowGameTypeTag;
        notifyDataSetChanged();
    }
    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }
    /**
     * Drops only the first entry whose trade id equals trade_id, and still redraws when nothing
     * matched; trade_id must not be null because equals is called on it.
     */
    public void removeItemById(String trade_id) {
        for (int i = 0; i < modelList.size(); i++) {
            if (trade_id.equals(modelList.get(i).getTrade_id())) {
                modelList.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, so earlier entries keep their positions.
     */
    public void addData(List<TradeDetailInfo.related_tradesBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents: clearData empties and redraws, then the new entries are appended and
     * a second redraw follows.
     */
    public void addAllData(List<TradeDetailInfo.related_tradesBean> list) {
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

    /**
     * The position doubles as the id, so ids shift when a row before it is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuses the Holder stored in a recycled row's tag, so findViewById runs only when a row
        // is first inflated.
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(
                    R.layout.item_trade, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        TradeDetailInfo.related_tradesBean itemModel = modelList.get(position);

        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, itemModel.getAccount_icon(), R.mipmap.game_icon);
        // The tag appears only when the flag is on and the species type is non-empty; that value
        // must parse as an integer or parseInt throws NumberFormatException.
        if (isShowGameTypeTag && !StringUtil.isEmpty(itemModel.getGame_species_type())) {
            holder.game_type.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.game_type, View.VISIBLE);
            int type = Integer.parseInt(itemModel.getGame_species_type());
            switch (type) {
                case 3:
                    // "H5"
                    holder.game_type.setText("H5");
                    break;
                case 1:
                    holder.game_type.setText(mContext.getString(R.string.yybtb));
                    break;
                case 2:
                    holder.game_type.setText(mContext.getString(R.string.yydiscount));
                    break;
            }
        } else {
            holder.game_type.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.game_type, View.GONE);

        }
        // With the flag on, the row shows the game name; with it off, the text of R.string.yyqfmh
        // followed by the server name.
        holder.game_name.setText(isShowGameTypeTag?itemModel.getGame_name():mContext.getString(R.string.yyqfmh) + itemModel.getServer_name());
        holder.trade_title.setText(itemModel.getTitle());
        holder.trade_price.setText("¥" + itemModel.getTrade_price());

        // Trade type 1 labels the row with the trade time; any other type uses the sell time.
        int tradeType = itemModel.getTrade_type();
        if (tradeType ==1) {
            // Times arrive as seconds and are multiplied by 1000 for the formatter, e.g. "60"
            // becomes 60000 ms; Long.decode also reads "0x3C" as hex and treats a leading zero as
            // octal.
            String time = TimeUtil.formatData(TimeUtil.dateFormatYMDHM,Long.decode(itemModel.getTrade_time()) * 1000L);
            holder.trade_time.setText(mContext.getString(R.string.yycjsj) + time);
        } else {
            String time = TimeUtil.formatData(TimeUtil.dateFormatYMDHM,Long.decode(itemModel.getSell_time()) * 1000L);
            holder.trade_time.setText(mContext.getString(R.string.yysjsj) + time);
        }
        // The status text is chosen from the same trade_type that picked the time label above.
        if (isShowStatus) {
            holder.trade_status_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.trade_status_parent, View.VISIBLE);
            switch (tradeType) {
                case -1:
                    holder.trade_status.setText(mContext.getString(R.string.yyysx));
                    break;
                case 0:
                    // "待审核"
                    holder.trade_status.setText(mContext.getString(R.string.yydsh));
                    break;
                case 1:
                    // "已完成"
                    holder.trade_status.setText(mContext.getString(R.string.yyywc));
                    break;
                case 2:
                    holder.trade_status.setText(mContext.getString(R.string.yybbh));
                    break;
                case 3:
                    //"出售中"
                    holder.trade_status.setText(mContext.getString(R.string.yycsz));
                    break;
                default:
                    break;
            }
        } else {
            holder.trade_status_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.trade_status_parent, View.GONE);

        }


        // Device type 0 hides the platform icon, while 1 and 2 show it with the matching drawable;
        // an empty value only blanks the label text.
        if (!StringUtil.isEmpty(itemModel.getGame_device_type())) {
            int device_type = Integer.parseInt(itemModel.getGame_device_type());

            switch (device_type) {
                case 0:
                    // "双端
                    holder.trade_device_type_text.setText(mContext.getString(R.string.yysd));
                    holder.game_device.setVisibility(View.GONE);
                    break;
                case 1:
                    // "Android
                    holder.trade_device_type_text.setText(mContext.getString(R.string.yyandroid));
                    holder.game_device.setVisibility(View.VISIBLE);
                    holder.game_device.setImageResource(R.mipmap.android);
                    break;
                case 2:
                    // "苹果
                    holder.trade_device_type_text.setText(mContext.getString(R.string.yyapple));
                    holder.game_device.setVisibility(View.VISIBLE);
                    holder.game_device.setImageResource(R.mipmap.ios);
                    break;
            }
        }else {
            holder.trade_device_type_text.setText("");
        }

        return convertView;
    }

    /**
     * Caches a row's child views so they are looked up once for each inflated row.
     */
    class Holder {
        private ImageView game_icon;
        private TextView game_name;
        private TextView trade_title;
        private TextView trade_time;
        private TextView game_type;
        private TextView trade_status;
        private TextView trade_price;
        private TextView trade_device_type_text;
        private RelativeLayout trade_status_parent;
        private ImageView game_device;

        void initView(View view) {
            game_name = view.findViewById(R.id.game_name);
            trade_title = view.findViewById(R.id.trade_title);
            trade_time = view.findViewById(R.id.trade_time);
            game_type = view.findViewById(R.id.game_type);
            trade_status = view.findViewById(R.id.trade_status);
            trade_price = view.findViewById(R.id.trade_price);
            trade_device_type_text = view.findViewById(R.id.trade_device_type_text);
            game_icon = view.findViewById(R.id.game_icon);
            trade_status_parent = view.findViewById(R.id.trade_status_parent);
            // game_device comes from the view with id img_android; getView switches its image
            // between the android and ios drawables.
            game_device = view.findViewById(R.id.img_android);
        }
    }

}
