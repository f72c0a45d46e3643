package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommonCallBack;

/**
 * Presenter and view pair for a game's questions and answers: the question list, asking a
 * question, a question's answers and answering it.
 */
public interface GameAnswerContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getQuestionsList(String game_id, Pagination pagination, boolean isLoading);

        public abstract void submitQuestion(String content, String gameId, CommonCallBack callBack);

        public abstract void getAnswersList(String question_id, Pagination pagination, boolean isLoading, String member_id);

        public abstract void submitAnswer(String content, String questionId, CommonCallBack callBack);
    }

    interface View extends BaseView {
        void getQuestionsListSuccess(GameAnswerInfo reInfo);

        void getQuestionsListFail();

        void getAnswersSuccess(GameAnswerInfo reInfo);

        void getAnswersFail();
    }
}
