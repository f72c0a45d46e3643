package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.ReplyDetailBean;

import java.util.List;

/**
 * Presenter and view pair for one game comment and the paged replies under it.
 */
public interface GameCommentDetailContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCommentDetail(String id);

        public abstract void getCommentList(String id, Pagination page);
    }

    interface View extends BaseView {
        void getCommentSuccess(CommentDetailBean baen);

        void getCommentDetailFail();

        void getCommentListSuccess(List<ReplyDetailBean> beans);

        void getCommentListFail();
    }
}
