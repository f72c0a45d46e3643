package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns CommentDetailBean.
 */
public class CommentDetailBean implements Serializable {

    private String content;
    private String id;
    private List<ReplyDetailBean> replyList;
    private GameInfoBean game_info;
    private String user_icon;
    private String user_nickname;
    private String user_level;
    private String user_comment_count;
    private String reply_user_id;
    private String reply_nickname;
    private String time;
    private String device_name;
    private String reply_count;
    private String like_count;
    private int me_like;
    private String status;
    private String reward_intergral_amount;
    private List<String> pic_list;
    private String comment_id;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public List<ReplyDetailBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyDetailBean> replyList) {
        this.replyList = replyList;
    }

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_level() {
        return user_level;
    }

    public String getUser_comment_count() {
        return user_comment_count;
    }

    public String getReply_user_id() {
        return reply_user_id;
    }

    public String getReply_nickname() {
        return reply_nickname;
    }

    public String getTime() {
        return time;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getReply_count() {
        return reply_count;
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

    public String getStatus() {
        return status;
    }

    public String getReward_intergral_amount() {
        return reward_intergral_amount;
    }

    public List<String> getPic_list() {
        return pic_list;
    }

    public String getComment_id() {
        return comment_id;
    }

    public static class GameInfoBean implements Serializable {
        private GameImageBean game_image;
        private String game_name;
        private List<CommentDetailBean.GameInfoBean.GameClassifyNameBean> game_classify_name;
        private String game_id;

        public GameImageBean getGame_image() {
            return game_image;
        }

        public String getGame_name() {
            return game_name;
        }

        public List<CommentDetailBean.GameInfoBean.GameClassifyNameBean> getGame_classify_name() {
            return game_classify_name;
        }

        public String getGame_id() {
            return game_id;
        }

        public static class GameClassifyNameBean implements Serializable {
            private String tagname;

            public String getTagname() {
                return tagname;
            }
        }

        public static class GameImageBean implements Serializable {
            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }
    }
}
