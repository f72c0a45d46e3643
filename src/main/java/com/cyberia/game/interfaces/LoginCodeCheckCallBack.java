/*
 * Single-method callback that passes a LoginCheckInfo result to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.LoginCheckInfo;

public interface LoginCodeCheckCallBack {
    void getCallBack(LoginCheckInfo loginCheckInfo);
}
