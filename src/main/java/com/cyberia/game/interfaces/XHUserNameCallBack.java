package com.cyberia.game.interfaces;

import com.cyberia.game.bean.XHUserNameInfo;

/**
 * Receives the chosen small-account (xiaohao).
 */
public interface XHUserNameCallBack {
    void getCallBack(XHUserNameInfo.XhListBean xhListBean);
}
