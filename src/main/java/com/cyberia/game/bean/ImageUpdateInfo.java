package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns ImageUpdateInfo.
 */
public class ImageUpdateInfo implements Serializable {

    private String image_info;

    public String getImage_info() {
        return image_info;
    }
}
