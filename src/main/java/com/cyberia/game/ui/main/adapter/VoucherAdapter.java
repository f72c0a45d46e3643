/*
 * Fills a voucher list from VouchersInfo.VouchersList entries, showing each one's rounded amount,
 * name, validity period, spending condition and game scope. A single adapter-wide types value, set
 * by addData, picks one color and background scheme for every row. Each row has two click targets:
 * tv_text opens a DialogUtil dialog, and content_parent logs a Umeng event and then opens the
 * membership pay page or a game's detail page, or posts a string on EventBus. Data is held in
 * modelList alongside the base adapter's own data, so removeItem and clearData update both.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.VouchersInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DialogUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代金券列表
 */
public class VoucherAdapter extends BaseAdapter {

    private List<VouchersInfo.VouchersList> modelList = new ArrayList<>();

    public VoucherAdapter(Activity context) {
        super(context);
    }

    /**
     * position indexes modelList after the base class handles the same position; an out-of-range
     * index makes ArrayList.remove throw.
     */
    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        this.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Applies to all rows at once; each addData call overwrites it, and addAllData leaves it
     * unchanged.
     */
    private int types;

    public void addData(List<VouchersInfo.VouchersList> list, int type) {
        this.modelList.addAll(list);
        this.types = type;
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the content: clearData empties both lists and redraws, then the new list is
     * appended.
     */
    public void addAllData(List<VouchersInfo.VouchersList> list) {
        this.clearData();
        this.modelList.addAll(list);
        this.notifyDataSetChanged();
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_voucher, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final VouchersInfo.VouchersList itemModel = modelList.get(position);
        // Case 1 gives dark text and the djj_shiyongs background. Cases 2 and 3 grey out all text
        // with color_99 and differ only in background. Any other value sets nothing, so rows keep
        // the layout's colors or those of a previous bind.
        switch (types) {
            case 1:
                holder.tv_game_name.setTextColor(mContext.getResources().getColor(R.color.color_18));
                holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.gray5));
                holder.tv_gametype.setTextColor(mContext.getResources().getColor(R.color.gray5));
                holder.tv_text.setTextColor(mContext.getResources().getColor(R.color.color_ea));
                holder.content_parent.setBackground(mContext.getResources().getDrawable(R.mipmap.djj_shiyongs));
                break;
            case 2:
                holder.tv_game_name.setTextColor(mContext.getResources().getColor(R.color.color_99));
                holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color_99));
                holder.tv_text.setTextColor(mContext.getResources().getColor(R.color.color_99));
                holder.tv_gametype.setTextColor(mContext.getResources().getColor(R.color.color_99));
                holder.content_parent.setBackground(mContext.getResources().getDrawable(R.mipmap.djjysy_icon));
                break;
            case 3:
                holder.tv_game_name.setTextColor(mContext.getResources().getColor(R.color.color_99));
                holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color_99));
                holder.tv_text.setTextColor(mContext.getResources().getColor(R.color.color_99));
                holder.tv_gametype.setTextColor(mContext.getResources().getColor(R.color.color_99));
                holder.content_parent.setBackground(mContext.getResources().getDrawable(R.mipmap.djjbg_icon));

                break;
            default:
                break;

        }


        // The amount string is parsed as a float and rounded to a whole number, so "9.5" shows 10
        // and "9.4" shows 9; a non-numeric value throws NumberFormatException.
        holder.tv_jine.setText(Math.round(Float.parseFloat(itemModel.getAmount())) + "");
        holder.tv_game_name.setText(itemModel.getName());
        // Start and end are epoch seconds held as strings, with "0" meaning unset, and the four
        // checks below cover each set/unset pair exactly once. Start alone gives the yysyqssj
        // prefix and end alone gives the yysyjzsj prefix. Both together give start, yyzhi, end,
        // and neither gives yybxzsysj. The test is string equality, so "00" counts as set.
        String startTime = itemModel.getStart_time();
        String endTime = itemModel.getEnd_time();
        //        使用开始时间
        if (!"0".equals(startTime) && "0".equals(endTime)) {
            holder.tv_time.setText(mContext.getString(R.string.yysyqssj) +
                    TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(startTime) * 1000));
        }
        //        使用结束时间
        if ("0".equals(startTime) && !"0".equals(endTime)) {
            holder.tv_time.setText(mContext.getString(R.string.yysyjzsj) +
                    TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(endTime) * 1000));
        }
        //        使用时间段
        if (!"0".equals(startTime) && !"0".equals(endTime)) {
            holder.tv_time.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(startTime) * 1000) +
                    mContext.getString(R.string.yyzhi) +
                    TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(endTime) * 1000));
        }
        if ("0".equals(startTime) && "0".equals(endTime)) {
            holder.tv_time.setText(mContext.getString(R.string.yybxzsysj));
        }
        // A "direct" voucher names its own rounded amount as the only usable tier. Otherwise a
        // meet_amount of "0", "0.0" or "0.00" means there is no minimum. Any other value is shown
        // as sent, so "50.00" stays "50.00", unlike the rounded tv_jine.
        if ("direct".equals(itemModel.getUse_type())) {
            holder.tv_manjj.setText("仅限" + Math.round(Float.parseFloat(itemModel.getAmount())) + "元档可用");
        } else {
            if (itemModel.getMeet_amount().equals("0") ||
                    itemModel.getMeet_amount().equals("0.0") ||
                    itemModel.getMeet_amount().equals("0.00")) {
                holder.tv_manjj.setText("任意金额");
            } else {
                holder.tv_manjj.setText("满" + itemModel.getMeet_amount() + "元可用");
            }
        }
        // A non-empty game_id wraps the main game name in the yyjinxian and yyczsy strings;
        // without one the name is shown alone.
        if (!TextUtils.isEmpty(itemModel.getGame_id())) {
            holder.tv_gametype.setText(mContext.getString(R.string.yyjinxian) +
                    itemModel.getGame_name_main() +
                    mContext.getString(R.string.yyczsy));
        } else {
            holder.tv_gametype.setText(itemModel.getGame_name_main());
        }
        holder.tv_text.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // use_target is compared to "supermember" ignoring case; a match opens the
                // super-member voucher dialog, and anything else opens the update dialog.
                if (itemModel.getUse_target().equalsIgnoreCase("supermember")) {
                    DialogUtil.showSuperMemberVoucherAppView(mContext, itemModel);
                } else {
                    DialogUtil.showUpdateAppView(mContext, itemModel);
                }
            }
        });
        holder.content_parent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A super-member voucher logs ClickJoinMembership with the age, sex, level and
                // username values from Constants, then starts PayWebActivity with code 7.
                if (itemModel.getUse_target().equalsIgnoreCase("supermember")) {
                    Map<String, Object> maps = new HashMap<>();
                    // age goes in as a string through String.valueOf, under the key age1.
                    maps.put("age1", String.valueOf(Constants.age));
                    maps.put("sex", Constants.sex);
                    maps.put("level", Constants.level);
                    maps.put("username", Constants.username);
                    MobclickAgent.onEventObject(mContext, "ClickJoinMembership", maps);
                    PayWebActivity.startAction(mContext, 7);
                } else {
                    // A game-bound voucher logs ClickToUseTheVoucher with the game name added and
                    // opens that game's detail page, passing game_id twice and "11". A voucher
                    // with no game_id posts a plain string on EventBus for whichever subscriber
                    // handles it.
                    if (!TextUtils.isEmpty(itemModel.getGame_id())) {
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("age1", String.valueOf(Constants.age));
                        maps.put("sex", Constants.sex);
                        maps.put("level", Constants.level);
                        maps.put("gameName", itemModel.getGame_name());
                        maps.put("username", Constants.username);
                        MobclickAgent.onEventObject(mContext, "ClickToUseTheVoucher", maps);
                        GameDetailActivityNew.startAction(mContext, itemModel.getGame_id(), itemModel.getGame_id(),
                                itemModel.getGame_name(), "11");
                    } else {
                        EventBus.getDefault().post("代金券");
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Holds the row's child views, looked up once in initView when the row is first inflated.
     */
    class Holder {
        private TextView tv_jine, tv_game_name, tv_time, tv_manjj, tv_text, tv_gametype;
        private LinearLayout content_parent;

        void initView(View v) {
            tv_jine = (TextView) v.findViewById(R.id.tv_jine);
            tv_game_name = (TextView) v.findViewById(R.id.tv_game_name);
            tv_manjj = (TextView) v.findViewById(R.id.tv_manjj);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
            tv_text = (TextView) v.findViewById(R.id.tv_text);
            tv_gametype = (TextView) v.findViewById(R.id.tv_gametype);
            content_parent = (LinearLayout) v.findViewById(R.id.content_parent);
        }
    }

}
