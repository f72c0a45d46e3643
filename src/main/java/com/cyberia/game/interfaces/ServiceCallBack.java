package com.cyberia.game.interfaces;

import com.cyberia.game.bean.ServiceInfo;

/**
 * Receives the customer service info.
 */
public interface ServiceCallBack {
    void getCallBack(ServiceInfo serviceInfo);
}
