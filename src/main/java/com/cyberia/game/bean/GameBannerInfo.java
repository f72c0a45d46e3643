package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns GameBannerInfo.
 */
public class GameBannerInfo implements Serializable {

    private List<GameBannerInfo.AdListBean> ad_list;

    public List<GameBannerInfo.AdListBean> getAd_list() {
        return ad_list;
    }

    public static class AdListBean implements Serializable {
        private String project_location;
        private String show_type;
        private String ad_name;
        private AdImageBean ad_image;
        private LinkInfoBean link_info;

        public String getProject_location() {
            return project_location;
        }

        public String getShow_type() {
            return show_type;
        }

        public String getAd_name() {
            return ad_name;
        }

        public AdImageBean getAd_image() {
            return ad_image;
        }

        public LinkInfoBean getLink_info() {
            return link_info;
        }

        public static class AdImageBean implements Serializable {
            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }

        public static class LinkInfoBean implements Serializable {
            private String link_route;
            private String link_value;

            public String getLink_route() {
                return link_route;
            }

            public String getLink_value() {
                return link_value;
            }
        }
    }
}
