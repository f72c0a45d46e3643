/*
 * Pairs a presenter that loads a special list by id and optional type with a view that receives
 * either the loaded data or a bare failure signal.
 */
package com.cyberia.game.ui.home.data;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.ui.home.bean.SpecialListBean;

public interface SpecialContract {
    abstract class Presenter extends BasePresenter<SpecialContract.View> {

        public abstract void getSpecialList(String id, String type);
    }


    interface View extends BaseView {

        void getSpecialListSuccess(SpecialListBean data);

        void getSpecialListFail();
    }
}
