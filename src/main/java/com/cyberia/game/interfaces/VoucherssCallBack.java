/*
 * Single-method callback that hands a DJJInfo object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.DJJInfo;

public interface VoucherssCallBack {
    void getCallBack(DJJInfo djjInfo);
}
