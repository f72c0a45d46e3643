/*
 * Declares a customer-service contract with two requests, getKefu taking an isShow flag and
 * getWechat taking none. Both deliver a KefuInfo to their own success callback or call a matching
 * fail method.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.KefuInfo;

public interface ServiceContract {
    abstract class Presenter extends BasePresenter<ServiceContract.View> {
        public abstract void getKefu(boolean isShow);
        public abstract void getWechat();

    }

    interface View extends BaseView {
        void getKefuSuccess(KefuInfo kefuInfo);
        void getKefuFail();
        void getWechatSuccess(KefuInfo kefuInfo);
        void getWechatFaild();

    }
}
