package com.cyberia.game.ui.fragment.jifen.daijin;

import com.cyberia.game.bean.PaginatedBean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns PlatListBean.
 */
public class PlatListBean implements Serializable {

    private List<PtbListBean> ptbList;
    private PaginatedBean paginated;

    public List<PtbListBean> getPtbList() {
        return ptbList;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public static class PtbListBean implements Serializable {
        private String goods_price;
        private String flb_num;
        private String g_id;

        public String getGoods_price() {
            return goods_price;
        }

        public String getFlb_num() {
            return flb_num;
        }

        public String getG_id() {
            return g_id;
        }
    }
}
