/*
 * Contract pairing the points view with its presenter: the presenter's getList fetches a gift list
 * and reports back to the view through getListSuccess with the data, or through getListFail.
 */
package com.cyberia.game.ui.main.activity.jifen.me;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.Pagination;

public interface PointsMeContract {

    interface View extends BaseView {
        void getListSuccess(MeGiftsInfo info);

        void getListFail();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getList(boolean loading, Pagination pagination);

    }

}
