/*
 * Single-method callback that hands an OpenPageAdvInfo object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.OpenPageAdvInfo;

public interface OpenPageAdv {
    void getCallBack(OpenPageAdvInfo openPageAdvInfo);
}
