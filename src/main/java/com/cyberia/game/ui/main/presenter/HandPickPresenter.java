/*
 * Loads the data for the hand-picked home screen through four separate requests. The original list
 * request sends an empty JSON object. A test variant sends the same empty object but only logs its
 * response. A newer list request identifies the app's channel and platform. The notice request
 * sends no body at all. Each request's data goes to its own success callback, and every failure
 * path reports to a fail method on the view.
 */
package com.cyberia.game.ui.main.presenter;

import android.util.Log;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.RecommendNoticeBean;
import com.cyberia.game.ui.home.bean.HomeListBeanNew;
import com.cyberia.game.ui.main.contract.HandPickContract;
import com.cyberia.game.util.DeviceUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HandPickPresenter extends HandPickContract.Presenter {
    @Override
    public void getHomeGameList() {
        JSONObject jsonObject = new JSONObject();
        // An empty `JSONObject` serializes to `{}`, so the server receives an empty JSON object
        // rather than an empty body.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getHomeGameList(body),
                new RxSubscriber<BaseResponse<HomeListBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<HomeListBean> homeListBeanBaseResponse) {
                        // The data is passed to the view as is, including when it is null.
                        HomeListBean homeListBean = homeListBeanBaseResponse.data;

                        mView.getHomeGameListSuccess(homeListBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getHomeGameListFail();
                    }
                });
    }

    @Override
    public void getHomeGameListTest() {
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getHomeGameListTest(body),
                new RxSubscriber<BaseResponse<String>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<String> homeListBeanBaseResponse) {
                        LogUtils.loge("loginModelBaseResponse== "+ homeListBeanBaseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getHomeGameListFail();
                    }
                });
    }

    @Override
    public void getHomeGameListNew() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The channel is read through `GameApplication.getAppContext()` rather than
            // `mContext`.
            jsonObject.put("channel",DeviceUtil.getChannel(GameApplication.getAppContext()));
            jsonObject.put("device","android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getHomeGameListNew(body),
                new RxSubscriber<BaseResponse<HomeListBeanNew>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<HomeListBeanNew> homeListBeanBaseResponse) {
                        mView.getHomeGameListNewSuccess(homeListBeanBaseResponse.data);
                        // Logging runs after the view callback, so a throw from the view skips
                        // this line.
                        Log.d("TAG", "_onNext() called with: loginModelBaseResponse = [" + homeListBeanBaseResponse + "]");
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getHomeGameListNewFail();
                    }
                });
    }

    @Override
    public void getHomeNoticeList() {
        // This endpoint takes no request body; the call carries no parameters from here.
        mRxManage.addSubscription(Api.getDefault().getHomeNoticeList(),
                new RxSubscriber<BaseResponse<RecommendNoticeBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<RecommendNoticeBean> noticeListBeanBaseResponse) {
                        mView.getHomeNoticeListSuccess(noticeListBeanBaseResponse.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getHomeNoticeListFail();
                    }
                });
    }
}
