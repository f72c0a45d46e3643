/*
 * Declares the view-presenter pair for the pay screen. The presenter starts a pay request from a
 * type and an integer amount, and the view receives either the parsed result with that same type
 * echoed back or a failure call.
 */
package com.cyberia.game.ui.manager.activity.adapter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;

public interface PayWebContract {

    interface View extends BaseView {
        void getListFail();

        void getListSuccess(PayAipayWebBean data, String type);

        void getWeixinSuccess(PayWeiXinpayWebBean data, String type);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPay(String type, int amount);
        public abstract void getWeixinPay(String type, int amount);
    }
}
