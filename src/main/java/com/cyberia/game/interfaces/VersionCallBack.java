package com.cyberia.game.interfaces;

import com.cyberia.game.bean.VersionInfo;

/**
 * Receives the version info.
 */
public interface VersionCallBack {
    void getCallBack(VersionInfo info);
}
