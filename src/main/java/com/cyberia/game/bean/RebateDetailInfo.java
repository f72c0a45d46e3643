package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns RebateDetailInfo.
 */
public class RebateDetailInfo implements Serializable {

    private String game_name;
    private String recharge_amount;
    private String add_time;
    private String status;
    private String rebate_id;
    private String game_account;
    private String server_name;
    private String role_name;
    private String role_id;
    private String remark;
    private String recharge_time;
    private String handle_time;
    private String handle_remark;
    private List<String> codes;
    private String is_expired;
    private String server_id;
    private String game_id;

    public String getGame_name() {
        return game_name;
    }

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getStatus() {
        return status;
    }

    public String getRebate_id() {
        return rebate_id;
    }

    public String getGame_account() {
        return game_account;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getRemark() {
        return remark;
    }

    public String getRecharge_time() {
        return recharge_time;
    }

    public String getHandle_time() {
        return handle_time;
    }

    public String getHandle_remark() {
        return handle_remark;
    }

    public List<String> getCodes() {
        return codes;
    }

    public String getIs_expired() {
        return is_expired;
    }

    public String getServer_id() {
        return server_id;
    }

    public String getGame_id() {
        return game_id;
    }
}
