package com.cyberia.game.ui.user.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.VerifyCodeInfo;

/**
 * Presenter and view pair for resetting a password with an SMS code.
 */
public interface ForgetContract {

    interface View extends BaseView {
        void getVerifyCode();

        void getVerifyCodeSuccess(VerifyCodeInfo verifyCodeInfo);

        void forgetPwdCode();

        void forgetPwdSuccess(LoginInfo loginInfo);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getVerifyCode(String mobile);

        public abstract void forgetPwd(String mobile, String newpassword, String code);
    }
}
