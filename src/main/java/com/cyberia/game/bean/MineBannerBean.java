package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns MineBannerBean.
 */
public class MineBannerBean implements Serializable {

    private String type;
    private String value;
    private String img;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getImg() {
        return img;
    }
}
