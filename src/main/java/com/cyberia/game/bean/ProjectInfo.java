package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns ProjectInfo.
 */
public class ProjectInfo implements Serializable {

    private List<ProjectListBean> project_list;

    public List<ProjectListBean> getProject_list() {
        return project_list;
    }

    public static class ProjectListBean implements Serializable {
        private String project_banner;
        private String project_title;
        private List<GameInfo.GameListBean> game_list;
        private int project_location;
        private String project_type;
        private String project_icon;
        private String project_label;
        private String project_desc;
        private int trade_location;

        public String getProject_banner() {
            return project_banner;
        }

        public String getProject_title() {
            return project_title;
        }

        public List<GameInfo.GameListBean> getGame_list() {
            return game_list;
        }

        public int getProject_location() {
            return project_location;
        }

        public String getProject_type() {
            return project_type;
        }

        public String getProject_icon() {
            return project_icon;
        }

        public String getProject_label() {
            return project_label;
        }

        public String getProject_desc() {
            return project_desc;
        }

        public int getTrade_location() {
            return trade_location;
        }
    }
}
