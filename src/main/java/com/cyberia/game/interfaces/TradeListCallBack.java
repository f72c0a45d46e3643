package com.cyberia.game.interfaces;

import com.cyberia.game.bean.TradeInfo;

/**
 * Receives a trade list.
 */
public interface TradeListCallBack {
    void getCallBack(TradeInfo tradeInfo);
}
