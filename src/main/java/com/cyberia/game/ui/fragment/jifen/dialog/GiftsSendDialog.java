package com.cyberia.game.ui.fragment.jifen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.jifen.gifts.PointsGiftsInfo;

/**
 * Confirms exchanging points for a game gift pack: shows the pack, its stock and price, and on
 * "exchange" hands the pack back to the ActionCallBlack.
 */
public class GiftsSendDialog extends Dialog {
    @BindView(R.id.text_game_title)
    TextView text_game_title;
    @BindView(R.id.text_plat)
    TextView text_plat;
    @BindView(R.id.text_kucun)
    TextView text_kucun;
    @BindView(R.id.image_box)
    AppCompatImageView image_box;
    @BindView(R.id.text_des)
    TextView text_des;
    @BindView(R.id.text_duihuan)
    TextView text_duihuan;
    @BindView(R.id.tv_next)
    TextView tv_next;

    private final PointsGiftsInfo.UserDetailedListBean bean;
    private final int position;
    private ActionCallBlack actionCallBlack;

    public GiftsSendDialog(Context context, PointsGiftsInfo.UserDetailedListBean bean, int position) {
        super(context);
        this.bean = bean;
        this.position = position;
        setContentView(R.layout.dialog_gifts_send);
        ButterKnife.bind(this);
        showGift(context, bean, text_game_title, text_plat, text_kucun, image_box, text_des, text_duihuan);
    }

    /**
     * Fills the gift views shared by this dialog and ExchangeGiftIntegralPopup.
     */
    static void showGift(Context context, PointsGiftsInfo.UserDetailedListBean bean, TextView title, TextView plat,
                         TextView kucun, AppCompatImageView image, TextView des, TextView duihuan) {
        ImageLoaderUtils.displayCorners(context, image, bean.getGame_img(), R.mipmap.game_icon);
        title.setText(bean.getGoods_name());
        plat.setText("游戏:" + bean.getGame_name_main());
        kucun.setText("库存：" + bean.getSurplus_num());
        des.setText(bean.getGoods_details());
        duihuan.setText(bean.getGoods_price() + "积分");
    }

    public GiftsSendDialog setActionCallBlack(ActionCallBlack actionCallBlack) {
        this.actionCallBlack = actionCallBlack;
        return this;
    }

    @OnClick({R.id.rel_title, R.id.rel_next})
    public void onClick(View view) {
        if (view.getId() == R.id.rel_next && actionCallBlack != null) {
            actionCallBlack.sendGiftsDialog(bean, position);
        }
        dismiss();
    }

    public interface ActionCallBlack {
        void sendGiftsDialog(PointsGiftsInfo.UserDetailedListBean bean, int position);
    }
}
