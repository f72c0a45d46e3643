/*
 * Pairs a Presenter with two getNewsList overloads, one with a position, with a View whose success
 * callback is overloaded the same way. The two overloads share one failure callback that carries
 * no position.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.bean.Pagination;

public interface NewsContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getNewsList(Pagination pagination);
        public abstract void getNewsList(int position,Pagination pagination);

    }

    interface View extends BaseView {
        void getNewsListSuccess(NewsInfo result);
        /**
         * Receives back the position given to the matching getNewsList overload.
         */
        void getNewsListSuccess(int position,NewsInfo result);
        void getNewsListFail();
    }

}
