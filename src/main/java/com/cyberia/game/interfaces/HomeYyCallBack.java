package com.cyberia.game.interfaces;

/**
 * Called when a reservation on the home page is done.
 */
public interface HomeYyCallBack {
    void getCallBack();
}
