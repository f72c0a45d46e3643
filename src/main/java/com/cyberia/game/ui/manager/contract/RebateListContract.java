/*
 * Pairs a Presenter whose getActivitiesGroups takes a type string with a RebateView that receives
 * a RebateListBean on success or a failure callback.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.RebateListBean;

public interface RebateListContract {
    abstract class Presenter extends BasePresenter<RebateView> {
        public abstract void getActivitiesGroups(String type);

    }

    interface RebateView extends BaseView {

        void getRebateListDataSuccess(RebateListBean result);
        void getRebateListDataFail();

    }

}
