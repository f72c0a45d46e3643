package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.WeekTopBean;

/**
 * The top of the week's new games.
 */
public interface WeekNewGameContract {
    abstract class Presenter extends BasePresenter<WeekNewGameContract.View> {
        public abstract void getoneWeekGameTopGame(Pagination pagination);
    }

    interface View extends BaseView {
        void getoneWeekGameTopSuccess(WeekTopBean info);

        void getoneWeekGameTopFail();
    }
}
