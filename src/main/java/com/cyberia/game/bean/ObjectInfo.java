package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns ObjectInfo.
 */
public class ObjectInfo implements Serializable {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
