/*
 * Declares the view and presenter pair for the category screen. The presenter runs two requests,
 * one for the category list and one for a page of games. Each result comes back through a matching
 * success or failure callback.
 */
package com.cyberia.game.ui.classfiy.http;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.Classify;
import com.cyberia.game.ui.classfiy.bean.ClassifyGameInfo;

import java.util.List;

public interface ClassesifyContract {

    interface View extends BaseView {
        void getAppCategorizeSuccess(List<Classify> mlist);

        void getAppCategorizeFail();

        void getAppCategorizeDataSuccess(ClassifyGameInfo data);

        void getAppCategorizeDataFail();

    }

    abstract class Presenter extends BasePresenter<ClassesifyContract.View> {
        public abstract void getAppCategorize();

        /**
         * The implementation sends all three values unchanged as strings in the JSON body.
         */
        public abstract void getAppCategorizeData(String categorize_id, String page, String categorize_type);
    }
}
