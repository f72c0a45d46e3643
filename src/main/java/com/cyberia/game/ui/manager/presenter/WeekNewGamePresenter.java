/*
 * Fetches one page of the weekly top-games list. The request body holds only the pagination info,
 * with no member id, and the WeekTopBean data or a failure is passed to mView.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.WeekTopBean;
import com.cyberia.game.ui.manager.contract.WeekNewGameContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WeekNewGamePresenter extends WeekNewGameContract.Presenter {
    @Override
    public void getoneWeekGameTopGame(Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        // The call is registered with mRxManage with false as the subscriber's second argument,
        // and on error the message is not forwarded, only the failure callback is called.
        mRxManage.addSubscription(Api.getDefault().oneWeekGameTop(body), new RxSubscriber<BaseResponse<WeekTopBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<WeekTopBean> baseResponse) {
                mView.getoneWeekGameTopSuccess(baseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getoneWeekGameTopFail();
            }
        });
    }
}
