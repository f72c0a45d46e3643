package com.cyberia.game.interfaces;

/**
 * Receives the position of the replied item.
 */
public interface ReplyCallBack {
    void getCallBack(int position);
}
