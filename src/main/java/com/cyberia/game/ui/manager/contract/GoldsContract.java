package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GoldsInfo;
import com.cyberia.game.bean.Pagination;

/**
 * Contract between the gold-coin records screen and its presenter.
 */
public interface GoldsContract {

    interface View extends BaseView {
        void getListSuccess(GoldsInfo goldsInfo);

        void getListFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getList(boolean isLoading, Pagination pagination);
    }
}
