package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns CanRebateInfo.
 */
public class CanRebateInfo implements Serializable {

    private List<CanRebateListBean> can_rebate_list;
    private PaginatedBean paginated;

    public List<CanRebateListBean> getCan_rebate_list() {
        return can_rebate_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public static class CanRebateListBean implements Serializable {
        private String game_id;
        private String game_name;
        private String last_recharge_time;
        private String can_rebate_amount;
        private String role_name;
        private String role_id;
        private String server_name;
        private String remark;
        private String server_id;
        private String rebate_id;
        private String game_icon;

        public CanRebateListBean(String game_id, String game_icon, String game_name, String server_id, String server_name, String last_recharge_time, String can_rebate_amount, String role_id, String role_name, String rebate_id, String remark) {
            this.game_id = game_id;
            this.game_icon = game_icon;
            this.game_name = game_name;
            this.server_id = server_id;
            this.server_name = server_name;
            this.last_recharge_time = last_recharge_time;
            this.can_rebate_amount = can_rebate_amount;
            this.role_id = role_id;
            this.role_name = role_name;
            this.rebate_id = rebate_id;
            this.remark = remark;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getLast_recharge_time() {
            return last_recharge_time;
        }

        public String getCan_rebate_amount() {
            return can_rebate_amount;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getRole_id() {
            return role_id;
        }

        public String getServer_name() {
            return server_name;
        }

        public String getRemark() {
            return remark;
        }

        public String getServer_id() {
            return server_id;
        }

        public String getRebate_id() {
            return rebate_id;
        }

        public String getGame_icon() {
            return game_icon;
        }
    }
}
