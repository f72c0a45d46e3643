package com.cyberia.game.interfaces;

/**
 * Receives the type number of an application-info request.
 */
public interface AppTionCallBack {
    void getCallBack(int type);
}
