package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns GiftDetailInfo.
 */
public class GiftDetailInfo implements Serializable {

    private GiftInfoBean gift_info;

    public GiftInfoBean getGift_info() {
        return gift_info;
    }

    public static class GiftInfoBean implements Serializable {
        private String gift_introduce;
        private String gift_id;
        private NewImageBean new_image;
        private String gift_name;
        private String gift_dealine;
        private String gift_desc;
        private String game_desc;

        public String getGift_introduce() {
            return gift_introduce;
        }

        public String getGift_id() {
            return gift_id;
        }

        public NewImageBean getNew_image() {
            return new_image;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_dealine() {
            return gift_dealine;
        }

        public String getGift_desc() {
            return gift_desc;
        }

        public String getGame_desc() {
            return game_desc;
        }

        public static class NewImageBean implements Serializable {
            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }
    }
}
