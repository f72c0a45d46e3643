package com.cyberia.game.interfaces;

import com.cyberia.game.bean.CommentSelfInfo;

/**
 * Receives the user's own comment info.
 */
public interface CommentSelfInfoCallBack {
    void getCallBack(CommentSelfInfo commentSelfInfo);
}
