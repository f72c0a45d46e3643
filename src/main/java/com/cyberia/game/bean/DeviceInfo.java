/*
 * Holds a device id and a tag string whose getters turn null into "", so callers can use the
 * results without null checks; the setters store null as given.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

    private String deviceId;
    private String deviceTags;

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceTags() {
        return deviceTags == null ? "" : deviceTags;
    }

    public void setDeviceTags(String deviceTags) {
        this.deviceTags = deviceTags;
    }
}
