package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns RecommendGameInfo.
 */
public class RecommendGameInfo implements Serializable {

    private List<GameListBean> game_list;

    public List<GameListBean> getGame_list() {
        return game_list;
    }

    public static class GameListBean implements Serializable {
        private String game_icon;
        private String game_name;
        private String game_classify_type;
        private String game_id;
        private int discount;
        private String label;

        public String getGame_icon() {
            return game_icon;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_classify_type() {
            return game_classify_type;
        }

        public String getGame_id() {
            return game_id;
        }

        public int getDiscount() {
            return discount;
        }

        public String getLabel() {
            return label;
        }
    }
}
