package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns ReplyDetailBean.
 */
public class ReplyDetailBean implements Serializable {

    private String user_nickname;
    private String reply_user_id;
    private String content;
    private String device_name;
    private String reply_nickname;
    private String comment_id;
    private String id;
    private String user_level;
    private String like_count;
    private int me_like;
    private String user_logo;
    private String time;

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getReply_user_id() {
        return reply_user_id;
    }

    public String getContent() {
        return content;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getReply_nickname() {
        return reply_nickname;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getId() {
        return id;
    }

    public String getUser_level() {
        return user_level;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public int getMe_like() {
        return me_like;
    }

    public void setMe_like(int me_like) {
        this.me_like = me_like;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public String getTime() {
        return time;
    }
}
