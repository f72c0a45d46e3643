package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GiftInfo;
import com.cyberia.game.bean.Pagination;

/**
 * Contract between the gift list tab and its presenter.
 */
public interface MenuThreeContract {

    interface View extends BaseView {
        void getGiftListSuccess(GiftInfo giftInfo);

        void getGiftListFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGiftList(String search, Pagination pagination);
    }
}
