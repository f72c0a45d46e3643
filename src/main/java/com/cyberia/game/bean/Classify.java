package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * One category tab of the category screen; selected marks the tab shown.
 */
public class Classify implements Serializable {

    private String id;
    private String title;
    private String pagetype;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPagetype() {
        return pagetype;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
