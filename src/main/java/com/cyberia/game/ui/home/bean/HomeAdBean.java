package com.cyberia.game.ui.home.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns HomeAdBean.
 */
public class HomeAdBean implements Serializable {

    private String type;
    private String param;
    private String if_check;
    private String title;
    private String img_url;

    public String getType() {
        return type;
    }

    public String getParam() {
        return param;
    }

    public String getIf_check() {
        return if_check;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }
}
