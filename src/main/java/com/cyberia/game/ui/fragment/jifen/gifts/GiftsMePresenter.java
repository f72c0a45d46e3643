/*
 * Builds JSON bodies carrying the current user's member id, posts them through Api and hands each
 * parsed response's data to the view. Subscriptions are registered with mRxManage, which is
 * inherited from BasePresenter.
 */
package com.cyberia.game.ui.fragment.jifen.gifts;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftsMePresenter extends GiftsMeContract.Presenter {

    /**
     * Only the view is assigned here; mContext and mRxManage belong to BasePresenter.
     */
    public GiftsMePresenter(GiftsMeContract.View mView){
        this.mView = mView;
    }

    @Override
    public void getList(boolean isfefresh, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, so the request is still sent with whichever keys were
        // added before it.
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            // The caller controls which page is requested through the pagination object it passes
            // in.
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // isfefresh goes to RxSubscriber unchanged, and a successful response's data field goes to
        // getListSuccess as it is.
        mRxManage.addSubscription(Api.getDefault().getPointGiftssList(body), new RxSubscriber<BaseResponse<PointsGiftsInfo>>(mContext,isfefresh) {
            @Override
            protected void _onNext(BaseResponse<PointsGiftsInfo> pointGiftssInfoBaseResponse) {
                mView.getListSuccess(pointGiftssInfoBaseResponse.data);
            }

            @Override
            protected void _onError(String msg) {
                // The error message is dropped; the view only learns that the load failed.
                mView.getListFail();
            }
        });
    }

    @Override
    public void getDuihuan(int activityid,String ivitesId,int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            // The gift id is sent under the key g_id.
            jsonObject.put("g_id", ivitesId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Passes false as the RxSubscriber flag, where getList forwards its caller's value.
        mRxManage.addSubscription(Api.getDefault().sendGIfts(body), new RxSubscriber<BaseResponse<SendsGiftsInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<SendsGiftsInfo> sendsGiftsInfoBaseResponse) {
                // position is captured from the call so the view can update the same row when the
                // reply arrives.
                mView.getSendsSuccess(sendsGiftsInfoBaseResponse.data,position);
            }

            @Override
            protected void _onError(String msg) {
                // A failed send is reported through the same getListFail callback as a failed list
                // load.
                mView.getListFail();
            }
        });
    }
}
