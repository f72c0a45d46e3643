package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.SelectGameInfo;

/**
 * Presenter and view pair for picking a game by name, one page at a time.
 */
public interface SelectGameContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSelectGame(Pagination pagination, String gameName);
    }

    interface View extends BaseView {
        void getSelectGameSuccess(SelectGameInfo result);

        void getSelectGameFail();
    }
}
