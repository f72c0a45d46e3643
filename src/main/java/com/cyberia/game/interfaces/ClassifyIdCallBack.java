package com.cyberia.game.interfaces;

/**
 * Receives a classify id or message string.
 */
public interface ClassifyIdCallBack {
    void getCallBack(String classifyId);
}
