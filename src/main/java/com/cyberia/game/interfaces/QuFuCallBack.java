package com.cyberia.game.interfaces;

import java.util.List;
import com.cyberia.game.bean.SelectQufuBean;

/**
 * Receives the server (qufu) list.
 */
public interface QuFuCallBack {
    void getCallBack(List<SelectQufuBean> resultData);
}
