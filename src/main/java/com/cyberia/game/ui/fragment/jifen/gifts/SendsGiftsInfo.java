package com.cyberia.game.ui.fragment.jifen.gifts;

import java.io.Serializable;

/**
 * Answer of the server request that returns SendsGiftsInfo.
 */
public class SendsGiftsInfo implements Serializable {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
