package com.cyberia.game.interfaces;

/**
 * Receives the URL of an uploaded image.
 */
public interface UpdateImageCallBack {
    void getCallBack(String url);
}
