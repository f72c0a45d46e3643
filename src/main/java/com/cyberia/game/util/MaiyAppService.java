package com.cyberia.game.util;

import com.cyberia.game.ui.manager.contract.ChannelMessage;

import java.util.List;

/**
 * State of the in-game charge screen: the pay channels offered and the platform coin (ttb)
 * balance and rate. Nothing in the app fills them yet, so the charge list starts empty.
 */
public class MaiyAppService {

    public static List<ChannelMessage> channels;

    /**
     * Platform coins the user holds.
     */
    public static int ttb = 0;

    /**
     * Platform coins per yuan.
     */
    public static int ttbrate = 1;
}
