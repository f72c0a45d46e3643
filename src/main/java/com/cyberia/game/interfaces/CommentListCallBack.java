package com.cyberia.game.interfaces;

import com.cyberia.game.bean.CommentInfo;

/**
 * Receives a comment list.
 */
public interface CommentListCallBack {
    void getCallBack(CommentInfo commentInfo);
}
