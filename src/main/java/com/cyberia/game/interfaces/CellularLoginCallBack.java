package com.cyberia.game.interfaces;

import com.cyberia.game.bean.CellularLoginInfo;

/**
 * Receives the result of a carrier one-key login request.
 */
public interface CellularLoginCallBack {
    void getCallBack(CellularLoginInfo cellularLoginInfo);
}
