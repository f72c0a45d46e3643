package com.cyberia.game.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns SpecialListBean: one topic with its header image,
 * description and games.
 */
public class SpecialListBean implements Serializable {

    private String id;
    private String title;
    private String img;
    private String desc;
    private List<HomeListItemBean> list;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getDesc() {
        return desc;
    }

    public List<HomeListItemBean> getList() {
        return list;
    }
}
