/*
 * One special entry with an id, a title and its games. The getters give "" for a null id or title
 * and a new empty list for a null list, so callers never get null.
 */
package com.cyberia.game.ui.classfiy.bean;

import java.util.ArrayList;
import java.util.List;

public class GameSpecialBean {
    private String id;
    private String title;
    private List<GameInfoBean> list;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<GameInfoBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<GameInfoBean> list) {
        this.list = list;
    }
}
