/*
 * Pairs a points-list presenter with its view. The presenter loads one page for a given type and
 * pagination, and the view gets the result through one of two success callbacks or a failure
 * callback.
 */
package com.cyberia.game.ui.fragment.jifen;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.PointsInfo;

public interface GoldsMeContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getList(boolean showDialog,int type,Pagination pagination);
    }
    interface View extends BaseView {
        void getListSuccess(PointsInfo pointsInfo);
        void getListTypeSuccess(PointsInfo pointsInfo);
        void getListFail();

    }
}
