package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Paging state the server returns with a list: the total, the page size, and more == 1 while
 * further pages remain.
 */
public class PaginatedBean implements Serializable {

    private String total;
    private int count;
    private int more;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMore() {
        return more;
    }

    public void setMore(int more) {
        this.more = more;
    }
}
