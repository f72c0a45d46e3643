package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns IndexBannerInfo.
 */
public class IndexBannerInfo implements Serializable {

}
