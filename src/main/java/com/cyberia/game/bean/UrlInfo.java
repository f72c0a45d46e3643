/*
 * Holds one picture URL that starts as an empty string, not null.
 */
package com.cyberia.game.bean;

public class UrlInfo {
    
    private String picUrl = "";

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
