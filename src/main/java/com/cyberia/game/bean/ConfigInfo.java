/*
 * Holds a flat set of configuration values as Strings, ints and booleans, each with a getter and
 * setter and no logic between them. Six of the String fields start as empty strings, so their
 * getters return "" rather than null until a setter stores something else; the remaining Strings
 * start null, the ints 0 and the booleans false. The class is Serializable.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

public class ConfigInfo implements Serializable {
    /**
     * android_store_code : 15
     * app_home_search_default_title :
     * app_my_tips :
     * monthcard : 0 月卡开关
     * activity_thumb : 活动链接
     * is_open_intro : 是否开启视频引导 1-开启
     * intro_video_url : 视频引导链接地址
     */
    private String is_open_discount = "";
    /**
     * is_open_discount above and the fields down to is_close_trade start as "", so an unset value
     * and an explicitly empty one look the same; a setter may still store null.
     */
    private String is_open_h5 = "";
    private String is_open_gm = "";
    private String priority_game_type = "";
    private String is_new_ui = "";
    private String is_close_trade = "";
    /**
     * Both store codes are plain ints, 0 when never set, with no range check.
     */
    private int android_store_code;
    private int android_store_code_9917;
    /**
     * These Strings default to null, unlike the six above, so check for null before calling
     * methods on them.
     */
    private String app_home_search_default_title;
    private String app_my_tips;
    private String monthcard;
    private String activity_thumb;
    private String is_open_intro;
    private String intro_video_url;
    private String is_quick_register;
    /**
     * Two accessors read this field: is_activity() and isIs_activity() return the same value, and
     * only setIs_activity writes it.
     */
    private boolean is_activity;
    private boolean guest_downloadable;

    public boolean is_activity() {
        return is_activity;
    }

    /**
     * false until setGuest_downloadable stores true.
     */
    public boolean isGuest_downloadable() {
        return guest_downloadable;
    }

    public void setGuest_downloadable(boolean guest_downloadable) {
        this.guest_downloadable = guest_downloadable;
    }

    /**
     * Returns null until set, since is_quick_register has no initializer.
     */
    public String getIs_quick_register() {
        return is_quick_register;
    }

    public void setIs_quick_register(String is_quick_register) {
        this.is_quick_register = is_quick_register;
    }

    public String getApp_home_search_default_title() {
        return app_home_search_default_title;
    }

    public void setApp_home_search_default_title(String app_home_search_default_title) {
        this.app_home_search_default_title = app_home_search_default_title;
    }

    public String getApp_my_tips() {
        return app_my_tips;
    }

    public void setApp_my_tips(String app_my_tips) {
        this.app_my_tips = app_my_tips;
    }

    public String getMonthcard() {
        return monthcard;
    }

    public void setMonthcard(String monthcard) {
        this.monthcard = monthcard;
    }

    public String getActivity_thumb() {
        return activity_thumb;
    }

    public void setActivity_thumb(String activity_thumb) {
        this.activity_thumb = activity_thumb;
    }

    public String getIs_open_intro() {
        return is_open_intro;
    }

    public void setIs_open_intro(String is_open_intro) {
        this.is_open_intro = is_open_intro;
    }

    public String getIntro_video_url() {
        return intro_video_url;
    }

    public void setIntro_video_url(String intro_video_url) {
        this.intro_video_url = intro_video_url;
    }

    /**
     * Stored separately from android_store_code; setting one never changes the other.
     */
    public int getAndroid_store_code_9917() {
        return android_store_code_9917;
    }

    public void setAndroid_store_code_9917(int android_store_code_9917) {
        this.android_store_code_9917 = android_store_code_9917;
    }

    public String getIs_open_gm() {
        return is_open_gm;
    }

    public void setIs_open_gm(String is_open_gm) {
        this.is_open_gm = is_open_gm;
    }

    public int getAndroid_store_code() {
        return android_store_code;
    }

    public void setAndroid_store_code(int android_store_code) {
        this.android_store_code = android_store_code;
    }

    public boolean isIs_activity() {
        return is_activity;
    }

    public void setIs_activity(boolean is_activity) {
        this.is_activity = is_activity;
    }

    public String getIs_close_trade() {
        return is_close_trade;
    }

    public void setIs_close_trade(String is_close_trade) {
        this.is_close_trade = is_close_trade;
    }

    public String getIs_new_ui() {
        return is_new_ui;
    }

    public void setIs_new_ui(String is_new_ui) {
        this.is_new_ui = is_new_ui;
    }

    public String getPriority_game_type() {
        return priority_game_type;
    }

    public void setPriority_game_type(String priority_game_type) {
        this.priority_game_type = priority_game_type;
    }

    /**
     * Returns "" until set, from the field initializer, not null.
     */
    public String getIs_open_discount() {
        return is_open_discount;
    }

    public void setIs_open_discount(String is_open_discount) {
        this.is_open_discount = is_open_discount;
    }

    public String getIs_open_h5() {
        return is_open_h5;
    }

    public void setIs_open_h5(String is_open_h5) {
        this.is_open_h5 = is_open_h5;
    }
}
