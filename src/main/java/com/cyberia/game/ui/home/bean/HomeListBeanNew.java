package com.cyberia.game.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns HomeListBeanNew.
 */
public class HomeListBeanNew implements Serializable {

    private List<HomeEntranceBean> entrance;
    private List<HomeListTypeBean> list;
    private List<HomeItemizeBean> itemize;
    private List<HomeCapsuleBean> capsule;
    private HomeAdBean ad;
    private List<HomeBannerBean> banner;
    private String tag;

    public List<HomeEntranceBean> getEntrance() {
        return entrance;
    }

    public List<HomeListTypeBean> getList() {
        return list;
    }

    public List<HomeItemizeBean> getItemize() {
        return itemize;
    }

    public List<HomeCapsuleBean> getCapsule() {
        return capsule;
    }

    public HomeAdBean getAd() {
        return ad;
    }

    public List<HomeBannerBean> getBanner() {
        return banner;
    }

    public String getTag() {
        return tag;
    }
}
