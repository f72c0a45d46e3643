/*
 * Declares a ranking presenter that loads games by an int box key and a Pagination, and a view
 * that receives a GameInfo on success or a parameterless call on failure.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;

public interface GameRankingListContract {
    abstract class Presenter extends BasePresenter<GameRankingListContract.View> {
        public abstract void getGameList(int boxKey, Pagination pagination);

    }

    interface View extends BaseView {
        void getGameListSuccess(GameInfo gameInfo);
        void getGameListFail();

    }
}
