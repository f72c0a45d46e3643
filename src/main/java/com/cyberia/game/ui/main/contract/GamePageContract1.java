/*
 * Declares a presenter and view pair for a game page. One request loads game types and another
 * loads games for a page, box key and label key. Results return through success callbacks carrying
 * ClassifyInfo or GameInfo, with separate parameterless fail methods.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;

public interface GamePageContract1 {
    abstract class Presenter extends BasePresenter<GamePageContract1.View> {
        public abstract void getGameTypeListData();
        public abstract void getGameListData(int page,String boxKey, String labelKey, Pagination pagination);

    }

    interface View extends BaseView {
        void getGameTypeListDataSuccess(ClassifyInfo classifyInfo);
        void getGameTypeListDataFail();
        void getGameListDataSuccess(GameInfo gameInfo);
        void getGameListDataFail();

    }
}
