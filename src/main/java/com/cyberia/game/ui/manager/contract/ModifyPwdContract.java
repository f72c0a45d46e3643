package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.LoginInfo;

/**
 * Presenter and view pair for changing the password of the logged-in member.
 */
public interface ModifyPwdContract {

    interface View extends BaseView {
        void modifySuccess(LoginInfo loginInfo);

        void modifyFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void modifyPwd(String oldPwd, String pwd);
    }
}
