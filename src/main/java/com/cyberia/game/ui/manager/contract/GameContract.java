/*
 * Pairs a Presenter that fetches a paged game list filtered by type, name, sd and tag, and a
 * classification list for a client type, with a View that has success and failure callbacks for
 * both.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;

public interface GameContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getGameList(int game_type, String name, int sd, String tag, Pagination pagination);

        public abstract void getGameClassify(String client_type);
    }

    interface View extends BaseView {
        /**
         * Receives game_type along with the GameInfo, so the View can tell which type the result
         * belongs to.
         */
        void getGameListSuccess(int game_type, GameInfo info);

        void getGameListFail();

        void getGameClassifySuccess(ClassifyInfo info);

        void getGameClassifyFail();

    }

}
