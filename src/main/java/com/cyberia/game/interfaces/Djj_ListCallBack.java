package com.cyberia.game.interfaces;

/**
 * Receives the id of a chosen voucher.
 */
public interface Djj_ListCallBack {
    void getCallBack(int voucherId);
}
