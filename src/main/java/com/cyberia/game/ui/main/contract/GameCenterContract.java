/*
 * Declares a presenter and view pair for a game center screen. The presenter requests either the
 * classify list or a filtered, paginated game list, and each request answers through its own
 * success or fail method on the view. The game list success also carries an int p beside the
 * GameInfo.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;

public interface GameCenterContract {
    abstract class Presenter extends BasePresenter<GameCenterContract.View> {
        public abstract void getClassifyGameList();
        public abstract void getGameList(int page,String boxKey, int sort, String labelKey, String labelValue,Pagination pagination, boolean isShowDialog);
    }

    interface View extends BaseView {

        void getClassifyGameListSuccess(ClassifyInfo classifyInfo);
        void getClassifyGameListFail();
        void getGameListFail();
        void getGameListSuccess(int p,GameInfo gameInfo);
    }
}
