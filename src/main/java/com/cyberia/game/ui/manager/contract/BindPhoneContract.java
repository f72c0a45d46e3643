package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.VerifyCodeInfo;

/**
 * Presenter and view pair for binding a phone number to the logged-in member.
 */
public interface BindPhoneContract {

    interface View extends BaseView {
        void getVerifyCodeSuccess(VerifyCodeInfo verifyCodeInfo);

        void getVerifyCode();

        void bindSuccess(LoginInfo loginInfo);

        void bindFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getVerifyCode(String phone);

        public abstract void bindPhone(String phone, String verifyCode);
    }
}
