/*
 * Single-method callback that reports one boolean value through getCallBack.
 */
package com.cyberia.game.interfaces;

public interface  MessageNumCallBack {
    void getCallBack(boolean  isMessageNum);
}
