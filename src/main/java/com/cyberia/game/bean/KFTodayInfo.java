package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server openings grouped under one opening time.
 */
public class KFTodayInfo implements Serializable {

    private String time;
    private List<KFInfo.KaifuListBean> kaifu_list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<KFInfo.KaifuListBean> getKaifu_list() {
        return kaifu_list;
    }

    public void setKaifu_list(List<KFInfo.KaifuListBean> kaifu_list) {
        this.kaifu_list = kaifu_list;
    }
}
