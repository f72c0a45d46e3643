/*
 * Sends two task queries for the signed-in member and routes each reply to the view. Both methods
 * build the same JSON body of member_id and the caller's type, post it as UTF-8 JSON through the
 * shared Api client, and register the subscription with mRxManage so it is tracked with the
 * presenter's other requests. They differ only in the endpoint, the response bean and the pair of
 * view callbacks, so a reply from getTaskDataByName never reaches the callbacks ending in 1.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.bean.NewTask2Bean;
import com.cyberia.game.ui.main.contract.NewTaskContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewTaskPresenter extends NewTaskContract.Presenter {
    @Override
    public void getTaskDataByName(String type) {
        JSONObject json = new JSONObject();
        // A JSONException here is only printed, so the request still goes out with whatever keys
        // were put before the failure.
        try {
            json.put("member_id", DataUtil.getUserId(mContext));
            json.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // The second RxSubscriber argument is false here, the same position where
        // ServicePresenter.getKefu passes its showDialog flag.
        mRxManage.addSubscription(Api.getDefault().getTaskDataByName(body),
                new RxSubscriber<BaseResponse<NewTakBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<NewTakBean> data) {
                        // Only the payload data.data is handed on; the other fields of the
                        // BaseResponse stop here.
                        mView.getTaskDataByNameSuccess(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error message is not forwarded, so the view only learns that the
                        // call failed.
                        mView.getTaskDataByNameFail();
                    }
                });
    }

    @Override
    public void getTaskDataByName1(String type) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(mContext));
            json.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // Same body as above, but a different endpoint whose payload is NewTask2Bean.
        mRxManage.addSubscription(Api.getDefault().getTaskData1ByName(body),
                new RxSubscriber<BaseResponse<NewTask2Bean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<NewTask2Bean> data) {
                        mView.getTaskDataByNameSuccess1(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getTaskDataByNameFail1();
                    }
                });
    }
}
