/*
 * Holds a list of game entries, each with main and branch names, an icon address, a discount and
 * an id. The list getter and every String getter turn a null field into an empty value, so readers
 * get "" or an empty list instead of null.
 */
package com.cyberia.game.ui.user.bean;

import java.util.ArrayList;
import java.util.List;

public class PointsGameListBean {

    private List<PointGameInfo> data;

    public List<PointGameInfo> getData() {
        // A null list gives a new empty ArrayList on every call, so anything added to that
        // returned list is not kept in the bean.
        return data==null?new ArrayList<>():data;
    }

    /**
     * The raw List parameter is stored without a check. An element that is not a PointGameInfo
     * only fails when a caller reads it as one.
     */
    public void setData(List data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so every instance needs an enclosing PointsGameListBean.
     */
    public class PointGameInfo {

        private String name;
        private String icon_url;
        private float discount;
        private String game_name_main;
        private String game_name_branch;
        private String id;

        public String getName() {
            return name==null?"":name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon_url() {
            return icon_url==null?"":icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        /**
         * Discount has no fallback. An unset value reads as 0, which PointGameHolder treats as no
         * discount.
         */
        public float getDiscount() {
            return discount;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public String getGame_name_main() {
            return game_name_main==null?"":game_name_main;
        }

        public void setGame_name_main(String game_name_main) {
            this.game_name_main = game_name_main;
        }

        public String getGame_name_branch() {
            return game_name_branch==null?"":game_name_branch;
        }

        public void setGame_name_branch(String game_name_branch) {
            this.game_name_branch = game_name_branch;
        }

        public String getId() {
            return id==null?"":id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
