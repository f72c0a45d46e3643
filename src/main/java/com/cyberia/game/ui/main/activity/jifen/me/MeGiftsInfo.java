package com.cyberia.game.ui.main.activity.jifen.me;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns MeGiftsInfo.
 */
public class MeGiftsInfo implements Serializable {

    private List<UserGiftListBean> userGiftList;

    public List<UserGiftListBean> getUserGiftList() {
        return userGiftList;
    }

    public static class UserGiftListBean implements Serializable {
        private String game_img;
        private String goods_name;
        private String game_name;
        private String cdk;
        private String create_time;

        public String getGame_img() {
            return game_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getCdk() {
            return cdk;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
