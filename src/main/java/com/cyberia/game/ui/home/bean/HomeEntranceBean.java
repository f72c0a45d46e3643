package com.cyberia.game.ui.home.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns HomeEntranceBean.
 */
public class HomeEntranceBean implements Serializable {

    private String name;
    public String type;
    private String param;
    private String is_verification_login;
    private String icon;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getParam() {
        return param;
    }

    public String getIs_verification_login() {
        return is_verification_login;
    }

    public String getIcon() {
        return icon;
    }
}
