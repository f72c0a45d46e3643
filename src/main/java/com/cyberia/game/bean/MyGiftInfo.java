package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns MyGiftInfo.
 */
public class MyGiftInfo implements Serializable {

    private List<GiftListBean> gift_list;
    private PaginatedBean paginated;

    public List<GiftListBean> getGift_list() {
        return gift_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public static class GiftListBean implements Serializable {
        private String gift_name_main;
        private String gift_desc;
        private GiftImageBean gift_image;
        private String gift_code;

        public String getGift_name_main() {
            return gift_name_main;
        }

        public String getGift_desc() {
            return gift_desc;
        }

        public GiftImageBean getGift_image() {
            return gift_image;
        }

        public String getGift_code() {
            return gift_code;
        }

        public static class GiftImageBean implements Serializable {
            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }
    }
}
