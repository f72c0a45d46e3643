/*
 * Fetches one gift's details for the current member. It posts member_id and gift_id as JSON to the
 * gift detail endpoint, then passes the GiftDetailInfo to getDetailSuccess, or calls getDetailFail
 * on error.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GiftDetailInfo;
import com.cyberia.game.ui.manager.contract.GiftDetailContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftDetailPresenter extends GiftDetailContract.Presenter {
    /**
     * giftId goes into the body as given. If a put throws, the exception is only printed and the
     * request still goes out, possibly without gift_id. true is passed as the subscriber's second
     * argument.
     */
    @Override
    public void getDetail(String giftId) {
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("gift_id", giftId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getGiftDetail(body), new RxSubscriber<BaseResponse<GiftDetailInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<GiftDetailInfo> response) {
                mView.getDetailSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getDetailFail();
            }
        });
    }
}
