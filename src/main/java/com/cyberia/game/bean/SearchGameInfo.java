package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns SearchGameInfo.
 */
public class SearchGameInfo implements Serializable {

    private List<GameListBean> recommend_game_list;
    private List<GameListBean> guess_youlike;
    private List<String> search_keyword;

    public List<GameListBean> getRecommend_game_list() {
        return recommend_game_list;
    }

    public List<GameListBean> getGuess_youlike() {
        return guess_youlike;
    }

    public List<String> getSearch_keyword() {
        return search_keyword;
    }

    public static class GameListBean implements Serializable {
        private String game_name;
        private String game_id;
        private String game_name_main;
        private String tagsName;
        private String game_icon;

        public String getGame_name() {
            return game_name;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name_main() {
            return game_name_main;
        }

        public String getTagsName() {
            return tagsName;
        }

        public String getGame_icon() {
            return game_icon;
        }
    }
}
