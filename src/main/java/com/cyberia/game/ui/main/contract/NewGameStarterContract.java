/*
 * Declares a starter list contract: the presenter loads one page of starter games from a
 * Pagination, and the view receives a NewGameStarterBean on success or a parameterless fail call.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.NewGameStarterBean;
import com.cyberia.game.bean.Pagination;

public interface NewGameStarterContract {
    abstract class StarterPresenter extends BasePresenter<NewGameStarterContract.StarterView> {
        public abstract void getStarterListData(Pagination pagination);
    }

    interface StarterView extends BaseView {
        void getStarterListDataSuccess(NewGameStarterBean bean);
        void getStarterListDataFail();
    }
}
