/*
 * Requests one news article's details for the signed-in member and hands them to the view.
 * getDetail puts the member id from DataUtil and the news id into a JSON object and posts it as a
 * UTF-8 JSON body to Api.getDefault().getNewsDetail. The call is registered with mRxManage, which
 * tracks the subscription for the presenter. A successful response passes its data to
 * getDetailSuccess, and any error calls getDetailFail without the message.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.NewsDetailInfo;
import com.cyberia.game.ui.manager.contract.NewsDetailContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailPresenter extends NewsDetailContract.Presenter {

    @Override
    public void getDetail(String newsId) {
        JSONObject js = new JSONObject();
        try {
            // If a put throws JSONException, the stack trace is printed and the request still goes
            // out with whatever keys were added before the failure.
            js.put("member_id", DataUtil.getUserId(mContext));
            js.put("news_id", newsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                js.toString());

        mRxManage.addSubscription(Api.getDefault().getNewsDetail(body),
                new RxSubscriber<BaseResponse<NewsDetailInfo>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<NewsDetailInfo> response) {
                        mView.getDetailSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getDetailFail();
                    }
                });
    }
}
