/*
 * Pairs a Presenter with a single paged request for the FLSQ list with a View that receives a
 * RebatedInfo on success or a failure callback.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RebatedInfo;

public interface FlsqAlreadyViewContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getFlsqList(Pagination pagination);

    }

    interface View extends BaseView {
        void getFlsqListSuccess(RebatedInfo result);
        void getFlsqListFail();
    }

}
