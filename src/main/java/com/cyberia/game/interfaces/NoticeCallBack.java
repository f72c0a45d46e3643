package com.cyberia.game.interfaces;

import com.cyberia.game.bean.NoticeInfo;

/**
 * Receives the notice info.
 */
public interface NoticeCallBack {
    void getCallBack(NoticeInfo noticeInfo);
}
