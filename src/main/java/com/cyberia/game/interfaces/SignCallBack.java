package com.cyberia.game.interfaces;

import com.cyberia.game.bean.QianDaoBean;

/**
 * Receives the sign-in result.
 */
public interface SignCallBack {
    void getCallBack(QianDaoBean qianDaoBean);
}
