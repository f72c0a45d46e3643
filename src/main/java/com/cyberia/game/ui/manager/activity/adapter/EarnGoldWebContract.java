/*
 * Pairs a view that receives either the earn-gold result or a failure signal with a presenter
 * whose getEarnGold starts the request.
 */
package com.cyberia.game.ui.manager.activity.adapter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.EarnGoldBean;

public interface EarnGoldWebContract {
    interface View extends BaseView {
        void getEarnGoldSuccess(EarnGoldBean earnGoldBean);

        void getEarnGoldFail();
    }

    abstract static class Presenter extends BasePresenter<View> {
        public abstract void getEarnGold();
    }
}
