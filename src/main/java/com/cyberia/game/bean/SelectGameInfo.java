package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns SelectGameInfo.
 */
public class SelectGameInfo implements Serializable {
    private java.util.List<ListBean> list;

    public java.util.List<ListBean> getList() {
        return list;
    }


    public static class ListBean implements Serializable {
        private String gamename;
        private String gametype;
        private String gameid;

        public String getGamename() {
            return gamename;
        }

        public String getGametype() {
            return gametype;
        }

        public String getGameid() {
            return gameid;
        }
    }
}
