/*
 * Fetches contact details for the signed-in member from two endpoints that both answer with
 * KefuInfo. Each method posts a JSON body holding only member_id, registers the call with
 * mRxManage, and hands data.data or a failure signal to the view. getKefu lets the caller choose
 * the RxSubscriber flag, while getWechat always passes false.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.KefuInfo;
import com.cyberia.game.ui.main.contract.ServiceContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ServicePresenter extends ServiceContract.Presenter {
    @Override
    public void getKefu(boolean showDialog) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // showDialog is passed straight to RxSubscriber, so each caller decides how this request
        // is presented.
        mRxManage.addSubscription(Api.getDefault().getKefu(body),
                new RxSubscriber<BaseResponse<KefuInfo>>(mContext, showDialog) {
                    @Override
                    protected void _onNext(BaseResponse<KefuInfo> data) {
                        mView.getKefuSuccess(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The message argument is discarded, so the view cannot tell one failure
                        // from another.
                        mView.getKefuFail();
                    }
                });
    }

    @Override
    public void getWechat() {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // Shares the request shape and response type with getKefu; only the endpoint and the view
        // callbacks differ.
        mRxManage.addSubscription(Api.getDefault().getWechat(body),
                new RxSubscriber<BaseResponse<KefuInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<KefuInfo> data) {
                        mView.getWechatSuccess(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getWechatFaild();
                    }
                });
    }
}
