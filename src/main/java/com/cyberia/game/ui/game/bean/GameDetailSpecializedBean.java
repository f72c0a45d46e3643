/*
 * Holds five string properties for the bean returned by GameInfoBean.getSpecialized: a button
 * name, popup title, content, url and a download-display flag. Every getter turns null into an
 * empty string, so callers can call equals or isEmpty on the result without a null check.
 */
package com.cyberia.game.ui.game.bean;

public class GameDetailSpecializedBean {
    private String button_name;
    private String pop_title;
    private String content;
    private String url;
    private String is_show_down; //1显示下载 2不显示下载

    public String getButton_name() {
        return button_name == null ? "" : button_name;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public String getPop_title() {
        return pop_title == null ? "" : pop_title;
    }

    public void setPop_title(String pop_title) {
        this.pop_title = pop_title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * An unset flag reads as "", which matches neither documented value, so callers must decide
     * how to handle that case.
     */
    public String getIs_show_down() {
        return is_show_down == null ? "" : is_show_down;
    }

    public void setIs_show_down(String is_show_down) {
        this.is_show_down = is_show_down;
    }

}
