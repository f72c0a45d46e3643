package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns GiftInfo.
 */
public class GiftInfo implements Serializable {

    private List<GiftListBean> gift_list;

    public List<GiftListBean> getGift_list() {
        return gift_list;
    }

    public static class GiftListBean implements Serializable {
        private String gift_id;
        private String gift_name;
        private String gift_desc;
        private NewImageBean new_image;
        private String gift_dealine;
        private String gift_surplus_num;
        private String gift_num;

        public String getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_desc() {
            return gift_desc;
        }

        public NewImageBean getNew_image() {
            return new_image;
        }

        public String getGift_dealine() {
            return gift_dealine;
        }

        public String getGift_surplus_num() {
            return gift_surplus_num;
        }

        public String getGift_num() {
            return gift_num;
        }

        public static class NewImageBean implements Serializable {
            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }
    }
}
