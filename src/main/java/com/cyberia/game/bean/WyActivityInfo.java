package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns WyActivityInfo.
 */
public class WyActivityInfo implements Serializable {

    private String type;
    private String url;
    private String text;
    private String img;
    private String thumb;
    private String cycle;
    private boolean alert;
    private boolean user;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
    }

    public String getImg() {
        return img;
    }

    public String getThumb() {
        return thumb;
    }

    public String getCycle() {
        return cycle;
    }

    public boolean isAlert() {
        return alert;
    }

    public boolean isUser() {
        return user;
    }
}
