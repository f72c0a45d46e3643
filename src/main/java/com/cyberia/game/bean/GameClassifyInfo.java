package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns GameClassifyInfo.
 */
public class GameClassifyInfo implements Serializable {

}
