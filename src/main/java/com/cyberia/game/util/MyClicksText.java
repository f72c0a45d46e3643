package com.cyberia.game.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cyberia.game.ui.game.bean.GameDetailInfo;

/**
 * The "（限制游戏除外）" link of a voucher on the game detail page.
 */
public class MyClicksText extends ClickableSpan {

    private final Context context;
    private final GameDetailInfo.VoucherslistBean vouchers;

    public MyClicksText(Context context, GameDetailInfo.VoucherslistBean vouchers) {
        this.context = context;
        this.vouchers = vouchers;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#3C8CFF"));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        DialogUtil.showNormalDialogs(context, vouchers);
    }
}
