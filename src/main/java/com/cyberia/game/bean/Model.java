package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * One entry of the home navigation grid: its name, icon, jump type and parameter, and the
 * home list entry it came from.
 */
public class Model implements Serializable {

    public String name;
    public String iconRes;
    public String type;
    public String param;
    private HomeListBean.ListBeanX homeListBean01;

    public Model(String name, String iconRes, String type, String param, HomeListBean.ListBeanX homeListBean01) {
        this.name = name;
        this.iconRes = iconRes;
        this.type = type;
        this.param = param;
        this.homeListBean01 = homeListBean01;
    }

    public String getName() {
        return name;
    }

    public HomeListBean.ListBeanX getHomeListBean01() {
        return homeListBean01;
    }
}
