package com.cyberia.game.ui.user.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.LoginInfo;

/**
 * Presenter and view pair for the login screen (account and password).
 */
public interface LoginContract {

    interface View extends BaseView {
        void loginSuccess(LoginInfo loginInfo);

        void loginFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void login(String mobile, String password, String username);
    }
}
