package com.cyberia.game.interfaces;

/**
 * Receives the number of valid vouchers.
 */
public interface DJJCallBack {
    void getCallBack(int validVoucher);
}
