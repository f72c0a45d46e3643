/*
 * Holds one page of xh_list entries, each an xh_id, xh_username and xh_alias, together with its
 * own PaginatedBean of total, count and more. Unlike the VouchersInfo types, none of these classes
 * is Serializable.
 */
package com.cyberia.game.bean;

import java.util.List;

public class XHUserNameInfo {

    private PaginatedBean paginated;
    private List<XhListBean> xh_list;

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    public List<XhListBean> getXh_list() {
        return xh_list;
    }

    public void setXh_list(List<XhListBean> xh_list) {
        this.xh_list = xh_list;
    }

    /**
     * A different type from VouchersInfo.PaginatedBean despite the same name: here count is an int
     * rather than a String, and count and more default to 0.
     */
    public static class PaginatedBean {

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

    /**
     * One xh_list entry, three String fields with plain accessors and no fallbacks.
     */
    public static class XhListBean {

        private String xh_id;
        private String xh_username;
        private String xh_alias;

        public String getXh_id() {
            return xh_id;
        }

        public void setXh_id(String xh_id) {
            this.xh_id = xh_id;
        }

        public String getXh_username() {
            return xh_username;
        }

        public void setXh_username(String xh_username) {
            this.xh_username = xh_username;
        }

        public String getXh_alias() {
            return xh_alias;
        }

        public void setXh_alias(String xh_alias) {
            this.xh_alias = xh_alias;
        }
    }
}
