package com.cyberia.game.ui.fragment.jifen.daijin;

import com.cyberia.game.bean.PaginatedBean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns VoucherList.
 */
public class VoucherList implements Serializable {

    private List<VoucherListBean> voucherList;
    private PaginatedBean paginated;

    public List<VoucherListBean> getVoucherList() {
        return voucherList;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public static class VoucherListBean implements Serializable {
        private String goods_price;
        private String v_id;
        private String valid_day;
        private String voucher_amount;
        private String voucher_meet_amount;
        private String surplus_num;
        private int surplus_converted_num;

        public String getGoods_price() {
            return goods_price;
        }

        public String getV_id() {
            return v_id;
        }

        public String getValid_day() {
            return valid_day;
        }

        public String getVoucher_amount() {
            return voucher_amount;
        }

        public String getVoucher_meet_amount() {
            return voucher_meet_amount;
        }

        public String getSurplus_num() {
            return surplus_num;
        }

        public int getSurplus_converted_num() {
            return surplus_converted_num;
        }

        public void setSurplus_converted_num(int surplus_converted_num) {
            this.surplus_converted_num = surplus_converted_num;
        }
    }
}
