package com.cyberia.game.ui.manager.contract;

/**
 * One pay channel offered by the in-game charge screen: its id (1 platform coins, 2 Alipay,
 * 6/7 WeChat, 8 WFT Alipay, 9/10 SFT Alipay/WeChat, 11 DG Alipay), extra settings as JSON and the
 * text shown for it.
 */
public class ChannelMessage {
    public int channelId;
    public String channelExt;
    public String channelDes;
}
