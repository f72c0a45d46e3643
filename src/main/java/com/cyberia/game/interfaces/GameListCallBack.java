package com.cyberia.game.interfaces;

import com.cyberia.game.bean.GameInfo;

/**
 * Receives a game list.
 */
public interface GameListCallBack {
    void getCallBack(GameInfo gameInfo);
}
