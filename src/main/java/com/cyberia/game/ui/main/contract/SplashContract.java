/*
 * Declares a splash contract where the presenter requests the splash ad, and the view gets an
 * IndexBannerInfo on success or a parameterless fail call.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.IndexBannerInfo;

public interface SplashContract {
    abstract class Presenter extends BasePresenter<SplashContract.View> {
        public abstract void getSplashAD();
    }

    interface View extends BaseView {
        void getSplashADSuccess(IndexBannerInfo kaifu);
        void getSplashADFail();
    }
}
