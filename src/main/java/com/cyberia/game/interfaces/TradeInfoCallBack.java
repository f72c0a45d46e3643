package com.cyberia.game.interfaces;

import com.cyberia.game.bean.TradeInfo;

/**
 * Receives a trade info.
 */
public interface TradeInfoCallBack {
    void getCallBack(TradeInfo tradeInfo);
}
