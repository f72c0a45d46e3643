package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns TypeGeneralnfo.
 */
public class TypeGeneralnfo implements Serializable {

    public static class Recommend_top implements Serializable {
        private String img;
        private String title;
        private String info;
        private String btn;
        private String name;
        private String type;
        private String value;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }

        public String getBtn() {
            return btn;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }

    public static class Activity_top implements Serializable {
        private String img;
        private String value;
        private String type;

        public String getImg() {
            return img;
        }

        public String getValue() {
            return value;
        }

        public String getType() {
            return type;
        }
    }
}
