package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.NewsDetailInfo;

/**
 * Presenter and view pair that load one news article.
 */
public interface NewsDetailContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getDetail(String newsId);
    }

    interface View extends BaseView {
        void getDetailSuccess(NewsDetailInfo info);

        void getDetailFail();
    }
}
