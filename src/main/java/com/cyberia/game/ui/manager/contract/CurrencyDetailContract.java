/*
 * Pairs a Presenter with two paged list requests, a general list and a recharge list, with a View
 * that receives ChargeInfo or RechargeInfo. The View declares only one failure callback,
 * getListFail.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.ChargeInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RechargeInfo;

public interface CurrencyDetailContract {

    abstract class Presenter extends BasePresenter<CurrencyDetailContract.View> {

        public abstract void getList(Pagination pagination);

        public abstract void getRechargeList(Pagination pagination);

    }

    interface View extends BaseView {
        void getListFail();

        /**
         * Receives a ChargeInfo, while the recharge callback below takes the separate RechargeInfo
         * type.
         */
        void getListSuccess(ChargeInfo changeInfo);

        void getRechargeListSuccess(RechargeInfo rechargeInfo);
    }


}
