/*
 * Declares a handpicked home contract with four presenter requests and their view callbacks. The
 * original and new home lists use different result beans, HomeListBean and HomeListBeanNew, each
 * with its own fail method. Notices arrive as a RecommendNoticeBean, and getHomeGameListTest has
 * no view method named after it.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.RecommendNoticeBean;
import com.cyberia.game.ui.home.bean.HomeListBeanNew;

public interface HandPickContract {
    abstract class Presenter extends BasePresenter<HandPickContract.View> {
        public abstract void getHomeGameList();
        public abstract void getHomeGameListTest();
        public abstract void getHomeNoticeList();
        public abstract void getHomeGameListNew();
    }

    interface View extends BaseView {
        void getHomeGameListSuccess(HomeListBean gameInfo);
        void getHomeGameListNewSuccess(HomeListBeanNew gameInfo);
        void getHomeGameListFail();
        void getHomeGameListNewFail();
        void getHomeNoticeListSuccess(RecommendNoticeBean gameInfo);
        void getHomeNoticeListFail();

    }
}
