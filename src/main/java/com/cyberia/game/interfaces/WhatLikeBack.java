package com.cyberia.game.interfaces;

import com.cyberia.game.bean.WhatLikeBean;

/**
 * Receives the 'you may like' list.
 */
public interface WhatLikeBack {
    void getCallBack(WhatLikeBean whatLikeBean);
}
