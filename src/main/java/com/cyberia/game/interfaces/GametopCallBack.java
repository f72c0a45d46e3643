package com.cyberia.game.interfaces;

import com.cyberia.game.bean.ClassifyInfo;

/**
 * Receives the game classify list.
 */
public interface GametopCallBack {
    void getCallBack(ClassifyInfo classifyInfo);
}
