package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns MsgPlatformDetailsBean.
 */
public class MsgPlatformDetailsBean implements Serializable {
    private String title;
    private String content;
    private String notice_time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getNotice_time() {
        return notice_time;
    }

}
