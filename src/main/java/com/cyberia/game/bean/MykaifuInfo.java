/*
 * Holds three plain String fields with getters and setters, each null until set; starttime is kept
 * as text, so parsing it as a time is left to the caller.
 */
package com.cyberia.game.bean;

public class MykaifuInfo {

    private String kaifuid;
    private String kaifuname;
    private String starttime;

    public String getKaifuid() {
        return kaifuid;
    }

    public void setKaifuid(String kaifuid) {
        this.kaifuid = kaifuid;
    }

    public String getKaifuname() {
        return kaifuname;
    }

    public void setKaifuname(String kaifuname) {
        this.kaifuname = kaifuname;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }
}
