/*
 * Pairs a Presenter that loads one platform message by pm_id with a View that receives a
 * MsgPlatformDetailsBean on success or a failure callback.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.MsgPlatformDetailsBean;

public interface MsgPlatformDetailsContract {


    abstract class Presenter extends BasePresenter<View> {


        public abstract void getMsgPlatformDetails(String pm_id);
    }

    interface View extends BaseView {
        void getDetailsSuccess(MsgPlatformDetailsBean result);

        void getDetailsFail();
    }


}
