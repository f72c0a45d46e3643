package com.cyberia.game.interfaces;

/**
 * Receives a gift code or message.
 */
public interface GiftCallBack {
    void getCallBack(String code);
}
