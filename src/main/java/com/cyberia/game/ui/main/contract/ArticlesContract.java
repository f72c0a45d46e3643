/*
 * Pairs an articles presenter with its view: the presenter fetches articles filtered by a box key
 * and value and paged by a Pagination, optionally narrowed by a keyword, and the view receives an
 * ActivityInfo or a parameterless fail call.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.Pagination;

public interface ArticlesContract {
    abstract class Presenter extends BasePresenter<ArticlesContract.View> {
        public abstract void getarticles(String boxKey, String boxValue, Pagination pagination);
        public abstract void getarticles(String boxKey, String boxValue, Pagination pagination, String keyword);
    }

    interface View extends BaseView {
        void getarticlesSuccess(ActivityInfo activityInfo);
        void gearticlesFail();
    }
}
