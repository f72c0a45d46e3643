package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns SelectQufuBean.
 */
public class SelectQufuBean implements Serializable {

    private String zonename;
    private List<RoinfoBean> roinfo;

    public String getZonename() {
        return zonename;
    }

    public List<RoinfoBean> getRoinfo() {
        return roinfo;
    }

    public static class RoinfoBean implements Serializable {
        private String rolename;

        public String getRolename() {
            return rolename;
        }
    }
}
