package com.cyberia.game.ui.fragment.jifen.daijin;

import java.io.Serializable;

/**
 * Answer of the server request that returns SendsDaijinInfo.
 */
public class SendsDaijinInfo implements Serializable {

    private int surplus_converted_num;
    private String msg;

    public int getSurplus_converted_num() {
        return surplus_converted_num;
    }

    public String getMsg() {
        return msg;
    }
}
