package com.cyberia.game.interfaces;

/**
 * Receives a string result.
 */
public interface StringCallBack {
    void getCallBack(String data);
}
