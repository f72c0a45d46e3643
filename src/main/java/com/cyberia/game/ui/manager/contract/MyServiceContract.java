package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.ServiceInfo;

/**
 * Presenter and view pair that load the customer-service contacts.
 */
public interface MyServiceContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getContact();
    }

    interface View extends BaseView {
        void getContactSuccess(ServiceInfo result);

        void getContactFail();
    }
}
