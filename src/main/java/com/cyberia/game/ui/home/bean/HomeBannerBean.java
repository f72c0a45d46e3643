package com.cyberia.game.ui.home.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns HomeBannerBean.
 */
public class HomeBannerBean implements Serializable {

    private String img;
    private String type;
    private DetailsBean details;
    private String if_check;
    private String param;
    private String text;

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public DetailsBean getDetails() {
        return details;
    }

    public String getIf_check() {
        return if_check;
    }

    public String getParam() {
        return param;
    }

    public String getText() {
        return text;
    }

    public static class DetailsBean implements Serializable {
        private String game_name_main;
        private String game_name_branch;
        private String version;
        private String played_count;
        private String benefits;
        private String game_name;
        private String game_id;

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

        public String getGame_name() {
            return game_name;
        }

        public String getGame_id() {
            return game_id;
        }
    }
}
