package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * A download shown in the download list: the game's name and icon kept with the download task.
 */
public class DownloadInfo implements Serializable {

    private String game_icon;
    private String game_name;
    private String game_name_2;

    public String getGame_icon() {
        return game_icon;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_name_2() {
        return game_name;
    }
}
