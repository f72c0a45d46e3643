/*
 * Declares a reservation contract in which the presenter loads a paginated reserve list, and
 * reserves or cancels a game by label and user id. Each of the three actions maps to its own
 * success and fail view method.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.NewGameReserveBean;
import com.cyberia.game.bean.Pagination;

public interface NewGameReserveContract {
    abstract class ReservePresenter extends BasePresenter<NewGameReserveContract.ReserveView> {
        public abstract void getReserveListData(Pagination pagination);
        public abstract void getreserveGame(String lable,String userid);
        public abstract void getcancelReserveGame(String lable,String userid);
    }

    interface ReserveView extends BaseView {
        /**
         * The reserve list result arrives through methods named getStarterListData, carrying a
         * NewGameReserveBean.
         */
        void getStarterListDataSuccess(NewGameReserveBean bean);
        void getStarterListDataFail();
        void getreserveGameSuccess();
        void getreserveGameFail();
        void getcancelReserveGameSuccess();
        void getcancelReserveGameFail();
    }
}
