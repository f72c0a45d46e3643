package com.cyberia.game.interfaces;

/**
 * Receives the chosen share target (1..4 in the order of the share view).
 */
public interface ShareCallBack {
    void getCallBack(int type);
}
