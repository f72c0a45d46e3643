// Stand-in for ByteDance AppLog (com.bytedance.applog.InitConfig): the settings AppLog.init takes.
// Plain stand-in: it only keeps the values.
package com.bytedance.applog;

public class InitConfig {

    private final String aid;
    private final String channel;
    private int uriConfig;
    private boolean imeiEnable;
    private boolean autoTrackEnabled;
    private boolean logEnable;
    private boolean enablePlay;
    private boolean macEnable;
    private boolean serialNumberEnable;
    private boolean autoStart = true;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAid() {
        return aid;
    }

    public String getChannel() {
        return channel;
    }

    public boolean autoStart() {
        return autoStart;
    }

    public InitConfig setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
        return this;
    }

    public InitConfig setImeiEnable(boolean imeiEnable) {
        this.imeiEnable = imeiEnable;
        return this;
    }

    public InitConfig setAutoTrackEnabled(boolean autoTrackEnabled) {
        this.autoTrackEnabled = autoTrackEnabled;
        return this;
    }

    public InitConfig setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
        return this;
    }

    public InitConfig setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
        return this;
    }

    public InitConfig setMacEnable(boolean macEnable) {
        this.macEnable = macEnable;
        return this;
    }

    public InitConfig setSerialNumberEnable(boolean serialNumberEnable) {
        this.serialNumberEnable = serialNumberEnable;
        return this;
    }

    public InitConfig setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }
}
