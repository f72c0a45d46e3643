package com.cyberia.game.interfaces;

/**
 * Receives a path or string result.
 */
public interface FileCallBack {
    void getCallBack(String result);
}
