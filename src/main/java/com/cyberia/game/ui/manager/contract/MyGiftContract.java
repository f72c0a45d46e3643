package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.MyGiftInfo;
import com.cyberia.game.bean.Pagination;

/**
 * Contract between the my-gifts screen and its presenter.
 */
public interface MyGiftContract {

    interface View extends BaseView {
        void getGiftListSuccess(MyGiftInfo myGiftInfo);

        void getGiftListFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGiftList(String searchKey, Pagination pagination);
    }
}
