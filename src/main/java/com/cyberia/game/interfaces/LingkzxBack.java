package com.cyberia.game.interfaces;

import com.cyberia.game.bean.NewVoucherList;

/**
 * Receives a voucher list.
 */
public interface LingkzxBack {
    void getCallBack(NewVoucherList newVoucherList);
}
