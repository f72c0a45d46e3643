package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns DJJInfo.
 */
public class DJJInfo implements Serializable {

    public static class TopNewsListBeans implements Serializable {
        private String amount;
        private String game_name;
        private String name;
        private String start_time;
        private String end_time;

        public String getAmount() {
            return amount;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getName() {
            return name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
