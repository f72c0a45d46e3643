package com.cyberia.game.util;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cyberia.game.bean.VouchersInfo;

/**
 * The "（限制游戏除外）" link of a voucher: opens the list of the games it excludes.
 */
public class MyClickText extends ClickableSpan {

    private final Activity context;
    private final VouchersInfo.VouchersList vouchers;

    public MyClickText(Activity context, VouchersInfo.VouchersList vouchers) {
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
        DialogUtil.showNormalDialog(context, vouchers);
    }
}
