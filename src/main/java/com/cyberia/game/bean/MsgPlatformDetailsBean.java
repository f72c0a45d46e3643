package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns MsgPlatformDetailsBean.
 */
public class MsgPlatformDetailsBean implements Serializable {

}
