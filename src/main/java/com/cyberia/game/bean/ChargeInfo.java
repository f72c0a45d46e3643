package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns ChargeInfo.
 */
public class ChargeInfo implements Serializable {

    private PaginatedBean paginated;
    private List<OrderListBean> order_list;

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public static class OrderListBean implements Serializable {
        private String game_name;
        private String recharge_amount;
        private String recharge_time;

        public String getGame_name() {
            return game_name;
        }

        public String getRecharge_amount() {
            return recharge_amount;
        }

        public String getRecharge_time() {
            return recharge_time;
        }
    }
}
