package com.cyberia.game.ui.fragment.jifen.daijin;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.fragment.jifen.gifts.SendsGiftsInfo;

/**
 * Contract between the points-mall voucher and welfare-coin tabs and DaijinPresenter.
 */
public interface DaijinMeContract {

    interface View extends BaseView {
        /**
         * The platform-currency list (getList with a type other than 2, or getplatform).
         */
        void getListSuccess(PlatListBean platListBean);

        /**
         * The voucher list, asked for with getList type 2.
         */
        void getTypeListSuccess(VoucherList voucherList);

        /**
         * A voucher exchanged with points; position is the row passed to getDuihuan.
         */
        void getSendSuccess(SendsDaijinInfo daijinInfo, int position);

        /**
         * Points exchanged for platform or welfare coins.
         */
        void getPingtaiSuccess(SendsGiftsInfo sendsGiftsInfo);

        void getListFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getList(int type, Pagination pagination);

        public abstract void getplatform(int type, Pagination pagination);

        public abstract void getDuihuan(int type, String vId, int position);

        public abstract void getFuliBihuan(int type, String gId);
    }
}
