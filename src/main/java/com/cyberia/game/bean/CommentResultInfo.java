package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns CommentResultInfo.
 */
public class CommentResultInfo implements Serializable {

}
