package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns PointsInfo.
 */
public class PointsInfo implements Serializable {

    private List<UserDetailedListBean> userDetailedList;
    private PaginatedBean paginated;

    public List<UserDetailedListBean> getUserDetailedList() {
        return userDetailedList;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public static class UserDetailedListBean implements Serializable {
        private String remarks;
        private String num;
        private String create_time;

        public String getRemarks() {
            return remarks;
        }

        public String getNum() {
            return num;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
