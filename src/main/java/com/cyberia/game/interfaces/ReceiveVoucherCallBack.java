package com.cyberia.game.interfaces;

/**
 * Called when a voucher was received.
 */
public interface ReceiveVoucherCallBack {
    void getCallBack();
}
