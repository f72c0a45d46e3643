/*
 * Implements the category presenter by posting JSON bodies through Api.getDefault() and handing
 * each call to mRxManage with an RxSubscriber built from mContext. On success the subscriber
 * passes the response's data field to the view. On error it calls the matching failure method on
 * the view, which gets no details.
 */
package com.cyberia.game.ui.classfiy.http;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Classify;
import com.cyberia.game.ui.classfiy.bean.ClassifyGameInfo;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassesifyPresenter extends ClassesifyContract.Presenter {

    @Override
    public void getAppCategorize() {
        // The list request carries an empty body with the JSON media type, so no filter fields are
        // sent.
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), "");
        // The call goes to mRxManage, the manager inherited from BasePresenter, and is not
        // subscribed directly in this method.
        mRxManage.addSubscription(Api.getDefault().getClassifyListNew(body), new RxSubscriber<BaseResponse<List<Classify>>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<List<Classify>> result) {
                // Only result.data reaches the view, and the wrapper is not checked here, so a
                // null data is passed on unchanged.
                mView.getAppCategorizeSuccess(result.data);
            }

            @Override
            protected void _onError(String message) {
                // The error message is dropped, so the view learns only that the request failed.
                mView.getAppCategorizeFail();
            }
        });
    }

    @Override
    public void getAppCategorizeData(String categorize_id, String page, String categorize_type) {
        JSONObject jsonObject = new JSONObject();
        // page is put as a String, so it is written quoted, for example "page":"2" and not a
        // number.
        try {
            jsonObject.put("categorize_id", categorize_id);
            jsonObject.put("categorize_type", categorize_type);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getAppCategorizeData(body), new RxSubscriber<BaseResponse<ClassifyGameInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<ClassifyGameInfo> result) {
                mView.getAppCategorizeDataSuccess(result.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getAppCategorizeDataFail();
            }
        });
    }

}
