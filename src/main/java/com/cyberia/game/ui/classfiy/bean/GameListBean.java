/*
 * Groups one category's lists: games, banner items and specials. Each getter returns the stored
 * list, or a new empty ArrayList when the field is null. Items added to that empty list are not
 * kept, so the next call returns another empty list.
 */
package com.cyberia.game.ui.classfiy.bean;

import java.util.ArrayList;
import java.util.List;

public class GameListBean {

    private List<GameInfoBean> game;
    private List<GameInfoBean> banner;
    private List<GameSpecialBean> special;

    public List<GameInfoBean> getGame() {
        return game == null ? new ArrayList<>() : game;
    }

    public void setGame(List<GameInfoBean> game) {
        this.game = game;
    }

    public List<GameInfoBean> getBanner() {
        return banner == null ? new ArrayList<>() : banner;
    }

    public void setBanner(List<GameInfoBean> banner) {
        this.banner = banner;
    }

    public List<GameSpecialBean> getSpecial() {
        return special == null ? new ArrayList<>() : special;
    }

    public void setSpecial(List<GameSpecialBean> special) {
        this.special = special;
    }
}
