package com.cyberia.game.interfaces;

import com.cyberia.game.bean.MemberInfo;

/**
 * Receives the member info (null on failure where the caller says so).
 */
public interface MemberInfoCallBack {
    void getCallBack(MemberInfo memberInfo);
}
