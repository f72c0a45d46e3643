package com.cyberia.game.interfaces;

import com.cyberia.game.bean.CommentDetailBean;

/**
 * Receives a comment detail.
 */
public interface CommentDetailCallBack {
    void getCallBack(CommentDetailBean commentDetailBean);
}
