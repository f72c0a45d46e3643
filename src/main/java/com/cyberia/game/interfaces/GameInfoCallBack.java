package com.cyberia.game.interfaces;

import com.cyberia.game.bean.GameInfo;

/**
 * Receives one game of a game list.
 */
public interface GameInfoCallBack {
    void getCallBack(GameInfo.GameListBean gameListBean);
}
