/*
 * Holds one page of a points-gift response: paging data plus a list of gift entries, each a flat
 * set of string and int properties with plain getters and setters. Both classes are Serializable,
 * so instances can be carried whole in Android Bundles and Intents.
 */
package com.cyberia.game.ui.fragment.jifen.gifts;

import com.cyberia.game.bean.PaginatedBean;

import java.io.Serializable;
import java.util.List;

public class PointsGiftsInfo implements Serializable {
    private PaginatedBean paginated;
    /**
     * The field is named giftList but its accessors are named for userDetailedList, so a mapper
     * that reads fields matches the key giftList, while one that uses bean properties matches
     * userDetailedList.
     */
    private List<UserDetailedListBean> giftList;

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    /**
     * Returns the stored list itself, so changes the caller makes are seen by every holder of this
     * object; it is null until set.
     */
    public List<UserDetailedListBean> getUserDetailedList() {
        return giftList;
    }

    public void setUserDetailedList(List<UserDetailedListBean> userDetailedList) {
        this.giftList = userDetailedList;
    }

    /**
     * One gift entry; every field is private and reached only through its matching getter and
     * setter, whose names keep the underscore style of the fields.
     */
    public static class UserDetailedListBean implements Serializable{

        /**
         * GiftsMePresenter.getDuihuan sends a string id under the key g_id, which matches this
         * field's name and type.
         */
        private String g_id;
        /**
         * Counts and prices such as goods_num and goods_price are strings, so any arithmetic on
         * them needs parsing first.
         */
        private String goods_num;
        private String create_time;
        private String game_id;
        private String closing_date;
        private String use_desc;
        private String goods_name;
        private String goods_price;
        private String game_img;
        private String goods_details;
        private String game_name;
        private String game_name_main;
        private String game_name_branch;
        /**
         * surplus_num and is_receive are ints, so they read 0 when never set instead of null.
         */
        private int surplus_num;
        private int is_receive;

        public String getGame_name_main() {
            return game_name_main;
        }

        public void setGame_name_main(String game_name_main) {
            this.game_name_main = game_name_main;
        }

        public String getGame_name_branch() {
            return game_name_branch;
        }

        public void setGame_name_branch(String game_name_branch) {
            this.game_name_branch = game_name_branch;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public int getSurplus_num() {
            return surplus_num;
        }

        public void setSurplus_num(int surplus_num) {
            this.surplus_num = surplus_num;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getG_id() {
            return g_id;
        }

        public void setG_id(String g_id) {
            this.g_id = g_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_details() {
            return goods_details;
        }

        public void setGoods_details(String goods_details) {
            this.goods_details = goods_details;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGame_img() {
            return game_img;
        }

        public void setGame_img(String game_img) {
            this.game_img = game_img;
        }

        public String getUse_desc() {
            return use_desc;
        }

        public void setUse_desc(String use_desc) {
            this.use_desc = use_desc;
        }

        public String getClosing_date() {
            return closing_date;
        }

        public void setClosing_date(String closing_date) {
            this.closing_date = closing_date;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getIs_receive() {
            return is_receive;
        }

        public void setIs_receive(int is_receive) {
            this.is_receive = is_receive;
        }
    }
}
