package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns WhatLikeBean.
 */
public class WhatLikeBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String game_id;
        private String game_name;
        private String game_name_main;
        private String game_name_branch;
        private float discount;
        private GameImageBean game_image;

        public String getGame_id() {
            return game_id;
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

        public float getDiscount() {
            return discount;
        }

        public GameImageBean getGame_image() {
            return game_image;
        }

        public static class GameImageBean implements Serializable {
            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }
    }
}
