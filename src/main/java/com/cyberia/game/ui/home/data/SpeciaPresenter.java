/*
 * Sends a request for a special list and routes the reply to the view. getSpecialList builds a
 * JSON object from the id and an optional type, wraps it as a UTF-8 JSON request body, and
 * registers the Api call with the inherited mRxManage. The subscriber passes the response data to
 * getSpecialListSuccess, or calls getSpecialListFail without any error details.
 */
package com.cyberia.game.ui.home.data;

import android.text.TextUtils;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.ui.home.bean.SpecialListBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeciaPresenter extends SpecialContract.Presenter {
    @Override
    public void getSpecialList(String id, String type) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            // An empty or null type leaves the key out, so the body then holds only "id".
            if (!TextUtils.isEmpty(type)) {
                jsonObject.put("type", type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());


        mRxManage.addSubscription(Api.getDefault().getSpecialList(requestBody), new RxSubscriber<BaseResponse<SpecialListBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<SpecialListBean> baseResponse) {

                mView.getSpecialListSuccess(baseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getSpecialListFail();
            }
        });
    }
}
