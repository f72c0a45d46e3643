package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns AdvInfoBean.
 */
public class AdvInfoBean implements Serializable {

    private StatusBean status;
    private OpenPageAdvInfo data;

    public StatusBean getStatus() {
        return status;
    }

    public OpenPageAdvInfo getData() {
        return data;
    }

    public static class StatusBean implements Serializable {
        private int succeed;

        public int getSucceed() {
            return succeed;
        }
    }
}
