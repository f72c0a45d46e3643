package com.cyberia.game.interfaces;

/**
 * Receives the index of the chosen item.
 */
public interface PictureCallBack {
    void getCallBack(int type);
}
