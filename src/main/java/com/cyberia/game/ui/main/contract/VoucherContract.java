package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.VouchersInfo;

/**
 * Contract between the my-vouchers screen and its presenter.
 */
public interface VoucherContract {

    interface View extends BaseView {
        void getvouchersSuccess(VouchersInfo vouchersInfo);

        void getreceivedVouchersFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getvouchers(String is_expired, String is_used, int type, Pagination pagination);
    }
}
