package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns BannerInfo.
 */
public class BannerInfo implements Serializable {

    private List<BannerInfo.BannerListBean> banner_list;

    public List<BannerInfo.BannerListBean> getBanner_list() {
        return banner_list;
    }

    public static class BannerListBean implements Serializable {
        private String banner_desc;
        private BannerImageBean banner_image;
        private String banner_id;
        private String banner_type;

        public String getBanner_desc() {
            return banner_desc;
        }

        public BannerImageBean getBanner_image() {
            return banner_image;
        }

        public String getBanner_id() {
            return banner_id;
        }

        public String getBanner_type() {
            return banner_type;
        }

        public static class BannerImageBean implements Serializable {
            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }
    }
}
