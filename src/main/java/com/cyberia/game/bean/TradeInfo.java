/*
 * Models one page of trade listings. It holds two lists of AccountListBean entries, account_list
 * and featured_list, plus a PaginatedBean with total, count and more. Most members are plain
 * fields with getters and setters. The only logic is in AccountListBean's two game-name getters,
 * which substitute or pad values for display. FeaturedListBean carries the same trade fields plus
 * game_icon, and none of these classes implement Serializable.
 */
package com.cyberia.game.bean;

import android.text.TextUtils;

import java.util.List;

public class TradeInfo {

    private PaginatedBean paginated;

    public List<AccountListBean> getFeatured_list() {
        return featured_list;
    }

    public void setFeatured_list(List<AccountListBean> featured_list) {
        this.featured_list = featured_list;
    }

    /**
     * Both lists use AccountListBean as their element type, so featured and regular entries get
     * the same display getters. Either list stays null when its key is absent.
     */
    private List <AccountListBean> featured_list;
    private List <AccountListBean> account_list;

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    public List <AccountListBean> getAccount_list() {
        return account_list;
    }

    public void setAccount_list(List <AccountListBean> account_list) {
        this.account_list = account_list;
    }

    /**
     * total is text, while count and more are ints, so a missing count or more reads as 0 instead
     * of null.
     */
    public static class PaginatedBean {

        private String total;
        private int count;
        private int more;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }
    }

    /**
     * Holds the same trade fields as AccountListBean plus game_icon, with plain accessors only. It
     * has no fallback or padding on game names.
     */
    public static class FeaturedListBean{
            private String trade_id;
            private String title;
            private String account_icon;
            private String game_id;
            private String game_name;
            private String trade_price;
            private String trade_time;
            private String sell_time;
            private String game_device_type;
            private String game_species_type;
            private String server_name;
            /**
             * An int, so an absent value reads as 0.
             */
            private int trade_type;
            private String game_icon;

            public String getGame_icon() {
                return game_icon;
            }

            public void setGame_icon(String game_icon) {
                this.game_icon = game_icon;
            }

            public String getServer_name() {
                return server_name;
            }

            public void setServer_name(String server_name) {
                this.server_name = server_name;
            }

            public String getGame_device_type() {
                return game_device_type;
            }

            public void setGame_device_type(String game_device_type) {
                this.game_device_type = game_device_type;
            }

            public String getGame_species_type() {
                return game_species_type;
            }

            public void setGame_species_type(String game_species_type) {
                this.game_species_type = game_species_type;
            }

            public String getTrade_id() {
                return trade_id;
            }

            public void setTrade_id(String trade_id) {
                this.trade_id = trade_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAccount_icon() {
                return account_icon;
            }

            public void setAccount_icon(String account_icon) {
                this.account_icon = account_icon;
            }

            public String getTrade_price() {
                return trade_price;
            }

            public void setTrade_price(String trade_price) {
                this.trade_price = trade_price;
            }

            public String getSell_time() {
                return sell_time;
            }

            public void setSell_time(String sell_time) {
                this.sell_time = sell_time;
            }

            public String getTrade_time() {
                return trade_time;
            }

            public void setTrade_time(String trade_time) {
                this.trade_time = trade_time;
            }

            public String getGame_id() {
                return game_id;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public int getTrade_type() {
                return trade_type;
            }

            public void setTrade_type(int trade_type) {
                this.trade_type = trade_type;
            }
        }
    /**
     * game_name_main and game_name_branch are public. Code that reads those fields directly skips
     * the substitution and padding done by their getters.
     */
    public static class AccountListBean {
        public String game_name_main;
        public String game_name_branch;
        public String getGame_name_main() {
            // TextUtils.isEmpty is true for null and for an empty string, and either case falls
            // back to game_name. For example, main null with game_name "X" gives "X", while main
            // "Y" gives "Y". If both are unset, the result is game_name itself, which can be null.
            return TextUtils.isEmpty(game_name_main)?game_name:game_name_main;
        }

        /**
         * Stores the raw value; the fallback applies only when reading through the getter.
         */
        public void setGame_name_main(String game_name_main) {
            this.game_name_main = game_name_main;
        }

        public String getGame_name_branch() {
            // Null becomes an empty string, and any other value gets two trailing spaces. For
            // example, "S1" returns "S1  ", and an empty string, not being null, returns just the
            // two spaces.
            return game_name_branch==null?"":game_name_branch+"  ";
        }

        public void setGame_name_branch(String game_name_branch) {
            this.game_name_branch = game_name_branch;
        }
        /**
         * Both kept as raw text; total_amount is never parsed here.
         */
        private String game_icon;
        private String total_amount;

        public String getGame_icon() {
            return game_icon;
        }

        public void setGame_icon(String game_icon) {
            this.game_icon = game_icon;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        private String server_name;

        public String getServer_name() {
            return server_name;
        }

        public void setServer_name(String server_name) {
            this.server_name = server_name;
        }

        public String getGame_device_type() {
            return game_device_type;
        }

        public void setGame_device_type(String game_device_type) {
            this.game_device_type = game_device_type;
        }

        public String getGame_species_type() {
            return game_species_type;
        }

        public void setGame_species_type(String game_species_type) {
            this.game_species_type = game_species_type;
        }

        private String game_device_type;
        private String game_species_type;
        private String trade_id;
        private String title;
        private String account_icon;
        private String trade_price;
        private String sell_time;
        private String trade_time;
        private String game_id;
        private String game_name;
        /**
         * Declared after many accessors that use the fields above; order has no effect on Java or
         * on name-based mapping.
         */
        private int trade_type;

        public String getTrade_id() {
            return trade_id;
        }

        public void setTrade_id(String trade_id) {
            this.trade_id = trade_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAccount_icon() {
            return account_icon;
        }

        public void setAccount_icon(String account_icon) {
            this.account_icon = account_icon;
        }

        public String getTrade_price() {
            return trade_price;
        }

        public void setTrade_price(String trade_price) {
            this.trade_price = trade_price;
        }

        public String getSell_time() {
            return sell_time;
        }

        public void setSell_time(String sell_time) {
            this.sell_time = sell_time;
        }

        public String getTrade_time() {
            return trade_time;
        }

        public void setTrade_time(String trade_time) {
            this.trade_time = trade_time;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public int getTrade_type() {
            return trade_type;
        }

        public void setTrade_type(int trade_type) {
            this.trade_type = trade_type;
        }
    }
}
