package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns CommentSelfInfo.
 */
public class CommentSelfInfo implements Serializable {

    private String user_logo;
    private String like_count;
    private String nick_name;
    private String user_level;
    private String reward_intergral_amount;

    public String getUser_logo() {
        return user_logo;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getUser_level() {
        return user_level;
    }

    public String getReward_intergral_amount() {
        return reward_intergral_amount;
    }
}
