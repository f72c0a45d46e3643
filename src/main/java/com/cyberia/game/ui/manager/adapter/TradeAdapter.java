/*
 * Lists TradeInfo.AccountListBean trades as rows showing an icon, names, a title, a price, a
 * struck-through total amount and a dated timestamp. A row can also show a game-type tag and a
 * status label. isShowGameTypeTag, changeable through setShowGameTypeTag, switches between the
 * main and branch names with a type tag and a server-name form. isShowStatus, set by the
 * constructor, shows a status text chosen from trade_type. The list is appended with addData,
 * replaced with addAllData, and shrunk by position or by trade id, and each change calls
 * notifyDataSetChanged.
 */
package com.cyberia.game.ui.manager.adapter;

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
    private List<TradeInfo.AccountListBean> modelList;

    /**
     * Only the two-argument constructor sets this, and false hides the status row.
     */
    boolean isShowStatus = false;
    boolean isShowGameTypeTag = true;

    public TradeAdapter(Activity activity) {
        super(activity);
        modelList = new ArrayList<>();
    }

    public TradeAdapter(Activity activity, boolean isShowStatus) {
        super(activity);
        this.isShowStatus = isShowStatus;
        modelList = new ArrayList<>();
    }

    /**
     * 是否显示 游戏类型标签 默认显示
     */
    public void setShowGameTypeTag(boolean showGameTypeTag) {
        isShowGameTypeTag = showGameTypeTag;
        // The refresh makes rows already on screen switch between the two name forms.
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    public void removeItemById(String tradeId) {
        for (int i = 0; i < modelList.size(); i++) {
            // tradeId must not be null, since equals is called on it. Only the first matching row
            // is removed, and when nothing matches the list stays unchanged but is still
            // refreshed.
            if (tradeId.equals(modelList.get(i).getTrade_id())) {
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

    public void addData(List<TradeInfo.AccountListBean> data) {
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    public void addAllData(List<TradeInfo.AccountListBean> data) {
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
        return i;
    }


    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_trade, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        TradeInfo.AccountListBean modle = modelList.get(i);

        // Glide loads the icon asynchronously into the recycled ImageView, tied to the adapter's
        // context.
        Glide.with(mContext).load(modle.getAccount_icon()).into(holder.game_icon);
        if (isShowGameTypeTag && !StringUtil.isEmpty(modle.getGame_species_type())) {
            holder.game_type.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.game_type, View.VISIBLE);
            // parseInt throws NumberFormatException on non-numeric text. A value other than 1, 2
            // or 3 makes the tag visible but leaves the text the recycled view last showed.
            int gameSpeciesType = Integer.parseInt(modle.getGame_species_type());
            switch (gameSpeciesType) {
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
        //游戏名
        holder.game_name.setText(isShowGameTypeTag ? modle.getGame_name_main() : mContext.getString(R.string.yyqfmh) + modle.getServer_name());
        //服务器或者 关键词标签
        holder.game_name_fu1.setText(isShowGameTypeTag ? modle.getGame_name_branch() : "");
        //标题
        holder.trade_title.setText(modle.getTitle());
        //价格、余额
        holder.trade_price.setText(modle.getTrade_price());
        //累充
        holder.tv_leichong.setText("¥" + modle.getTotal_amount());
        // setFlags replaces all of the paint's flags with the strike-through flag alone, rather
        // than adding it to the existing ones.
        holder.tv_leichong.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        //挂售时间  或者是出售时间
        int tradeType = modle.getTrade_type();
        // Type 1 formats trade_time and every other type formats sell_time. Both are read as
        // seconds, so "1700000000" becomes 1700000000000 milliseconds. Long.decode also accepts
        // hex forms and throws NumberFormatException on empty text.
        if (tradeType == 1) {
            // The millisecond value is turned into a string and then decoded again before TimeUtil
            // formats it.
            String selectDate = Long.decode(modle.getTrade_time()) * 1000 + "";
            String tradeTime = TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(selectDate));
            holder.trade_time.setText(mContext.getString(R.string.yycjsj) + tradeTime);
        } else {
            String selectDate = Long.decode(modle.getSell_time()) * 1000 + "";
            String sellTime = TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(selectDate));
            holder.trade_time.setText(mContext.getString(R.string.yysjsj) + sellTime);
        }

        if (isShowStatus) {
            holder.trade_status_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.trade_status_parent, View.VISIBLE);
            // The trade_type that picks the timestamp also picks the label. Types -1 through 3
            // each have one, and any other value keeps the recycled view's text.
            switch (tradeType) {
                case -1:
                    holder.trade_status.setText(mContext.getString(R.string.yyysx));
                    break;
                case 0:
                    holder.trade_status.setText(mContext.getString(R.string.yydsh));
                    break;
                case 1:
                    holder.trade_status.setText(mContext.getString(R.string.yyywc));
                    break;
                case 2:
                    holder.trade_status.setText(mContext.getString(R.string.yybbh));
                    break;
                case 3:
                    holder.trade_status.setText(mContext.getString(R.string.yycsz));
                    break;
            }
        } else {
            holder.trade_status_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.trade_status_parent, View.GONE);
        }

        //游戏设备信息
        if (StringUtil.isEmpty(modle.getGame_device_type())) {
            holder.trade_device_type_text.setText("");
        }
        return convertView;
    }

    class Holder {
        private TextView game_name, game_type, trade_status,game_name_fu1;
        private TextView trade_title, trade_price, trade_time, trade_device_type_text;
        private ImageView game_icon;
        private RelativeLayout trade_status_parent;
        private TextView tv_leichong;

        void initView(View view) {
            this.game_name = (TextView) view.findViewById(R.id.game_name);
            this.game_name_fu1 = (TextView) view.findViewById(R.id.game_name_fu1);
            this.trade_title = (TextView) view.findViewById(R.id.trade_title);
            this.trade_time = (TextView) view.findViewById(R.id.trade_time);
            this.game_type = (TextView) view.findViewById(R.id.game_type);
            this.trade_status = (TextView) view.findViewById(R.id.trade_status);
            this.trade_price = (TextView) view.findViewById(R.id.trade_price);
            this.trade_device_type_text = (TextView) view.findViewById(R.id.trade_device_type_text);
            this.tv_leichong = (TextView) view.findViewById(R.id.tv_leichong);
            this.game_icon = (ImageView) view.findViewById(R.id.game_icon);
            this.trade_status_parent = (RelativeLayout) view.findViewById(R.id.trade_status_parent);
        }
    }
}
