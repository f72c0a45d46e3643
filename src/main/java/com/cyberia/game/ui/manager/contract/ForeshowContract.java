package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;

/**
 * Upcoming games: the reservable list, the member's reserved list, reserve and cancel.
 */
public interface ForeshowContract {
    abstract class Presenter extends BasePresenter<ForeshowContract.View> {
        public abstract void getreservedGames(int gameType, String orderBy, String order, Pagination page);

        public abstract void getreserveGames(int gameType, String orderBy, String order, Pagination page);

        public abstract void getreserveGame(String gameId, String type);

        public abstract void getcancelReserveGame(String gameId, String type);
    }

    interface View extends BaseView {
        void getreservedGamesSuccess(int gameType, GameInfo gameInfo);

        void getreservedGamesFail();

        void getreserveGamesSuccess(int gameType, GameInfo gameInfo);

        void getreserveGamesFail();

        void getreserveGameSuccess();

        void getreserveGameFail();

        void getcancelReserveGameSuccess();

        void getcancelReserveGameFail();
    }
}
