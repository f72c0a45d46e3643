package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns GameDetailDownloadStatusBean.
 */
public class GameDetailDownloadStatusBean implements Serializable {

    private String isShow;

    public String getIsShow() {
        return isShow;
    }
}
