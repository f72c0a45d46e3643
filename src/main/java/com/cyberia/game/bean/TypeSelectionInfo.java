package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * One selectable category in the category picker; select marks the chosen one.
 */
public class TypeSelectionInfo implements Serializable {

    private String name;
    private boolean select;
    private String id;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }
}
