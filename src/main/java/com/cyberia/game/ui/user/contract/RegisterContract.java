package com.cyberia.game.ui.user.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.VerifyCodeInfo;

/**
 * Presenter and view pair for the register screen (user name, or phone with an SMS code).
 */
public interface RegisterContract {

    interface View extends BaseView {
        void registerSuccess();

        void registerFail();

        void getVerifyCodeSuccess(VerifyCodeInfo data);

        void getVerifyCode();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getVerifyCode(String mobile);

        public abstract void register(String mobile, String password, String username, String code);
    }
}
