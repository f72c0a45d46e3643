package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns CommentInfo.
 */
public class CommentInfo implements Serializable {

    private List<CommentDetailBean> comment_list;
    private PaginatedBean paginated;

    public List<CommentDetailBean> getComment_list() {
        return comment_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }
}
