/*
 * Shows trade listings in a classic ListView, using a list of AccountListBean that the adapter
 * owns. Rows reuse convertView through a tag-stored Holder that caches the child views. Two flags
 * change what a row shows: isShowStatus, set only in the constructor, shows a status label, and
 * isShowGameTypeTag, changed through its setter, switches between game-name mode and server-name
 * mode. Each method that changes the data ends with notifyDataSetChanged, so the list redraws
 * straight away.
 */
package com.cyberia.game.ui.game.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.TradeInfo;

import java.util.ArrayList;
import java.util.List;

public class TradeAdapter extends BaseAdapter {
    /**
     * Fixed when the adapter is created; only the two-argument constructor can turn it on.
     */
    boolean isShowStatus = false;
    private List<TradeInfo.AccountListBean> modelList;

    public TradeAdapter(Activity mContext) {
        super(mContext);
        modelList = new ArrayList<>();
    }

    public TradeAdapter(Activity mContext, boolean isShowStatus) {
        super(mContext);
        this.isShowStatus = isShowStatus;
        modelList = new ArrayList<>();
    }


    /**
     * Defaults to true. Turning it off hides the type label, shows a server-name line in place of
     * the game name, and clears the secondary name.
     */
    boolean isShowGameTypeTag = true;

    /**
     * 是否显示游戏类型 默认显示
     */
    public void setShowGameTypeTag(boolean isShowGameTypeTag) {
        this.isShowGameTypeTag = isShowGameTypeTag;
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // The entry is removed from modelList after the base class runs its own removal; the
        // position must be valid for modelList, or remove throws.
        modelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 根据id删除数据
     */
    public void removeItemById(String id) {
        // Only the first entry with a matching trade id is removed. If nothing matches, the list
        // stays as it is but is still refreshed. A null id throws NullPointerException as soon as
        // the list has an entry.
        for (int i = 0; i < modelList.size(); i++) {
            if (id.equals(modelList.get(i).getTrade_id())) {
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
     * 追加数据
     */
    public void addData(List<TradeInfo.AccountListBean> data) {
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 替换数据
     */
    public void addAllData(List<TradeInfo.AccountListBean> data) {
        // Clears both the base class data and modelList before the new entries are added, so the
        // result holds only data.
        clearData();
        modelList.addAll(data);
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
        View view = null;
        Holder holder = null;
        // Inflates and caches the child views only when there is no view to recycle; otherwise the
        // Holder stored in the view's tag is reused.
        if (convertView == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_trade, null);
            holder.initView(view);
            view.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
            view = convertView;
        }

        TradeInfo.AccountListBean data = modelList.get(position);
        Glide.with(mContext).load(data.getAccount_icon()).into(holder.game_icon);
        // The type label appears only when the flag is on and the type string is not empty; a
        // non-numeric type string makes parseInt throw NumberFormatException.
        if (isShowGameTypeTag && !StringUtil.isEmpty(data.getGame_species_type())) {
            holder.game_type.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.game_type, View.VISIBLE);
            int type = Integer.parseInt(data.getGame_species_type());
            // Only codes 1 to 3 set the label text; any other code leaves whatever text the
            // recycled view already held.
            switch (type) {
                case 1:
                    holder.game_type.setText(mContext.getString(R.string.yybtb));
                    break;
                case 2:
                    holder.game_type.setText(mContext.getString(R.string.yydiscount));
                    break;
                case 3:
                    holder.game_type.setText("H5");
                    break;
            }

        } else {
            holder.game_type.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.game_type, View.GONE);
        }

        // With the tag hidden, the name line becomes the yyqfmh string followed by the server
        // name, not the main game name.
        String game = isShowGameTypeTag ? data.getGame_name_main() : mContext.getString(R.string.yyqfmh) + data.getServer_name();
        holder.game_name.setText(game);

        String game1 = isShowGameTypeTag ? data.getGame_name_branch() : "";
        holder.game_name_fu1.setText(game1);
        holder.trade_title.setText(data.getTitle());
        holder.trade_price.setText(data.getTrade_price());

        // Shows the total amount after a "¥" sign; the next line draws it struck through.
        holder.tv_leichong.setText("¥" + data.getTotal_amount());
        holder.tv_leichong.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        int tradeType = data.getTrade_type();
        // Trade type 1 shows the trade time under the yycjsj label; every other type shows the
        // sell time under the yysjsj label.
        if (tradeType == 1) {
            //交易成功时间
            long date = Long.decode(data.getTrade_time()) * 1000L;
            String time = TimeUtil.formatData(TimeUtil.dateFormatYMDHM, date);
            holder.trade_time.setText(mContext.getString(R.string.yycjsj) + time);
        } else {
//            出售时间
            long date = Long.decode(data.getSell_time()) * 1000L;
            String time = TimeUtil.formatData(TimeUtil.dateFormatYMDHM, date);
            holder.trade_time.setText(mContext.getString(R.string.yysjsj) + time);
        }

        if (isShowStatus) {
            holder.trade_status_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.trade_status_parent, View.VISIBLE);
            // Maps status codes 1, 2, 3, 0 and -1 to their labels; any other code keeps the
            // previous text.
            switch (tradeType) {
                case 1:
                    holder.trade_status.setText(mContext.getString(R.string.yyywc));
                    break;
                case 2:
                    holder.trade_status.setText(mContext.getString(R.string.yybbh));
                    break;
                case 3:
                    holder.trade_status.setText(mContext.getString(R.string.yycsz));
                    break;
                case 0:
                    holder.trade_status.setText(mContext.getString(R.string.yydsh));
                    break;

                case -1:
                    holder.trade_status.setText(mContext.getString(R.string.yyysx));
                    break;

            }
        } else {
            holder.trade_status_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.trade_status_parent, View.GONE);
        }

        // The device text is set only when the device type is empty, and then it is cleared to
        // empty.
        if (StringUtil.isEmpty(data.getGame_device_type())) {
            holder.trade_device_type_text.setText("");
        }
        return view;
    }

    /**
     * Caches one row's child views so that a recycled row skips the findViewById lookups.
     */
    class Holder {
        private TextView game_name;
        private TextView game_name_fu1;

        private TextView trade_title;
        private TextView trade_time;
        private TextView trade_status;
        private TextView game_type;
        private TextView trade_price;
        private TextView trade_device_type_text;
        private TextView tv_leichong;
        private ImageView game_icon;
        private RelativeLayout trade_status_parent;

        /**
         * Must run once, on a freshly inflated item_trade view, before the Holder is stored as
         * that view's tag.
         */
        void initView(View view) {
            game_name = (TextView) view.findViewById(R.id.game_name);
            game_name_fu1 = (TextView) view.findViewById(R.id.game_name_fu1);
            trade_title = (TextView) view.findViewById(R.id.trade_title);
            trade_time = (TextView) view.findViewById(R.id.trade_time);
            game_type = (TextView) view.findViewById(R.id.game_type);
            trade_status = (TextView) view.findViewById(R.id.trade_status);
            trade_price = (TextView) view.findViewById(R.id.trade_price);
            trade_device_type_text = (TextView) view.findViewById(R.id.trade_device_type_text);
            tv_leichong = view.findViewById(R.id.tv_leichong);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            trade_status_parent = view.findViewById(R.id.trade_status_parent);
        }
    }
}
