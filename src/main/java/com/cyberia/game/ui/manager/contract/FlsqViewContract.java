/*
 * Pairs a Presenter with two paged requests, the FLSQ list and the FLZN list, with a View that has
 * a success and a failure callback for each. Success delivers CanRebateInfo and GuideInfo
 * respectively.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.CanRebateInfo;
import com.cyberia.game.bean.GuideInfo;
import com.cyberia.game.bean.Pagination;

public interface FlsqViewContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getFlsqList(Pagination pagination);
        public abstract void getFlznList(Pagination pagination);

    }

    interface View extends BaseView {
        void getFlsqListSuccess(CanRebateInfo result);
        void getFlsqListFail();
        void getFlznListSuccess(GuideInfo result);
        void getFlznListFail();
    }

}
