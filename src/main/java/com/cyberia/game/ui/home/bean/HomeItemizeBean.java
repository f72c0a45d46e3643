package com.cyberia.game.ui.home.bean;

import java.io.Serializable;

/**
 * One featured category of the home feed.
 */
public class HomeItemizeBean implements Serializable {

    private String id;
    private String tagname;

    public String getId() {
        return id;
    }

    public String getTagname() {
        return tagname;
    }
}
