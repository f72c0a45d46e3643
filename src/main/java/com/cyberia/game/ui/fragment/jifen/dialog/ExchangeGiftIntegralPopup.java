package com.cyberia.game.ui.fragment.jifen.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.jifen.gifts.PointsGiftsInfo;
import com.lxj.xpopup.core.BasePopupView;

/**
 * The XPopup form of GiftsSendDialog: shows the gift pack and its price in points; "exchange"
 * hands the pack to the ActionCallBlack, the close area just dismisses.
 */
public class ExchangeGiftIntegralPopup extends BasePopupView {
    private final PointsGiftsInfo.UserDetailedListBean bean;
    private final int position;
    private GiftsSendDialog.ActionCallBlack actionCallBlack;

    public ExchangeGiftIntegralPopup(Context context, PointsGiftsInfo.UserDetailedListBean bean, int position) {
        super(context);
        this.bean = bean;
        this.position = position;
    }

    public ExchangeGiftIntegralPopup setActionCallBlack(GiftsSendDialog.ActionCallBlack actionCallBlack) {
        this.actionCallBlack = actionCallBlack;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_gifts_send;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        GiftsSendDialog.showGift(getContext(), bean, (TextView) findViewById(R.id.text_game_title), (TextView) findViewById(R.id.text_plat),
                (TextView) findViewById(R.id.text_kucun), (AppCompatImageView) findViewById(R.id.image_box),
                (TextView) findViewById(R.id.text_des), (TextView) findViewById(R.id.text_duihuan));
        findViewById(R.id.rel_title).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.rel_next).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (actionCallBlack != null) {
                    actionCallBlack.sendGiftsDialog(bean, position);
                }
            }
        });
    }
}
