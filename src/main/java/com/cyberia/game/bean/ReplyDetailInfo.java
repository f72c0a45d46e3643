package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns ReplyDetailInfo.
 */
public class ReplyDetailInfo implements Serializable {

    private List<ReplyDetailBean> comment_list;

    public List<ReplyDetailBean> getComment_list() {
        return comment_list;
    }
}
