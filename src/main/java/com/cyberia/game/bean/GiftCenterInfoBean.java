package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns GiftCenterInfoBean.
 */
public class GiftCenterInfoBean implements Serializable {

    private List<GiftCenterInfoBean.ListDTO> list;
    private PaginatedBean paginated;

    public List<GiftCenterInfoBean.ListDTO> getList() {
        return list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public static class ListDTO implements Serializable {
        private String game_id;
        private String game_img;
        private String game_name_main;
        private String game_name_branch;
        private String packs_count;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_img() {
            return game_img;
        }

        public String getGame_name_main() {
            return game_name_main;
        }

        public String getGame_name_branch() {
            return game_name_branch;
        }

        public String getPacks_count() {
            return packs_count;
        }
    }
}
