package com.cyberia.game.interfaces;

import com.cyberia.game.bean.HomeListBean;

/**
 * Receives the home game list.
 */
public interface HomeListBack {
    void getCallBack(HomeListBean homeListBean);
}
