/*
 * Declares two task requests, each taking a mode string. getTaskDataByName answers with a
 * NewTakBean and getTaskDataByName1 with a NewTask2Bean, through view callbacks whose names carry
 * the same 1 suffix.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.bean.NewTask2Bean;

public interface NewTaskContract {
    abstract class Presenter extends BasePresenter<NewTaskContract.View> {
        public abstract void getTaskDataByName(String mode);
        public abstract void getTaskDataByName1(String mode);
    }

    interface View extends BaseView {
        void getTaskDataByNameSuccess(NewTakBean mConfig);
        void getTaskDataByNameFail();
        void getTaskDataByNameSuccess1(NewTask2Bean mConfig);
        void getTaskDataByNameFail1();
    }
}
