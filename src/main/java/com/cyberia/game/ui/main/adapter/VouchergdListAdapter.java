/*
 * Adapter for a ListView of game vouchers, backed by a private list of
 * GameDetailInfo.VoucherslistBean items. The add and clear methods change that list and then
 * refresh the list view. getView reuses rows through a Holder stored as the view tag, then binds
 * one item: it styles the row by its received flag and fills in the rounded amount, the validity
 * period, the spend condition and the game scope. Tapping the claim area checks login and then a
 * bound mobile number before it asks DataRequestUtil to claim the voucher. The claim callback
 * marks the item as received and rebinds the list.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.ReceiveVoucherCallBack;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VouchergdListAdapter extends BaseAdapter {
    /**
     * getCount, getItem and getView all read from this list, so an adapter with no data added
     * reports zero rows.
     */
    private List<GameDetailInfo.VoucherslistBean> modelList = new ArrayList<>();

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

    public VouchergdListAdapter(Activity context) {
        super(context);
    }

    /**
     * Appends to the rows already shown. A null list makes ArrayList.addAll throw
     * NullPointerException.
     */
    public void addData(List<GameDetailInfo.VoucherslistBean> data) {
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents: clearData empties the list and refreshes once, then the new items are
     * added and the list refreshes again.
     */
    public void addAllData(List<GameDetailInfo.VoucherslistBean> data) {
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
        // The id is just the position, so ids move when a row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // A null convertView means there is no recycled row, so one is inflated and its Holder is
        // attached as the tag. Otherwise the cached Holder is reused, and every field below must
        // be set on every bind so no values are left over from an earlier item.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_vouchergd_list, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else
            holder = (Holder) convertView.getTag();
        final GameDetailInfo.VoucherslistBean itemModel = modelList.get(position);
        // The flag is compared as a string, so it must be non-null. Only "0" gets the unclaimed
        // style; any other value, including the "1" set after a claim, gets the claimed style.
        if (itemModel.getIs_received().equals("0")) { //未领取
            holder.tv_game_name.setTextColor(mContext.getResources().getColor(R.color.color_18));
            holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.gray5));
            holder.tv_gametype.setTextColor(mContext.getResources().getColor(R.color.gray5));
            holder.tv_text.setTextColor(mContext.getResources().getColor(R.color.color_ea));
            holder.content_parent.setBackground(mContext.getResources().getDrawable(R.mipmap.djj_wlq_bg));
            holder.tv_qushiyong.setText("立即领取");
            holder.tv_qushiyong.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            holder.tv_game_name.setTextColor(mContext.getResources().getColor(R.color.gray6));
            holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.gray6));
            holder.tv_text.setTextColor(mContext.getResources().getColor(R.color.gray6));
            holder.tv_gametype.setTextColor(mContext.getResources().getColor(R.color.gray6));
            holder.content_parent.setBackground(mContext.getResources().getDrawable(R.mipmap.djj_kb_icon));
            holder.tv_qushiyong.setText("已领取");
            holder.tv_qushiyong.setTextColor(mContext.getResources().getColor(R.color.color_99));
        }


        // The amount string is parsed and rounded to a whole number, so "49.5" shows 50 and
        // "10.00" shows 10. Text that is not a number throws NumberFormatException.
        holder.tv_jine.setText(Math.round(Float.parseFloat(itemModel.getAmount())) + "");
        holder.tv_game_name.setText(itemModel.getName());
        // Both times are strings of epoch seconds, where "0" means no bound. They are multiplied
        // by 1000 to get milliseconds for TimeUtil.
        String start_time = itemModel.getStart_time();
        String end_time = itemModel.getEnd_time();

        // The four conditions cover every zero and non-zero pairing of start and end, so exactly
        // one setText runs for each row: start only, end only, a range joined by yyzhi, or the
        // yybxzsysj text when neither is set.
        if (!"0".equals(start_time) && "0".equals(end_time)) {
            holder.tv_time.setText(mContext.getString(R.string.yysyqssj) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(start_time) * 1000));
        }
        if ("0".equals(start_time) && !"0".equals(end_time)) {
            holder.tv_time.setText(mContext.getString(R.string.yysyjzsj) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(end_time) * 1000));
        }
        if (!"0".equals(start_time) && !"0".equals(end_time)) {
            holder.tv_time.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(start_time) * 1000) + mContext.getString(R.string.yyzhi) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(end_time) * 1000));
        }

        if ("0".equals(start_time) && "0".equals(end_time)) {
            holder.tv_time.setText(mContext.getString(R.string.yybxzsysj));
        }


        // A "direct" voucher only shows its own rounded amount as the tier it works for. Other
        // types show a spend threshold.
        if ("direct".equals(itemModel.getUse_type())) {
            holder.tv_manjj.setText("仅限" + Math.round(Float.parseFloat(itemModel.getAmount())) + "元档可用");
        } else {
            // The zero check is a plain text comparison, so "0.00" shows 任意金额 (any amount), while
            // "100.00" shows 满100元可用.
            if (!itemModel.getMeet_amount().equals("0") && !itemModel.getMeet_amount().equals("0.0") && !itemModel.getMeet_amount().equals("0.00"))
                holder.tv_manjj.setText("满" + Math.round(Float.parseFloat(itemModel.getMeet_amount())) + "元可用");
            else
                holder.tv_manjj.setText("任意金额");
        }

        // When game_id is non-empty, the game name is wrapped in the yyjinxian and yyczsy strings.
        // Otherwise the game name is shown on its own.
        if (!TextUtils.isEmpty(itemModel.getGame_id()))
            holder.tv_gametype.setText(mContext.getString(R.string.yyjinxian) + itemModel.getGame_name() + mContext.getString(R.string.yyczsy));
        else
            holder.tv_gametype.setText(itemModel.getGame_name());


        // Listeners are set again on every bind so that a recycled row acts on its current item
        // and not on an earlier one.
        holder.tv_text.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                DialogUtil.showGdDjjAppView(mContext, itemModel);
            }
        });


        // Checks run in order: login, then a bound mobile, then unclaimed status. Tapping an item
        // that is already claimed does nothing.
        holder.ll_lingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before it is handled.
                VdsAgent.onClick(this, v);
                if (DataUtil.isLogin(mContext)) {

                    if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                        if (itemModel.getIs_received().equals("0")) {
                            // The voucher id and game id are sent. The result is applied in
                            // getCallBack, which captures this row's item and holder.
                            DataRequestUtil.getInstance(mContext).receiveVoucher(mContext, itemModel.getId(), itemModel.getGame_id(),
                                    new ReceiveVoucherCallBack() {
                                        @Override
                                        public void getCallBack() {
                                            // Builds a Umeng event from the static user fields in
                                            // Constants plus this game's name.
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("age1", String.valueOf(Constants.age));
                                            map.put("sex", Constants.sex);
                                            map.put("level", Constants.level);
                                            map.put("username", Constants.username);
                                            map.put("gameName", itemModel.getGame_name());
                                            MobclickAgent.onEventObject(mContext, "ClickToViewGameCoupon", map);
                                            Toast toast = Toast.makeText(mContext, "领取成功", Toast.LENGTH_SHORT);
                                            toast.show();
                                            VdsAgent.showToast(toast);
                                            // On success itemModel's received flag is set and the
                                            // list is rebound, so this position stays claimed and
                                            // a holder recycled while the request was pending is
                                            // restyled from its own item.
                                            itemModel.setIs_received("1");
                                            notifyDataSetChanged();
                                            // These lines restyle the holder captured when the
                                            // listener was set, using the same claimed styling as
                                            // the else branch in getView.
                                            holder.tv_game_name.setTextColor(mContext.getResources().getColor(R.color.gray6));
                                            holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.gray6));
                                            holder.tv_text.setTextColor(mContext.getResources().getColor(R.color.gray6));
                                            holder.tv_gametype.setTextColor(mContext.getResources().getColor(R.color.gray6));
                                            holder.content_parent.setBackground(mContext.getResources().getDrawable(R.mipmap.djj_kb_icon));
                                            holder.tv_qushiyong.setText("已领取");
                                            holder.tv_qushiyong.setTextColor(mContext.getResources().getColor(R.color.color_99));
                                        }
                                    });
                        }
                    } else {
                        // A logged-in user without a mobile number is sent to bind a phone, and no
                        // claim is made.
                        BindPhoneActivity.startAction(mContext, false, "", 0);
                    }
                } else {
                    // A user who is not logged in is sent to log in first.
                    LoginActivity.startAction(mContext);
                }
            }
        });
        return convertView;
    }


    /**
     * Caches the row's child views so that reused rows skip findViewById.
     */
    class Holder {
        private TextView tv_jine;
        private TextView tv_game_name;
        private TextView tv_manjj;
        private TextView tv_time;
        private LinearLayout ll_lingqu;
        private TextView tv_text;
        private TextView tv_gametype;
        private TextView tv_qushiyong;
        private LinearLayout content_parent;

        /**
         * Must run once on each newly inflated row before it is bound. Any id missing from
         * item_vouchergd_list leaves its field null.
         */
        void initView(View view) {
            tv_jine = (TextView) view.findViewById(R.id.tv_jine);
            tv_game_name = (TextView) view.findViewById(R.id.tv_game_name);
            tv_manjj = (TextView) view.findViewById(R.id.tv_manjj);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_text = (TextView) view.findViewById(R.id.tv_text);
            tv_gametype = (TextView) view.findViewById(R.id.tv_gametype);
            tv_qushiyong = (TextView) view.findViewById(R.id.tv_qushiyong);
            content_parent = (LinearLayout) view.findViewById(R.id.content_parent);
            ll_lingqu = (LinearLayout) view.findViewById(R.id.ll_lingqu);
        }
    }


}
