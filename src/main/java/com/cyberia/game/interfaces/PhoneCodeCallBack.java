package com.cyberia.game.interfaces;

import com.cyberia.game.bean.VerifyCodeInfo;

/**
 * Receives the answer to a verification code request.
 */
public interface PhoneCodeCallBack {
    void getCallBack(VerifyCodeInfo info);
}
