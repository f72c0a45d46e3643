package com.cyberia.game.ui.home.bean;

import java.io.Serializable;

/**
 * One game in a home feed section or a special topic.
 */
public class HomeListItemBean implements Serializable {

    private String icon;
    private String game_name;
    private String game_name_main;
    private String game_name_branch;
    private String version;
    private String played_count;
    private String benefits;
    private String game_type;
    private float discount;
    private String game_id;
    private String size;
    private String is_show_banner_url;
    private String banner_url;

    public String getIcon() {
        return icon;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_name_main() {
        return game_name_main;
    }

    public String getGame_name_branch() {
        return game_name_branch;
    }

    public String getVersion() {
        return version;
    }

    public String getPlayed_count() {
        return played_count;
    }

    public String getBenefits() {
        return benefits;
    }

    public String getGame_type() {
        return game_type;
    }

    public float getDiscount() {
        return discount;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getSize() {
        return size;
    }

    public String getIs_show_banner_url() {
        return is_show_banner_url;
    }

    public String getBanner_url() {
        return banner_url;
    }
}
