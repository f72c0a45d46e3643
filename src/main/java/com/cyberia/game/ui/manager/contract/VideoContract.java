package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;

/**
 * Presenter and view pair for the pages of game videos.
 */
public interface VideoContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void allGameVideoList(Pagination pagination);
    }

    interface View extends BaseView {
        void allGameVideoListSuccess(GameInfo gameInfos);

        void allGameVideoListFail();
    }
}
