/*
 * Loads four lists for a member's personal page: recently played games, comments, questions and
 * answers. Each method posts a member id and pagination.getPageInfo() to its own endpoint and
 * sends the data to a list-specific success callback. Every failure goes to the shared
 * getListFail, so that callback alone does not say which list failed. The member id comes from the
 * caller, except in getMyQuestionsList, which falls back to the signed-in user when no id is
 * given.
 */
package com.cyberia.game.ui.manager.presenter;

import android.text.TextUtils;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.MyQuestionInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.SelfPageContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfPagePresenter extends SelfPageContract.Presenter {

    @Override
    public void getMyGameList(String memberId, Pagination pagination) {
        JSONObject js = new JSONObject();
        try {
            js.put("member_id", memberId);
            js.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                js.toString());
        // The games come from the getRecentlyGameList endpoint and are reported to
        // getMyGameListSuccess.
        mRxManage.addSubscription(Api.getDefault().getRecentlyGameList(body),
                new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<GameInfo> response) {
                        mView.getMyGameListSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getListFail();
                    }
                });
    }

    @Override
    public void getMyCommentList(String memberId, Pagination pagination) {
        JSONObject js = new JSONObject();
        try {
            js.put("member_id", memberId);
            js.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                js.toString());
        mRxManage.addSubscription(Api.getDefault().getMyCommentList(body),
                new RxSubscriber<BaseResponse<CommentInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<CommentInfo> response) {
                        mView.getMyCommentListSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getListFail();
                    }
                });
    }

    @Override
    public void getMyQuestionsList(Pagination pagination, boolean isOtherMember, String memberId) {
        JSONObject js = new JSONObject();
        try {
            // TextUtils.isEmpty is true for null or a zero-length id, and in that case the stored
            // DataUtil id is sent instead. A non-empty id, such as another member's, is used as
            // is.
            if (!TextUtils.isEmpty(memberId)) {
                js.put("member_id", memberId);
            } else {
                js.put("member_id", DataUtil.getUserId(mContext));
            }
            js.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                js.toString());
        mRxManage.addSubscription(Api.getDefault().getMyQuestions(body),
                new RxSubscriber<BaseResponse<MyQuestionInfo>>(mContext, isOtherMember) {
                    @Override
                    protected void _onNext(BaseResponse<MyQuestionInfo> response) {
                        mView.getMyQuestionsListSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getListFail();
                    }
                });
    }

    @Override
    public void getMyAnswersList(Pagination pagination, boolean isOtherMember, String memberId) {
        JSONObject js = new JSONObject();
        try {
            // Unlike getMyQuestionsList, a missing memberId is not replaced here, and a null value
            // drops the member_id key from the body.
            js.put("member_id", memberId);
            js.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                js.toString());
        // Answers are parsed into the same MyQuestionInfo type as questions but are reported
        // through getMyAnswersListSuccess.
        mRxManage.addSubscription(Api.getDefault().getMyAnswers(body),
                new RxSubscriber<BaseResponse<MyQuestionInfo>>(mContext, isOtherMember) {
                    @Override
                    protected void _onNext(BaseResponse<MyQuestionInfo> response) {
                        mView.getMyAnswersListSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getListFail();
                    }
                });
    }
}
