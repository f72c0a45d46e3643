/*
 * Holds one page of payment records: a nested PaginatedBean with three int counters and a pay_list
 * of OrderListBean entries whose fields are all strings. The getters return fields as stored, so
 * pay_list and paginated are null until set.
 */
package com.cyberia.game.bean;

import java.util.List;

public class RechargeInfo {
    private PaginatedBean paginated;
    private List<OrderListBean> pay_list;

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    public List<OrderListBean> getPay_list() {
        return pay_list;
    }

    public void setPay_list(List<OrderListBean> pay_list) {
        this.pay_list = pay_list;
    }

    /**
     * Because it is nested, this class is separate from any other PaginatedBean in the package,
     * and outside code refers to it as RechargeInfo.PaginatedBean. Its int fields read 0 when
     * never set, which callers cannot tell apart from an explicit zero.
     */
    public static class PaginatedBean {
        private int total;
        private int count;
        /**
         * An int rather than a boolean, so any test on it is a numeric comparison made by the
         * caller.
         */
        private int more;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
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
     * Amount, coin and time are strings kept exactly as set; no field is parsed or checked here.
     */
    public static class OrderListBean {
        private String order_id;
        private String pay_type;
        private String recharge_time;
        private String recharge_amount;
        private String recharge_coin;

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getRecharge_time() {
            return recharge_time;
        }

        public void setRecharge_time(String recharge_time) {
            this.recharge_time = recharge_time;
        }

        public String getRecharge_amount() {
            return recharge_amount;
        }

        public void setRecharge_amount(String recharge_amount) {
            this.recharge_amount = recharge_amount;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getRecharge_coin() {
            return recharge_coin;
        }

        public void setRecharge_coin(String recharge_coin) {
            this.recharge_coin = recharge_coin;
        }
    }
}
