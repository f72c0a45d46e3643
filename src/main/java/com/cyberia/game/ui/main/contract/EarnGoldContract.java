/*
 * Declares two independent requests, earn-gold data and a points game list filtered by mode, pay
 * type and ordering. Each request has its own success callback carrying its result bean and its
 * own parameterless fail callback.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.ui.user.bean.PointsGameListBean;

public interface EarnGoldContract {
    interface View extends BaseView{
        void getEarnGoldSuccess(EarnGoldBean mConfig);
        void getEarnGoldFail();
        void getGamesSuccess(PointsGameListBean mConfig);
        void getGamesFail();
    }

    abstract class  Presenter extends BasePresenter<View>{
        public abstract void getEarnGold();
        public abstract void getPointGames(String mode, String paytype, String orderby);
    }

}
