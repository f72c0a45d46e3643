package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns TradeSubmitSuccessInfo.
 */
public class TradeSubmitSuccessInfo implements Serializable {

}
