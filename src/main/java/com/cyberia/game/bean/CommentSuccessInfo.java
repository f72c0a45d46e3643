package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns CommentSuccessInfo.
 */
public class CommentSuccessInfo implements Serializable {

    private String id;

    public String getId() {
        return id;
    }
}
