package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns GoldsInfo.
 */
public class GoldsInfo implements Serializable {

    private List<PointsInfo.UserDetailedListBean> gold_list;
    private PaginatedBean paginated;

    public List<PointsInfo.UserDetailedListBean> getGold_list() {
        return gold_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }
}
