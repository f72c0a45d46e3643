/*
 * Loads a comment and its replies for a detail screen: getCommentDetail fetches the comment by id,
 * and getCommentList fetches one page of replies to it by comment_id. Both include the current
 * member_id, post a JSON body through Api, register with the inherited mRxManage and call the
 * view's success or failure callback.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.ReplyDetailInfo;
import com.cyberia.game.ui.manager.contract.GameCommentDetailContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GameCommentDetailPresenter extends GameCommentDetailContract.Presenter {
    @Override
    public void getCommentList(String id, Pagination page) {
        JSONObject jsApplyDataItems = new JSONObject();
        try {
            jsApplyDataItems.put("member_id", DataUtil.getUserId(mContext));
            // The comment is keyed as comment_id here but as id in getCommentDetail, so each
            // endpoint gets the key it reads.
            jsApplyDataItems.put("comment_id",id);
            jsApplyDataItems.put("pagination",page.getPageInfo());
        } catch (JSONException e) {
            // Errors while building the body are only printed; the request still goes out.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsApplyDataItems.toString());

        mRxManage.addSubscription(Api.getDefault().getCommentListForComment(body), new RxSubscriber<BaseResponse<ReplyDetailInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<ReplyDetailInfo> response) {
                // Only the comment list inside ReplyDetailInfo is passed on; response.data must be
                // non-null or this call throws.
                mView.getCommentListSuccess(response.data.getComment_list());
            }

            @Override
            protected void _onError(String message) {
                mView.getCommentListFail();
            }
        });
    }

    @Override
    public void getCommentDetail(String id) {
        JSONObject jsApplyDataItems = new JSONObject();
        try {
            jsApplyDataItems.put("member_id", DataUtil.getUserId(mContext));
            jsApplyDataItems.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsApplyDataItems.toString());


        // Unlike the reply list, this request passes true as RxSubscriber's second argument.
        mRxManage.addSubscription(Api.getDefault().getCommentDetail(body), new RxSubscriber<BaseResponse<CommentDetailBean>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<CommentDetailBean> response) {
                mView.getCommentSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getCommentDetailFail();
            }
        });
    }
}
