package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns RebateSubmitResultInfo.
 */
public class RebateSubmitResultInfo implements Serializable {

    private String rebate;

    public String getRebate() {
        return rebate;
    }
}
