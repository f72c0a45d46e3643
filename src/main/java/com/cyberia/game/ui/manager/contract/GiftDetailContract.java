package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GiftDetailInfo;

/**
 * Contract between the gift detail screen and its presenter.
 */
public interface GiftDetailContract {

    interface View extends BaseView {
        void getDetailSuccess(GiftDetailInfo giftDetailInfo);

        void getDetailFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getDetail(String giftId);
    }
}
