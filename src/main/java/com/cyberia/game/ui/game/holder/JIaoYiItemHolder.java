/*
 * Binds one trade listing row, showing the account icon, server name, title, price, a
 * struck-through total amount and a time label. initView looks up the views once, makes the whole
 * row clickable and sizes the inner layout to the screen width. refreshView fills every field from
 * mData on each bind, hiding or clearing the fields it does not use. A tap opens the trade detail
 * screen with the trade id and game name of the bound item.
 */
package com.cyberia.game.ui.game.holder;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.base.ReyBaseHolder;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.util.ScreenUtils;
import com.cyberia.game.widget.JZADScoreTextView;

public class JIaoYiItemHolder extends ReyBaseHolder<TradeInfo.AccountListBean> implements View.OnClickListener {


    private TextView gameType;
    private TextView gameName;
    private TextView tvLeichong;
    private TextView gameNameFu1;
    private TextView tradeDeviceTypeText;
    private TextView tradeTitle;
    private TextView tradePrice;
    private TextView tradeTime;
    private ImageView gameIcon;
    private JZADScoreTextView tradeStatus;
    private RelativeLayout tradeStatusParent;
    private LinearLayout item_layout;


    public JIaoYiItemHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void refreshView() {
        // Glide loads the icon URL into the view, with Activity lifecycle handling through
        // mActivity.
        Glide.with(mActivity).load(mData.getAccount_icon()).into(gameIcon);
        gameType.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(gameType, View.GONE);
        gameName.setText(mActivity.getString(R.string.yyqfmh) + mData.getServer_name());

            // Cleared on every bind so a recycled row never keeps text from an earlier item.
            gameNameFu1.setText("");

        tradeTitle.setText(mData.getTitle());
        tradePrice.setText(mData.getTrade_price());
        tvLeichong.setText("¥"+mData.getTotal_amount());
        // Paint.setFlags replaces the paint's whole flag set with the strike-through flag rather
        // than adding it to existing flags.
        tvLeichong.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Trade type 1 shows trade_time under one label, and every other type shows sell_time
        // under another. Both hold seconds as strings, so "1600000000" becomes 1600000000000 ms
        // before formatting as year-month-day hour:minute.
        if (mData.getTrade_type() == 1) {
            String timeStr = TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(mData.getTrade_time()) * 1000);
            tradeTime.setText(mActivity.getString(R.string.yycjsj) + timeStr);
        } else {
            String timeStr = TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(mData.getSell_time()) * 1000);
            tradeTime.setText(mActivity.getString(R.string.yysjsj) + timeStr);
        }

        // The status box is hidden on every bind, so tradeStatus is looked up but never filled
        // here.
        tradeStatusParent.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tradeStatusParent, View.GONE);

        //交易设备类型
        if (StringUtil.isEmpty(mData.getGame_device_type())) {
            // Only an empty device type clears the text; a non-empty type leaves the view's
            // current text as it is.
            tradeDeviceTypeText.setText("");
        }

    }

    @Override
    public void initView() {
        gameIcon = convertView.findViewById(R.id.game_icon);
        tradeStatus = convertView.findViewById(R.id.trade_status);
        tradeStatusParent = convertView.findViewById(R.id.trade_status_parent);
        gameType = convertView.findViewById(R.id.game_type);
        gameName = convertView.findViewById(R.id.game_name);
        gameNameFu1 = convertView.findViewById(R.id.game_name_fu1);
        tradeTitle = convertView.findViewById(R.id.trade_title);
        tradeDeviceTypeText = convertView.findViewById(R.id.trade_device_type_text);

        tvLeichong = convertView.findViewById(R.id.tv_leichong);

        tradePrice = convertView.findViewById(R.id.trade_price);
        tradeTime = convertView.findViewById(R.id.trade_time);
        item_layout = convertView.findViewById(R.id.item_layout);
        // The listener goes on the whole row, not on item_layout, so a tap anywhere in the row
        // opens the detail.
        convertView.setOnClickListener(this);

        int maxWidth = ScreenUtils.getPhoneWidth(mActivity) ;
        // The cast requires item_layout to sit in a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item_layout.getLayoutParams();
        // Screen width minus 32dp with a 16dp left margin leaves equal 16dp gaps; at 1080 px and
        // density 3 that is 984 px wide with a 48 px margin.
        layoutParams.width = maxWidth-ScreenUtils.dpToPxInt(mActivity,32);
        layoutParams.leftMargin = ScreenUtils.dpToPxInt(mActivity,16);
        item_layout.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        TradeDetailActivity.startAction(mActivity, mData.getTrade_id(), mData.getGame_name());
    }
}
