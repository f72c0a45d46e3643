package com.cyberia.game.app;

/**
 * Constants of the app's distribution.
 */
public class AppConstant {

    /** Channels of the Douyin promotion, whose builds hide the trade tab (UiUtils.getJiaoYiState). */
    public static final String[] douyiChannel = {"douyin"};
}
