/*
 * Drives a game's question-and-answer screen through four JSON POSTs, each tagged with a member
 * id. Two of them list paged questions for a game and paged answers for a question, reporting to
 * paired success and failure methods on the view. The other two submit a new question or answer.
 * These ignore the response body and only invoke the caller's `CommonCallBack` on success. The
 * list calls pass the caller's `isLoading` flag straight to the subscriber, while the submit calls
 * always pass `true`.
 */
package com.cyberia.game.ui.main.presenter;

import android.text.TextUtils;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.contract.GameAnswerContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GameAnswerPresenter extends GameAnswerContract.Presenter {
    @Override
    public void getQuestionsList(String game_id, Pagination pagination,boolean isLoading) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("game_id", game_id);
            // `pagination` must be non-null; a `NullPointerException` from `getPageInfo()` is not
            // caught by the `JSONException` handler.
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getQuestionsList(body),
                new RxSubscriber<BaseResponse<GameAnswerInfo>>(mContext, isLoading) {
                    @Override
                    protected void _onNext(BaseResponse<GameAnswerInfo> answerBaseResponse) {
                        mView.getQuestionsListSuccess(answerBaseResponse.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getQuestionsListFail();
                    }
                });
    }

    @Override
    public void submitQuestion(String content,String gameId,CommonCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("game_id",gameId);
            jsonObject.put("question",content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().addAnswerComment(body),
                new RxSubscriber<BaseResponse<GameAnswerInfo>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<GameAnswerInfo> answerBaseResponse) {
                        // The returned `GameAnswerInfo` is discarded; the callback only signals
                        // that the server accepted the question.
                        callBack.getCallBack();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void getAnswersList(String question_id, Pagination pagination,boolean isLoading,String member_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // `TextUtils.isEmpty` treats null and "" alike. Either one falls back to the logged-in
            // user's id, so an explicit id lets the caller request answers on behalf of another
            // member.
            if(!TextUtils.isEmpty(member_id)){
                jsonObject.put("member_id", member_id);
            }else{
                jsonObject.put("member_id", DataUtil.getUserId(mContext));
            }

            jsonObject.put("question_id", question_id);
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getAnswers(body),
                new RxSubscriber<BaseResponse<GameAnswerInfo>>(mContext, isLoading) {
                    @Override
                    protected void _onNext(BaseResponse<GameAnswerInfo> answerBaseResponse) {
                        mView.getAnswersSuccess(answerBaseResponse.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getAnswersFail();
                    }
                });
    }

    @Override
    public void submitAnswer(String content,String questionId,CommonCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("content",content);
            jsonObject.put("question_id",questionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().submitAnswer(body),
                new RxSubscriber<BaseResponse<GameAnswerInfo>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<GameAnswerInfo> answerBaseResponse) {
                        // Like `submitQuestion`, only success is reported, and the response data
                        // is not passed on.
                        callBack.getCallBack();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
