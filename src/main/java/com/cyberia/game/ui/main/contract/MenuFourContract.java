/*
 * Declares a presenter that loads banner data and a view that receives it as a List of
 * MineBannerBean on success, or a parameterless failure call.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.MineBannerBean;

import java.util.List;

public interface MenuFourContract{
    abstract class Presenter extends BasePresenter<MenuFourContract.View> {
        public abstract void getBannerListData();

    }

    interface View extends BaseView {
        void getBannerListDataSuccess(List<MineBannerBean> mineBannerBeans);
        void getBannerListDataFail();
    }
}
