package com.cyberia.game.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One section of the home feed: its card kind (ob_type), title, jump settings and games.
 */
public class HomeListTypeBean implements Serializable {

    private String id;
    private String title;
    private String type;
    private String ob_type;
    private List<HomeListItemBean> details;
    private String url_img;
    private String if_check;
    private String jump_type;
    private String param;
    private String color;
    private String introduction;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getOb_type() {
        return ob_type;
    }

    public List<HomeListItemBean> getDetails() {
        return details;
    }

    public String getUrl_img() {
        return url_img;
    }

    public String getIf_check() {
        return if_check;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getParam() {
        return param;
    }

    public String getColor() {
        return color;
    }

    public String getIntroduction() {
        return introduction;
    }
}
