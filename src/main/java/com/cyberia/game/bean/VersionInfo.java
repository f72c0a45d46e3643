package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns VersionInfo.
 */
public class VersionInfo implements Serializable {

    private String version_code;
    private String update_content;
    private String version_name;
    private String down_url;

    public String getVersion_code() {
        return version_code;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getDown_url() {
        return down_url;
    }
}
