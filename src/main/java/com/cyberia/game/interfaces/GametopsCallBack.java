package com.cyberia.game.interfaces;

/**
 * Receives the filter chosen in the trade filter dialog.
 */
public interface GametopsCallBack {
    void getCallBack(String gameSpeciesType, String gameDeviceType, String zuiDi, String zuiGao, String gameClassifyId);
}
