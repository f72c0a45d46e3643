/*
 * Holds one page of voucher records: a PaginatedBean with total, count and more, plus a list of
 * VouchersList entries, each with amounts, times, flags and an optional list of ExceptGames. Every
 * value except more is kept as a String, so amounts, times and yes/no flags must be parsed by
 * whoever reads them. VouchersList and ExceptGames are inner (non-static) classes, so each
 * instance is tied to an enclosing one: an ExceptGames needs a VouchersList, which needs a
 * VouchersInfo. All of them are Serializable, so a whole page, with each entry's link to its
 * enclosing object, can be written with Java serialization.
 */
package com.cyberia.game.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class VouchersInfo implements Serializable {

    private PaginatedBean paginated;
    private List<VouchersList> list;

    /**
     * Returns the list itself, not a copy, so changes made through it show in this object; it is
     * null until setList is called.
     */
    public List<VouchersList> getList() {
        return list;
    }

    public void setList(List<VouchersList> list) {
        this.list = list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }
    /**
     * One voucher entry; as an inner class it can only be created through an existing
     * VouchersInfo, for example info.new VouchersList(), and it keeps a reference to that
     * instance.
     */
    public class VouchersList implements Serializable{

        private String id;
        private String name;
        /**
         * This value and meet_amount, total, surplus_total and received_total are Strings, so
         * comparing or summing them needs parsing first.
         */
        private String amount;
        private String start_time;
        private String end_time;
        private String game_id;
        private String game_name;
        private String meet_amount;
        private String maiyou_gameid;
        private String total;
        private String surplus_total;
        private String received_total;
        private String use_type;
        private String use_target;
        /**
         * The is_ fields are Strings, not booleans, and this class fixes no set of allowed values,
         * so checks must compare the text.
         */
        private String is_received;
        private String received_time;
        private String is_expired;
        private String is_available;
        private String is_used;
        private String used_time;
        /**
         * These two are public as well as having accessors, so code can read or set them directly;
         * a direct read skips the fallbacks in their getters.
         */
        public String game_name_branch;
        public String game_name_main;

        // Falls back to the part of game_name before "-" when no main name is set
        public String getGame_name_main() {
            // TextUtils.isEmpty treats null and "" alike, so both take the fallback, and game_name
            // must then be non-null or contains throws. Only the text before the first hyphen is
            // kept: "A-B-C" gives "A", "-S2" gives "", and a name made only of hyphens such as "-"
            // splits to an empty array, so [0] throws.
            if (TextUtils.isEmpty(game_name_main)){
                if (game_name.contains("-")){
                    return game_name.split("-")[0];
                }else {
                    return game_name;
                }
            }
            return game_name_main;
        }

        public void setGame_name_main(String game_name_main) {
            this.game_name_main = game_name_main;
        }

        /**
         * Null becomes "" so callers can concatenate without a check; an empty string is returned
         * as is, and unlike the main name nothing is derived from game_name.
         */
        public String getGame_name_branch() {
            return game_name_branch==null?"":game_name_branch;
        }

        public void setGame_name_branch(String game_name_branch) {
            this.game_name_branch = game_name_branch;
        }

        /**
         * Declared after the accessors above; getExcept_games returns this reference, or null when
         * it was never set.
         */
        private List<ExceptGames> except_games;

        public String getUse_target() {
            return use_target;
        }

        public void setUse_target(String use_target) {
            this.use_target = use_target;
        }

        public String getUse_type() {
            return use_type;
        }

        public void setUse_type(String use_type) {
            this.use_type = use_type;
        }

        public List<ExceptGames> getExcept_games() {
            return except_games;
        }

        public void setExcept_games(List<ExceptGames> except_games) {
            this.except_games = except_games;
        }

        public String getMeet_amount() {
            return meet_amount;
        }

        public void setMeet_amount(String meet_amount) {
            this.meet_amount = meet_amount;
        }

        public String getMaiyou_gameid() {
            return maiyou_gameid;
        }

        public void setMaiyou_gameid(String maiyou_gameid) {
            this.maiyou_gameid = maiyou_gameid;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getSurplus_total() {
            return surplus_total;
        }

        public void setSurplus_total(String surplus_total) {
            this.surplus_total = surplus_total;
        }

        public String getReceived_total() {
            return received_total;
        }

        public void setReceived_total(String received_total) {
            this.received_total = received_total;
        }

        public String getIs_received() {
            return is_received;
        }

        public void setIs_received(String is_received) {
            this.is_received = is_received;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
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

        public String getReceived_time() {
            return received_time;
        }

        public void setReceived_time(String received_time) {
            this.received_time = received_time;
        }

        public String getIs_expired() {
            return is_expired;
        }

        public void setIs_expired(String is_expired) {
            this.is_expired = is_expired;
        }

        public String getIs_available() {
            return is_available;
        }

        public void setIs_available(String is_available) {
            this.is_available = is_available;
        }

        public String getIs_used() {
            return is_used;
        }

        public void setIs_used(String is_used) {
            this.is_used = is_used;
        }

        public String getUsed_time() {
            return used_time;
        }

        public void setUsed_time(String used_time) {
            this.used_time = used_time;
        }

        /**
         * An id and name pair; as an inner class of VouchersList it needs an enclosing
         * VouchersList instance to be created.
         */
        public class ExceptGames implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Serializable, so it travels along when a VouchersInfo is serialized.
     */
    public static class PaginatedBean implements Serializable {

        /**
         * total and count are Strings, while more is an int that stays 0 unless set.
         */
        private String total;
        private String count;
        private int more;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }
    }
}
