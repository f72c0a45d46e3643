/*
 * Declares the search screen's presenter and view. The Presenter fetches recommended games, a
 * fallback list, a filtered and paged game list, a filtered KF list, classifications, and a repley
 * action by id. Each request has its own success and failure callback. The game and KF callbacks
 * also receive game_type, and only repley's callbacks carry no data.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.SearchGameInfo;

public interface SearchGameContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getRecommendGameList();
        public abstract void getNoDataGameList();
        public abstract void getGameList(int game_type, String name, int sd, String tag, Pagination pagination);
        /**
         * Unlike getGameList, this takes an isRefresh flag and no name filter.
         */
        public abstract void getKFList(boolean isRefresh,int game_type, int sd, String tag, Pagination pagination);
        public abstract void getClassifyGameList();
        public abstract void repleyGame(String id);

    }

    interface View extends BaseView {
        void getGameListSuccess(int game_type, GameInfo result);
        void getKFListSuccess(int game_type, KFInfo result);
        void getGameListFail();
        void getKFListFail();

        /**
         * Receives a SearchGameInfo, while the fallback list below is typed GameInfo.
         */
        void getRecommendGameListSuccess( SearchGameInfo result);
        void getRecommendGameListFail();
        void getNoDataGameListSuccess( GameInfo result);
        void getNoDataGameListFail();
        void getClassifyGameListSuccess(ClassifyInfo result);
        void getClassifyGameListFail();

        void repleySuccess();
        void repleyFail();
    }

}
