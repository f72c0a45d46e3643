/*
 * Pairs a Presenter that pages through vouchers and recently played games with a View that gets a
 * success or failure callback for each request. Both success callbacks receive a NewVoucherList.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.NewVoucherList;
import com.cyberia.game.bean.Pagination;

public interface BringStockCenterContract {


    abstract class Presenter extends BasePresenter<View> {


        public abstract void getVouchers(Pagination pagination);

        public abstract void getLatePlayGames(Pagination pagination);

    }

    interface View extends BaseView {
        void getGameDetailFail();

        /**
         * Takes the same NewVoucherList type that getLatePlayGamesSuccess receives.
         */
        void getGameDetailSuccess(NewVoucherList result);

        void getLatePlayGamesFail();

        void getLatePlayGamesSuccess(NewVoucherList result);
    }


}
