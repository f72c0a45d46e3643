package com.cyberia.game.interfaces;

/**
 * Receives the id of a newly posted comment.
 */
public interface CommentCallBack {
    void getCallBack(String newCommentId);
}
