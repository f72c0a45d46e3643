package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns RebatedInfo.
 */
public class RebatedInfo implements Serializable {

    private List<RebateListBean> rebate_list;
    private PaginatedBean paginated;

    public List<RebateListBean> getRebate_list() {
        return rebate_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public static class RebateListBean implements Serializable {
        private String game_name;
        private String game_img;
        private String recharge_amount;
        private String status;
        private String add_time;
        private String handle_time;
        private String handle_remark;
        private String rebate_id;

        public String getGame_name() {
            return game_name;
        }

        public String getGame_img() {
            return game_img;
        }

        public String getRecharge_amount() {
            return recharge_amount;
        }

        public String getStatus() {
            return status;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getHandle_time() {
            return handle_time;
        }

        public String getHandle_remark() {
            return handle_remark;
        }

        public String getRebate_id() {
            return rebate_id;
        }
    }
}
