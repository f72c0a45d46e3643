package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns MessageSuccessInfo.
 */
public class MessageSuccessInfo implements Serializable {

}
