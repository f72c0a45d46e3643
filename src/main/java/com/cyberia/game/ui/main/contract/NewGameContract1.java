/*
 * Declares a new-game banner contract whose presenter loads banner data and whose view gets a
 * NewGameBannerInfo on success or a parameterless fail call.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.NewGameBannerInfo;

public interface NewGameContract1 {
    abstract class NewGamePresenter extends BasePresenter<NewGameContract1.NewGameView> {
        public abstract void getBannerData();
    }

    interface NewGameView extends BaseView {
        void getBannerSuccess(NewGameBannerInfo bannerInfo);
        void getBannerFail();
    }
}
