/*
 * Pairs a Presenter with four paged requests for the user's comments, games, questions and answers
 * with a View that has one success callback for each. All four requests share a single
 * getListFail.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.MyQuestionInfo;
import com.cyberia.game.bean.Pagination;

public interface SelfPageContract {


    abstract class Presenter extends BasePresenter<View> {
        public abstract void getMyCommentList(String type, Pagination pagination);

        public abstract void getMyGameList(String type, Pagination pagination);

        /**
         * Takes the Pagination first and then isRefresh and isnew, unlike the comment and game
         * calls, which take a type string first.
         */
        public abstract void getMyQuestionsList(Pagination pagination, boolean isRefresh, String isnew);

        public abstract void getMyAnswersList(Pagination pagination, boolean isRefresh, String isnew);

    }

    interface View extends BaseView {
        void getListFail();

        void getMyCommentListSuccess(CommentInfo result);

        void getMyGameListSuccess(GameInfo result);

        void getMyQuestionsListSuccess(MyQuestionInfo myQuestionInfo);

        /**
         * Receives the same MyQuestionInfo type as the questions callback.
         */
        void getMyAnswersListSuccess(MyQuestionInfo myQuestionInfo);


    }


}
