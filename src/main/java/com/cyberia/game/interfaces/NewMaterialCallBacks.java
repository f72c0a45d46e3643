package com.cyberia.game.interfaces;

import com.cyberia.game.bean.HomePageNewMaterialInfo;

/**
 * Receives the home page material info.
 */
public interface NewMaterialCallBacks {
    void getCallBack(HomePageNewMaterialInfo info);
}
