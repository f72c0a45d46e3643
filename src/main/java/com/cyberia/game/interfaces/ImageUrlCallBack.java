package com.cyberia.game.interfaces;

import com.cyberia.game.bean.ObjectInfo;

/**
 * Receives the uploaded image info.
 */
public interface ImageUrlCallBack {
    void getCallBack(ObjectInfo url);
}
