package com.cyberia.game.interfaces;

/**
 * A callback without a value.
 */
public interface CommonCallBack {
    void getCallBack();
}
