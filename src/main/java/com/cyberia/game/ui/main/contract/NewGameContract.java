package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.GameInfoList;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecommendGameInfo;

import java.util.List;

/**
 * New games: the new-game list, the recommended list and the reservable list.
 */
public interface NewGameContract {
    abstract class Presenter extends BasePresenter<NewGameContract.View> {
        public abstract void getnewGames(Pagination pagination);

        public abstract void getRecommendGameList(Pagination pagination);

        public abstract void getreservedGames(int gameType, String gameClassifyId, String searchInfo, Pagination pagination);
    }

    interface View extends BaseView {
        void getnewGamesSuccess(GameInfoList gameInfoList);

        void getnewGamesFail();

        void getRecommendGameListSuccess(List<RecommendGameInfo.GameListBean> gameList);

        void getRecommendGameListFail();

        void getreservedGamesSuccess(int gameType, GameInfo gameInfo);

        void getreservedGamesFail();
    }
}
